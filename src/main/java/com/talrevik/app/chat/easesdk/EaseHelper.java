/*
 * Lazily created singleton that wires the Hyphenate chat SDK into the app. initEMClient builds the
 * EaseModel and options, starts EaseUI, and registers this object as save-user listener, profile
 * provider and connection listener. Profiles for the logged-in user come from UserProfileManager,
 * and other profiles come from a contact map loaded from EaseModel. When the server reports the
 * account removed or logged in elsewhere, the helper finishes activities, clears stored account
 * data, logs out of the SDK and shows a blocking dialog. initEMClient must run before methods that
 * use easeModel.
 */
package com.talrevik.app.chat.easesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.talrevik.app.R;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.chat.easesdk.Model.EaseModel;
import com.talrevik.app.chat.easesdk.parse.UserProfileManager;
import com.talrevik.app.chat.easesdk.sp.PreferenceManager;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.DialogCenterUtils;

import java.util.Hashtable;
import java.util.Map;

public class EaseHelper implements EaseUI.SaveUserListener, UserProfileManager.CurrentUserListener {
    public EaseUI easeUI;
    EMConnectionListener connectionListener;
    /**
     * Null until initEMClient runs, so getCurrentUsernName, getContactList and saveUser depend on
     * that call.
     */
    private EaseModel easeModel = null;
    private UserProfileManager userProManager;
    public static EaseHelper helper;

    /**
     * Cached contact map, where null means it should be reloaded from easeModel on the next
     * getContactList.
     */
    private Map<String, EaseUser> contactList;

    private Handler loginHandler;
    private String username;

    public static EaseHelper getInstance() {
        if (helper == null) {
            helper = new EaseHelper();
        }
        return helper;
    }

    public void initEMClient(Context context) {
        easeModel = new EaseModel(context);
        easeModel.setDeleteMessagesAsExitGroup(true);

        EMOptions options = initChatOptions();

        // If EaseUI's init returns false, the save-user listener, preferences, profile provider
        // and connection listener are all left unset.
        if (EaseUI.getInstance().init(context, options)) {
            EaseUI.getInstance().setSaveUserListener(this);
            PreferenceManager.init(context);

            setUserProvider();
            initConnectionListener();

            EMClient.getInstance().setDebugMode(true);
        }

    }

    public EaseModel getEaseModel() {
        return easeModel;
    }

    private void initConnectionListener() {
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                // Only these two disconnect codes trigger the forced-logout path, and any other
                // code is ignored.
                if (error == EMError.USER_REMOVED) {
                    onCurrentAccountRemoved();
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    onConnectionConflict();
                }
            }

            @Override
            public void onConnected() {
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    public void setUserProvider() {
        easeUI = EaseUI.getInstance();
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // change to need confirm contact invitation
        options.setAcceptInvitationAlways(false);

        options.setDeleteMessagesAsExitGroup(true);

        options.setRequireAck(true);

        options.setRequireDeliveryAck(false);

        options.setAutoLogin(false);
        // 设置google GCM推送id
        options.setGCMNumber("YOUR_GCM_SENDER_ID");

        // 小米、华为推送的appid
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        options.setHuaweiPushAppId("YOUR_HUAWEI_PUSH_APP_ID");

        return options;
    }

    /**
     * get user's info
     *
     * @param username
     * @return
     */
    public EaseUser getUserInfo(String username) {
        // To get instance of EaseUser, here we get it from the user list in memory
        setContactListToNull();

        EaseUser user = null;
        // The logged-in user is answered from UserProfileManager, whose data is filled by
        // setCurrentUser, rather than from contacts.
        if (username.equals(EMClient.getInstance().getCurrentUser()))
            return getUserProfileManager().getCurrentUserInfo();
        user = getContactList().get(username);
        // An unknown name gets a new EaseUser with only its initial letter set, and it is not
        // added to the map.
        if (user == null) {
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }
        return user;
    }
    /**
     * get UserProfileManager instance
     *
     * @return
     */
    public UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
            // Registering this object lets UserProfileManager call back into setCurrentUser to
            // fill the current user's details.
            userProManager.setCurrentUserListener(this);
        }
        return userProManager;
    }

    //是否已经登陆过
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 获取当前用户名
     *
     * @return
     */
    public String getCurrentUsernName() {
        // The first non-null name is cached until logout clears it.
        if (username == null) {
            // If easeModel returns null, nothing is cached and the next call asks again.
            username = easeModel.getCurrentUsernName();
        }
        return username;
    }

    /**
     * get contact list
     *
     * @return
     */

    public Map<String, EaseUser> getContactList() {
        // Contacts load only when logged in. Otherwise a new empty Hashtable is returned on each
        // call, so anything put into it is lost.
        if (isLoggedIn() && contactList == null) {
            contactList = easeModel.getContactList();
        }

        // return a empty non-null object to avoid app crash
        if (contactList == null) {
            return new Hashtable<String, EaseUser>();
        }
        return contactList;
    }


    public void setContactListToNull() {
        if (contactList != null) {
            contactList = null;
        }
    }


    @Override
    public void saveUser(EaseUser user) {
        easeModel.saveContact(user);
    }

    @Override
    public void setCurrentUser(EaseUser easeUser, String username) {
        UserDetailModel user = CustomApplication.getInstance().user;
        easeUser.setAvatar(user.portrait);
        // The app user's portrait, nickname and server id are copied onto the SDK user. If the
        // nickname is empty, the SDK username is used instead.
        easeUser.setNick(!user.nickname.equals("") ? user.nickname : username);
        easeUser.setServer_uid(user.id);
    }


    /***
     * 被迫下线提示
     */
    protected void onConnectionConflict() {
        destoryActiveAty();
    }


    /***
     * 当前账号被移除
     */
    protected void onCurrentAccountRemoved() {
        destoryActiveAty();
    }


    /**
     * Both forced-logout paths come here. The order is: finish activities, clear the stored
     * account and user, log out of the SDK without unbinding the device token, then show the
     * dialog only if MainAty.context exists.
     */
    protected synchronized void destoryActiveAty() {
        AppManager.getInstance().finishActiveAty();

        SPUtils.clearUserAccount(CustomApplication.getInstance().getApplicationContext());
        SPUtils.clearUser2Sp(CustomApplication.getInstance().getApplicationContext());

        logout(false, null);

        if (MainAty.context != null) {
            // Posting through a Handler on MainAty's main looper makes the dialog run on the UI
            // thread, whichever thread delivered the disconnect.
            loginHandler = new Handler(MainAty.context.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    handMessage(msg.what);
                }
            };

            // Page 3 sends message 0, which leads to intoLogin. Any other page sends 1, which
            // leads to checkLoginGoto.
            if (MainAty.context.cursor_page == 3) {
                loginHandler.sendEmptyMessage(0);
            } else {
                loginHandler.sendEmptyMessage(1);
            }
        }
    }

    private void handMessage(final int what) {
        // The dialog cannot be cancelled by back or by an outside touch, so only the OK button
        // closes it and runs the app logout.
        final DialogCenterUtils dialogCenterUtils = new DialogCenterUtils(MainAty.context, R.layout.ease_alert_other_device_login);
        dialogCenterUtils.setCancelable(false);
        dialogCenterUtils.setCanceledOnTouchOutside(false);
        dialogCenterUtils.show();
        dialogCenterUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomApplication.getInstance().loginOut();
                dialogCenterUtils.dismiss();
                switch (what) {
                    case 0: // 我的 ->跳转登陆
                        MainAty.context.intoLogin();
                        break;
                    case 1: //除 我的 以外其他
                        MainAty.context.checkLoginGoto();
                        break;
                }
            }
        });
    }


    /**
     * logout
     *
     * @param unbindDeviceToken whether you need unbind your device token
     * @param callback          callback
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        endCall();
        // Clearing the cached name makes getCurrentUsernName read it again from easeModel after
        // the next login.
        username = null;
        // Each SDK outcome is forwarded to the caller's callback only when one was given, and
        // destoryActiveAty passes null.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    void endCall() {
    }

}
