/*
 * Static helpers that read from an Android Context the app's package version name and code, a
 * JPush device id, the telephony device id and whether an active network is connected.
 * compareToUpdate decides whether a server version is newer than the local one, and stores the
 * split names in two public static arrays that each call past its early checks overwrites.
 */
package com.talrevik.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class MobileUtils {
	public static String[] oldVersionArray;
	public static String[] newVersionArray;

	public static String getVersionName(Context context) {
		// Stays "Unknown" if the package lookup throws NameNotFoundException.
		String version = "Unknown";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			version = info.versionName; // 版本名
		} catch (PackageManager.NameNotFoundException e) {
			// 如果在应用包里找不到东西的
		}
		return version;
	}

	public static int getVersionCode(Context context) {
		int version = 1; // versionCode必须为int型的
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			version = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			version = 1;
		}
		return version;
	}

	public static String getDeviceId(Context context) {

		String deviceid = JPushInterface.getUdid(context);
		return deviceid;
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so the null test must run
		// before isConnected.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (null != info && info.isConnected())
			return true;
		return false;
	}

	/**
	 * The imei argument is only a fallback, returned if the lookup throws; the exception message
	 * is logged under the class's simple name.
	 */
	public static String getImei(Context context, String imei) {
		try {
			TelephonyManager mTelephonyMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = mTelephonyMgr.getDeviceId();
		} catch (Exception e) {
			Log.e(MobileUtils.class.getSimpleName(), e.getMessage());
		}
		return imei;
	}

	public static boolean compareToUpdate(String oldVersionName, int oldVersionCode, String newVersionName, int newVersionCode) {
		// Both names need at least one dot, so plain names such as "2" versus "3" always give
		// false.
		if (TextUtils.isEmpty(oldVersionName) || TextUtils.isEmpty(newVersionName) || !oldVersionName.contains(".") || !newVersionName.contains(".")) {
			return false;
		}
		oldVersionArray = oldVersionName.split("\\.");
		newVersionArray = newVersionName.split("\\.");
		//对比最短版本号
		int minVersionLength = Math.min(oldVersionArray.length, newVersionArray.length);
		// Compares the parts left to right: with old 1.2.3 and new 1.3, the first difference is at
		// index 1, where 3 > 2 returns true.
		for (int index = 0; index < minVersionLength; index++) {
			//服务器版本号patch大于本地patch
			if (TextUtils.parseStringToInt(newVersionArray[index]) > TextUtils.parseStringToInt(oldVersionArray[index])) {
				return true;
			}
			//服务器patch小于本地版本号
			if (TextUtils.parseStringToInt(newVersionArray[index]) < TextUtils.parseStringToInt(oldVersionArray[index])) {
				break;
			}
			//所有版本号与本地版本号一致，判断版本号code
			if (index == minVersionLength - 1) {
				// Reached only when all shared parts match: old 1.2 and new 1.2.1 give true by
				// length, otherwise the larger version code decides.
				if (newVersionArray.length > oldVersionArray.length || newVersionCode > oldVersionCode) return true;
			}
		}
		return false;

	}
}
