/*
 * Application subclass that keeps the process-wide state: a static reference to itself and its
 * context, and the signed-in user restored from a cached JSON response. attachBaseContext installs
 * MultiDex before anything else runs. onCreate then sets the statics, starts the crash handler,
 * JPush and the Hyphenate client, and reads the user cache. Login state is only whether the
 * in-memory user is non-null.
 */
package com.talrevik.app.applications;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevik.app.chat.easesdk.EaseHelper;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.CrashHandler;

public class CustomApplication extends Application {
   public static CustomApplication instance ;
   public UserDetailModel user;
   public static Context applicationContext;

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      //解决Android 5.0以下Multidex问题
      MultiDex.install(this);
   }

   @Override
   public void onCreate() {
      // MultiDex.install runs in attachBaseContext, before providers and onCreate, so classes from
      // secondary dex files can load in every later step.
      super.onCreate();
      // The statics are set before the calls below, so code reached from them can already use
      // getInstance() or applicationContext.
      applicationContext = this;
      instance = this;
      //程序异常拦截器
      CrashHandler.getInstance().init(this);
      //开启极光推送调试日志
      JPushInterface.setDebugMode(true);
      //初始化极光推送
      JPushInterface.init(this);
      //读取用户缓存
      readUserCache();
      //初始化环信sdk
      EaseHelper.getInstance().initEMClient(applicationContext);
      
   }

   public static CustomApplication getInstance() {
      return instance;
   }

   //读取保存在sharedPreference中的用户信息
   public void readUserCache() {
      if (isExistForCacheUser()) {
         Gson gson = new Gson();
         // The anonymous TypeToken keeps the generic type, so Gson fills data as a
         // UserDetailModel. The cache holds the whole response envelope, and only data is kept.
         ResultModel<UserDetailModel> userCache = gson.fromJson(SPUtils.getSp2User(getApplicationContext()), new TypeToken<ResultModel<UserDetailModel>>() {
         }.getType());
         this.user = userCache.data;
      }
   }

   //检查是否存在用户信息缓存
   public boolean isExistForCacheUser() {
      return !TextUtils.isEmpty(SPUtils.getSp2User(getApplicationContext()));
   }

   //检查用户是否登录
   public boolean isLogin() {
      return user != null;
   }

   /**
    * Clears only the in-memory user. The SharedPreferences cache is not touched here, so a later
    * readUserCache would restore the user.
    */
   public void loginOut() {
      if (user != null) {
         user = null;
      }
   }
}
