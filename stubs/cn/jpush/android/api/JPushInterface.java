package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

/**
 * A stand-in for the JPush push SDK (not served; the real one needs its push servers): no push
 * arrives here (a test plays the push service by broadcasting the actions below). It keeps what
 * the app sets (debug mode, started, resumed, the alias), readable by tests, and gives the device
 * a stable id kept in the app's preferences.
 */
public class JPushInterface {
    /** What the push service broadcasts to the app's receiver, and the extras it puts in. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static boolean inited;
    private static boolean resumed;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
    }

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            callback.gotResult(0, newAlias, Collections.<String>emptySet());
        }
    }

    public static String getAlias() {
        return alias;
    }

    public static boolean isInited() {
        return inited;
    }

    public static synchronized String getUdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String udid = sp.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            sp.edit().putString("udid", udid).apply();
        }
        return udid;
    }
}
