/*
 * Main tab screen that keeps four tab fragments in one container and switches between them by
 * hiding all of them and then showing or lazily adding the chosen one, with the personal tab gated
 * by login. At startup it asks the presenter for version info, and showInfo2UI may offer an update
 * whose APK is downloaded on a worker thread. Progress callbacks reach the dialog through
 * loadVersionHandler, and the file is installed only when its package and signatures match this
 * app. It also registers network and push receivers, logs into chat with the stored account, keeps
 * an unread badge, opens push targets in onResume and needs two back presses to exit. Static
 * fields such as context, pushToAty, pushBundle and isRefreshInfo carry state across instances.
 */
package com.talrevik.app.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.chat.easesdk.EaseHelper;
import com.talrevik.app.fragments.IndexFrament;
import com.talrevik.app.fragments.InfomationFrament;
import com.talrevik.app.fragments.PersonalFrament;
import com.talrevik.app.fragments.ProjectsFrament;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.VersionModel;
import com.talrevik.app.preseneter.IndexPresenter;
import com.talrevik.app.receivers.NetTypeReceiver;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.DataCleanManager;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.DownLoadManager;
import com.talrevik.app.utils.MD5Utils;
import com.talrevik.app.utils.MobileUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<VersionModel>>, IndexPresenter> implements BaseLoadDataInterface<ResultModel<VersionModel>>, DownLoadManager.LoadListener {
    //版本更新
    public static final int UPDATA_CLIENT = 1;
    /**
     * The value 0 means different things to the two handlers: loadVersionHandler treats it as
     * download started and resets progress, while handler treats it as a failed server query.
     */
    public static final int GET_UNDATAINFO_ERROR = 0;
    /**
     * DOWN_ERROR and DOWN_FINISH are sent by the download thread to handler, and each cancels the
     * download notification.
     */
    public static final int DOWN_ERROR = -1;
    public static final int DOWN_FINISH = 2;
    //消息推送
    public static boolean pushToAty = false;
    /**
     * Read in onResume only while pushToAty is true, and then only its "type", "id" and "pid"
     * keys.
     */
    public static JSONObject pushBundle = new JSONObject();
    public static final String MESSAGE_RECEIVED_ACTION = "com.talrevik.app.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Set when a login finishes while the information tab is not showing, so that tab refreshes
     * the next time it is chosen.
     */
    public static boolean isRefreshInfo = false;
    /**
     * tabbar切换
     */
    public int cursor_page = CURSOR_0;
    /**
     * Tab indexes in bar order: home, projects, friends/information and personal. initFragment,
     * getTargetFragment and setPageState all switch on them.
     */
    public static final int CURSOR_0 = 0;
    public static final int CURSOR_1 = 1;
    public static final int CURSOR_2 = 2;
    public static final int CURSOR_3 = 3;
    /**
     * Request code for the login screen; a successful result is also passed on to the information
     * fragment as its refresh trigger.
     */
    public static final int REQUEST_LOGIN_CODE = 101;
    public static final int REQUEST_LOGINOUT_REFRESH_INFOMATION = 201;
    @BindView(R.id.fl_tab_content)
    FrameLayout fl_tab_content;
    @BindView(R.id.rb_index)
    RadioButton rb_index;
    @BindView(R.id.rb_projects)
    RadioButton rb_projects;
    @BindView(R.id.rb_friends)
    RadioButton rb_friends;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.iv_read_msg)
    ImageView iv_read_msg;
    /**
     * Each tab fragment stays null until its tab is first shown, and intoLogin resets personalFgt
     * to null after a logout.
     */
    private IndexFrament indexFgt;
    private ProjectsFrament projectsFgt;
    private InfomationFrament informationFgt;
    private PersonalFrament personalFgt;
    private VersionModel version;
    /**
     * 更新相关
     */
    private DialogCenterUtils dialog_version;
    private DialogCenterUtils dialog_load;
    private TextView tv_loading_rate;
    private TextView tv_loading_content;
    private ProgressBar pr_speed;
    /**
     * Written by the download listener callbacks and read when loadVersionHandler redraws the
     * progress dialog.
     */
    private int totalLength;
    private int currentLength;
    /**
     * The same id is used to post the download notification and to cancel it.
     */
    public static final int notification_id = 201609028;
    NotificationManager nm;
    Notification notification;
    public static MainAty context;
    /**
     * 极光推送
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    /**
     * 网络状态变化监听
     */
    private NetTypeReceiver netTypeReceiver;
    /**
     * Holds the non-cancelable forced-logout dialog built in hxLoginHandler.
     */
    private DialogCenterUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Binding has to come before initView, because showTargetFragment uses fl_tab_content and
        // the radio buttons.
        ButterKnife.bind(this);
        // Tab fragments restored after a recreation are dropped; initView adds the first tab anew.
        if (savedInstanceState != null) {
            // commitNow removes the restored fragments synchronously, so the removal is finished
            // before initView's own transaction adds the home tab.
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) restored.remove(f);
            restored.commitNow();
        }
        //初始化view
        initView();
        /**
         * 网络变化监听
         */
        netTypeReceiver = new NetTypeReceiver();
        IntentFilter changeFilter = new IntentFilter();
        changeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Unregistered and nulled in onDestroy.
        registerReceiver(netTypeReceiver, changeFilter);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void initView() {
        showTargetFragment(CURSOR_0);
        cursor_page = CURSOR_0;
        //检测版本更新
        checkVersion();
        /**
         * 极光推送
         */
        registerMessageReceiver();  // used for receive msg
        // Push setup runs after the first tab is shown; analytics and the chat login follow.
        init();
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        // 设置场景类型
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        checkHxIsLogin(context);
    }

    private void checkVersion() {
        // Nothing is requested when there is no presenter; otherwise the result arrives later in
        // showInfo2UI.
        if (mPst != null) {
            mPst.addParams2Info();
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public void showInfo2UI(ResultModel<VersionModel> resultModel) {
        // The server version is saved as "version.code". For example, version "2.1" with code "5"
        // gives "2.1.5", and showUpdataDialog later compares this string to decide whether an
        // earlier download can be reused.
        version = resultModel.data;
        //保存获取服务器版本号
        SPUtils.saveVersion(this, version.version + "." + version.version_code);
        // The local version name and code are compared with the server's, and the dialog opens
        // only when compareToUpdate reports that an update is needed.
        if (MobileUtils.compareToUpdate(MobileUtils.getVersionName(this), MobileUtils.getVersionCode(this), version.version, TextUtils.parseStringToInt(version.version_code))) {
            showUpdataDialog();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String str) {

    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter(this, this);
    }

    @OnClick({R.id.rb_index, R.id.rb_projects, R.id.rb_friends, R.id.rb_personal})
    public void onClick(View v) {
        // Tapping the current home tab scrolls its list to the top, tapping any other current tab
        // does nothing, and the personal tab always goes through the login check.
        switch (v.getId()) {
            case R.id.rb_index:
                if (cursor_page != CURSOR_0) {
                    showTargetFragment(CURSOR_0);
                } else {
                    // 在当前Fragment了，滑动到顶部
                    if (indexFgt != null) {
                        indexFgt.lv_data.smoothScrollToPosition(0);
                    }
                }

                break;
            case R.id.rb_projects:
                if (cursor_page != CURSOR_1) {
                    showTargetFragment(CURSOR_1);
                }
                break;
            case R.id.rb_friends:
                if (cursor_page != CURSOR_2) {
                    showTargetFragment(CURSOR_2);

                    // The deferred refresh runs after showTargetFragment so that informationFgt
                    // exists to receive it.
                    if (isRefreshInfo) {
                        refreshInfomation(REQUEST_LOGIN_CODE, RESULT_OK, new Intent());
                    }
                }
                break;
            case R.id.rb_personal:
                // 跟进到用户中心
                checkLoginGoto();
                break;
        }
    }

    /**
     * Creates only the field for the given tab; a cursor outside 0 to 3 creates nothing.
     */
    private void initFragment(int cursor) {
        switch (cursor) {
            case CURSOR_0:
                indexFgt = new IndexFrament();
                break;
            case CURSOR_1:
                projectsFgt = new ProjectsFrament();
                break;
            case CURSOR_2:
                informationFgt = new InfomationFrament();
                break;
            case CURSOR_3:
                personalFgt = new PersonalFrament();
                break;
        }
    }

    // 根据cursor得到Fragment
    private Fragment getTargetFragment(int cursor) {
        // Returns null both for a tab not yet created and for a cursor outside 0 to 3.
        Fragment fragment = null;
        switch (cursor) {
            case CURSOR_0:
                fragment = indexFgt;
                break;
            case CURSOR_1:
                fragment = projectsFgt;
                break;
            case CURSOR_2:
                fragment = informationFgt;
                break;
            case CURSOR_3:
                fragment = personalFgt;
                break;

        }
        return fragment;
    }

    /**
     * 动态显示fragment
     *
     * @param cursor
     */
    private void showTargetFragment(int cursor) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // 全部隐藏，再选择性显示
        hiddenFragment(transaction);
        // A fragment that already exists is only shown, so its state is kept across tab switches.
        if (getTargetFragment(cursor) != null) {
            transaction.show(getTargetFragment(cursor));
        } else {
            // Fragment尚未创建，就先创建再添加
            initFragment(cursor);
            // The new fragment gets a "uid" argument: the user id when logged in, or an empty
            // string otherwise. It is set before the transaction commits, so the fragment has it
            // when it is created.
            transaction.add(fl_tab_content.getId(), getTargetFragment(cursor));
            Bundle bundle = new Bundle();
            bundle.putString("uid", apps.isLogin() ? apps.user.id : "");
            getTargetFragment(cursor).setArguments(bundle);
        }
        // cursor_page changes at once, even though the transaction itself runs later.
        cursor_page = cursor;
        setPageState(cursor);
        // commitAllowingStateLoss lets tab switches made after the state is saved, such as from
        // onActivityResult, go through without an exception; such a change may be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every tab fragment that has been created; fragments still null are skipped.
     */
    private void hiddenFragment(FragmentTransaction mTransaction) {
        if (getTargetFragment(CURSOR_0) != null) {
            mTransaction.hide(getTargetFragment(CURSOR_0));
        }
        if (getTargetFragment(CURSOR_1) != null) {
            mTransaction.hide(getTargetFragment(CURSOR_1));
        }
        if (getTargetFragment(CURSOR_2) != null) {
            mTransaction.hide(getTargetFragment(CURSOR_2));
        }
        if (getTargetFragment(CURSOR_3) != null) {
            mTransaction.hide(getTargetFragment(CURSOR_3));
        }
    }

    /**
     * Leaves exactly one tab button checked for cursors 0 to 3, and changes nothing for other
     * values.
     */
    private void setPageState(int cursor) {
        switch (cursor) {
            case CURSOR_0:
                rb_index.setChecked(true);
                rb_projects.setChecked(false);
                rb_friends.setChecked(false);
                rb_personal.setChecked(false);
                break;
            case CURSOR_1:
                rb_index.setChecked(false);
                rb_projects.setChecked(true);
                rb_friends.setChecked(false);
                rb_personal.setChecked(false);
                break;
            case CURSOR_2:
                rb_index.setChecked(false);
                rb_projects.setChecked(false);
                rb_friends.setChecked(true);
                rb_personal.setChecked(false);
                break;
            case CURSOR_3:
                rb_index.setChecked(false);
                rb_projects.setChecked(false);
                rb_friends.setChecked(false);
                rb_personal.setChecked(true);
                break;
        }
    }

    /**
     * When not logged in, the tapped personal button is unchecked again and the current tab stays.
     * A successful login is handled in onActivityResult with REQUEST_LOGIN_CODE.
     */
    public void checkLoginGoto() {// 判断是否登陆，未登录则跳转登录页
        if (apps.isLogin()) {
            if (cursor_page != CURSOR_3)
                showTargetFragment(CURSOR_3);
        } else {
            rb_personal.setChecked(false);
            gotoActivityForResult(LoginAty.class, null, REQUEST_LOGIN_CODE);
        }
    }

    /**
     * 判断，个人中心是否已经登录，若没有则退到首页
     */
    public void intoLogin() {
        // Runs on every resume: if the personal tab is showing after a logout, the login screen
        // opens, the home tab is shown, and personalFgt is dropped so the next visit creates a new
        // one with fresh "uid" arguments.
        if (cursor_page == CURSOR_3) {
            if (!apps.isLogin()) {
                gotoActivityForResult(LoginAty.class, null, REQUEST_LOGIN_CODE);
                showTargetFragment(CURSOR_0);
                personalFgt = null;
            }
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so isForeground is already true while the rest of onResume
        // runs.
        isForeground = true;
        super.onResume();
        intoLogin();
        if (apps.isLogin()) {
            EaseHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(apps.user.portrait);
            EaseHelper.getInstance().getUserProfileManager().setCurrentUserNick(apps.user.nickname);
        }
        //极光推送后台跳转
        if (pushToAty) {
            // The flag is cleared first, so coming back to this screen does not repeat the
            // navigation.
            pushToAty = false;
            Intent intent = new Intent();
            try {
                String type = "";
                //获取推送类型
                if (!pushBundle.isNull("type")) {
                    type = pushBundle.getString("type");
                }
                // Type "-9" opens the message web page with fixed m/a extras and the push id; any
                // other type, including a missing one (empty string), opens the project detail for
                // "pid". A missing id or pid key makes getString throw, and the catch then skips
                // startActivity.
                switch (type) {
                    case "-9":
                        intent.setClass(this, ProjectWebDataAty.class);
                        intent.putExtra("m", "Vip_Api");
                        intent.putExtra("a", "msg_detail");
                        intent.putExtra("id", pushBundle.getString("id") != null ? pushBundle.getString("id") : "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    default:
                        intent.setClass(this, ProjectDetailAty.class);
                        intent.putExtra("pobj_id", pushBundle.getString("pid") != null ? pushBundle.getString("pid") : "");
                        break;
                }
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MobclickAgent.onPageStart(getRunningActivityName());
        MobclickAgent.onResume(this);
        // The badge is recomputed on each resume because messages may have been read on another
        // screen.
        if (getUnreadMsgCountTotal() > 0) {
            iv_read_msg.setVisibility(View.VISIBLE);
        } else {
            iv_read_msg.setVisibility(View.GONE);
        }
        // Removed again in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the user-info edit screen is forwarded to the personal fragment.
        if (PersonalFrament.REQUEST_MODIFY_USER_INFO == requestCode && PersonalFrament.RESULT_MODIFY_USER_INFO == resultCode) {
            personalFgt.onActivityResult(requestCode, resultCode, data);
        } else if (REQUEST_LOGIN_CODE == requestCode && RESULT_OK == resultCode) {
            // A successful login opens the personal tab.
            showTargetFragment(CURSOR_3);
            if (cursor_page == CURSOR_2) {
                refreshInfomation(REQUEST_LOGIN_CODE, RESULT_OK, data);
            } else {
                // Defers the information fragment's refresh until its tab is next chosen in
                // onClick.
                isRefreshInfo = true;
            }
        }
    }

    /**
     * 更新
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void refreshInfomation(int requestCode, int resultCode, Intent data) {
        // If the information fragment does not exist yet, isRefreshInfo stays as it was, so the
        // refresh is still pending.
        if (informationFgt != null) {
            isRefreshInfo = false;
            isRefreshInfo = false;
            informationFgt.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 代码注册
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver is registered at high priority for the custom message action only, and
        // unregistered in onDestroy.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.talrevik.app.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 接收自定义推送消息广播
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!TextUtils.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }

    private void init() {
        JPushInterface.onResume(getApplicationContext());// 初始化广播栏，用于集成ui界面显示推送
        // The push alias is set to the user's phone number only when someone is logged in.
        if (apps.isLogin()) {
            JPushInterface.setAlias(this, apps.user.phone, null);// 初始化别名；
        }
    }


    @Override
    protected void onPause() {
        // Cleared before super.onPause, which mirrors onResume.
        isForeground = false;
        super.onPause();
        MobclickAgent.onPageEnd(getRunningActivityName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points to this instance, so destroying
        // an older instance does not wipe a newer one's reference.
        if (context == this) {
            context = null;
        }
        // mMessageReceiver is registered on every onCreate path, so it is unregistered without a
        // check; the network receiver is nulled so it is never unregistered twice.
        unregisterReceiver(mMessageReceiver);
        if (netTypeReceiver != null) {
            unregisterReceiver(netTypeReceiver);
            netTypeReceiver = null;
        }
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    /**
     * 获取当前反射页面
     *
     * @return
     */
    private String getRunningActivityName() {
        // Relies on the default "package.Class@hash" form of toString; for example,
        // "com.talrevik.app.activities.MainAty@1a2b" gives "MainAty".
        String contextString = this.toString();
        return contextString.substring(contextString.lastIndexOf(".") + 1,
                contextString.indexOf("@"));
    }

    /**
     * 弹出版本更新框
     */
    protected void showUpdataDialog() {
        dialog_version = new DialogCenterUtils(this, R.layout.popup_version_update);
        // Only the two buttons close the dialog; a touch outside does not.
        dialog_version.setCanceledOnTouchOutside(false);
        dialog_version.show();
        ((TextView) dialog_version.findViewById(R.id.tv_update_title)).setText(getString(R.string.find_version, version.version));
        ((TextView) dialog_version.findViewById(R.id.tv_update_desc)).setText(version.intro);
        ((TextView) dialog_version.findViewById(R.id.tv_update_desc)).setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog_version.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_version.dismiss();
                // The earlier download is reused only when both saved markers match this server
                // version: the file marker saved when a download completes, such as "<app
                // name>_v2.1_build_5", and the "2.1.5" string saved in showInfo2UI. Otherwise the
                // APK is downloaded again.
                if ((getString(R.string.app_zh_name) + "_v" + version.version + "_build_" + version.version_code).equals(SPUtils.getVersionSpace(MainAty.this)) && (version.version + "." + version.version_code).equals(SPUtils.getVersion(MainAty.this))) {
                    new Thread() {
                        @Override
                        public void run() {
                            // The install runs off the main thread because the signature check
                            // reads and parses the archive.
                            File file = new File(Environment.getExternalStorageDirectory() + "/manyu/download", SPUtils.getVersionSpace(MainAty.this) + ".apk");
                            installApk(file);
                        }
                    }.start();
                } else {
                    downLoadApk();
                }
            }
        });
        dialog_version.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_version.dismiss();
            }
        });
    }

    /**
     * 从服务器中下载APK
     */
    protected void downLoadApk() {
        // The listener is set before the download starts, so initLoad and versionLoading report to
        // this activity.
        DownLoadManager.getInstance().setLoadListener(this);
        dialog_load = new DialogCenterUtils(this, R.layout.popup_version_download);
        dialog_load.show();
        // The notification is cancelled by handler on DOWN_FINISH or DOWN_ERROR.
        notification();
        tv_loading_rate = (TextView) dialog_load.findViewById(R.id.tv_loading_rate);
        tv_loading_content = (TextView) dialog_load.findViewById(R.id.tv_loading_content);
        pr_speed = (ProgressBar) dialog_load.findViewById(R.id.pr_speed);
        new Thread() {
            public void run() {
                try {
                    // The file is named with the same marker that loadVersionHandler saves once
                    // the byte count reaches the total.
                    File file = DownLoadManager.getInstance().getFileFromServer(MainAty.this, version.link, pr_speed, getString(R.string.app_zh_name) + "_v" + version.version + "_build_" + version.version_code);
                    sleep(1000);
                    handler.sendEmptyMessage(DOWN_FINISH);
                    if (dialog_load != null && dialog_load.isShowing()) {
                        dialog_load.dismiss();
                    }
                    // 安装APK文件
                    installApk(file);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = DOWN_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @SuppressWarnings("deprecation")
    private void notification() {
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the deprecated constructor with a custom RemoteViews layout for the content.
        notification = new Notification(R.mipmap.ic_launcher, "下载中...", System.currentTimeMillis());
        notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_version_download);
        nm.notify(notification_id, notification);
    }

    @Override
    public void initLoad(int totalLength) {
        this.totalLength = totalLength;
        // The UI is reset through loadVersionHandler, so the dialog views are only touched from
        // the handler.
        loadVersionHandler.sendEmptyMessage(GET_UNDATAINFO_ERROR);
    }

    @Override
    public void versionLoading(int totalLength, int currentLength) {
        this.totalLength = totalLength;
        this.currentLength = currentLength;
        // Queued progress messages are dropped because the fields already hold the latest counts,
        // so one pending redraw is enough.
        loadVersionHandler.removeCallbacksAndMessages(null);
        loadVersionHandler.sendEmptyMessage(UPDATA_CLIENT);
    }

    public Handler loadVersionHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_CLIENT:
                    pr_speed.setMax(totalLength);
                    pr_speed.setProgress(currentLength);
                    tv_loading_content.setText(DataCleanManager.getFormatSize(currentLength) + "/" + DataCleanManager.getFormatSize(totalLength));
                    // Integer percentage, for example 3000 of 12000 bytes gives 25%; a max of zero
                    // or less divides by 1 instead.
                    tv_loading_rate.setText((pr_speed.getProgress() * 100 / (pr_speed.getMax() <= 0 ? 1 : pr_speed.getMax())) + "%");
                    if (currentLength == totalLength) {
                        // Saving the marker lets a later update dialog install this file rather
                        // than download it again.
                        SPUtils.saveVersionSpace(context, getString(R.string.app_zh_name) + "_v" + version.version + "_build_" + version.version_code);
                    }
                    break;
                case GET_UNDATAINFO_ERROR:
                    pr_speed.setMax(totalLength);
                    pr_speed.setProgress(0);
                    tv_loading_content.setText("0KB/" + DataCleanManager.getFormatSize(totalLength));
                    tv_loading_rate.setText("0%");
                    break;
            }
        }
    };

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_CLIENT:// 下载APK
                    // Opens the update dialog again.
                    showUpdataDialog();
                    break;
                case GET_UNDATAINFO_ERROR:// 服务器超时
                    // A failed server query cancels the notification and reports the failure with
                    // a toast.
                    nm.cancel(notification_id);
                    new ToastUtils(MainAty.this, "获取服务器更新信息失败");
                    break;
                case DOWN_ERROR:
                    nm.cancel(notification_id);
                    new ToastUtils(MainAty.this, "下载新版本失败");
                    if (dialog_load != null && dialog_load.isShowing()) {
                        dialog_load.dismiss();
                    }
                    break;
                case DOWN_FINISH:
                    // Only the notification is cleared here; the worker thread closes the dialog
                    // itself.
                    nm.cancel(notification_id);
                    break;
            }
        }
    };

    protected void installApk(File file) {
        // The file is dropped without any prompt unless it passes the package and signature check.
        if (!isSignedLikeThisApp(file)) {
            return;
        }
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        // The file has to exist. Then the archive has to parse, carry signatures and have this
        // app's package name, and its signature set has to equal the installed app's. The
        // comparison ignores order: {A,B} matches {B,A}, but {A} does not match {A,B}.
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取未读消息数
     *
     * @return
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        // Chat room unread counts are taken off the total; for example, 7 unread with 2 in chat
        // rooms gives 5.
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notify new message
            for (EMMessage message : messages) {
                // Each incoming message goes to the chat notifier before the badge is updated.
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
            // The badge is changed on the main thread because view updates must happen there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getUnreadMsgCountTotal() > 0) {
                        iv_read_msg.setVisibility(View.VISIBLE);
                    } else {
                        iv_read_msg.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * 检测环信登录状态
     *
     * @param context
     */
    private void checkHxIsLogin(Context context) {
        // With both a stored user and a stored account, it logs into chat using the account and an
        // MD5 of the account joined with a fixed suffix. With a stored user but no account, it
        // goes straight to the forced-logout path. With no stored user, it does nothing.
        if (!SPUtils.getSp2User(context).equals("") && !SPUtils.getUserAccount(context).equals("")) {
            EMClient.getInstance().login(SPUtils.getUserAccount(context), MD5Utils.MD5(SPUtils.getUserAccount(context) + "HX_PASSWORD_SALT_PLACEHOLDER"), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    hxLoginHandler.sendEmptyMessage(1);
                }

                @Override
                public void onProgress(int i, String s) {
                    // Progress is sent as 0, which hxLoginHandler does not handle.
                    hxLoginHandler.sendEmptyMessage(0);
                }

                @Override
                public void onError(int i, String s) {
                    Message msg = new Message();
                    msg.what = -1;
                    msg.arg1 = i;
                    msg.obj = s;
                    hxLoginHandler.sendMessage(msg);
                }
            });
        } else if (!SPUtils.getSp2User(context).equals("") && SPUtils.getUserAccount(context).equals("")) {
            Message msg = new Message();
            msg.what = -1;
            hxLoginHandler.sendMessage(msg);
        }
    }

    public Handler hxLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Clears the stored user and account, logs the app out, and shows a dialog that
                // cannot be dismissed by back or an outside touch; its OK button also closes the
                // home loading view and calls checkLoginGoto, which now opens the login screen.
                case -1:
                    //界面提示
                    //清除信息
                    SPUtils.clearUser2Sp(CustomApplication.applicationContext);
                    SPUtils.clearUserAccount(CustomApplication.applicationContext);
                    CustomApplication.getInstance().loginOut();
                    dialogUtils = new DialogCenterUtils(context, R.layout.ease_alert_other_device_login);
                    dialogUtils.setCanceledOnTouchOutside(false);
                    dialogUtils.setCancelable(false);
                    dialogUtils.show();
                    ((TextView) dialogUtils.findViewById(R.id.tv_content)).setText(getString(R.string.login_time_out));
                    dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogUtils.dismiss();
                            if (indexFgt != null) {
                                indexFgt.loadingUtils.dismiss();
                            }
                            checkLoginGoto();
                        }
                    });
                    break;
                case 1:
                    // After a successful chat login, groups and conversations are loaded so unread
                    // counts and lists are available.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    break;
            }
        }
    };

    /**
     * Holds 0 or 1: the first back press sets it to 1 and starts QuitThread, and a second press
     * while it is still 1 finishes the activity.
     */
    private int quitCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (quitCount == 1) {
                finish();
            } else {
                quitCount++;
                new ToastUtils(this, getString(R.string.system_out_str, getString(R.string.app_name))).show();
                /**
                 * 启动线程，如果在2秒内没有按下返回键，则取消退出时间
                 */
                new QuitThread().start();
            }
            // A back press is always consumed here, so it never reaches the default handling.
            return true;
        }
        return false;
    }

    /**
     * 双击退出应用
     */
    private class QuitThread extends Thread {
        @Override
        public void run() {
            try {
                sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally, so the count resets after two seconds even if the sleep is
                // interrupted.
                quitCount = 0;
            }
        }
    }
}
