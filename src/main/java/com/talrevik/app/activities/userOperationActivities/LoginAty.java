/*
 * Login screen: checks the entered account and password, then lets the presenter request a token.
 * On success, showInfo2UI logs out of any previous chat session and logs into the chat SDK with
 * the user's phone and a hashed password. The SDK callbacks are turned into messages for
 * loginHandler. On success the handler stores the account, loads chat data, sets apps.user, posts
 * a refresh event, sets the push alias and returns RESULT_OK. A full-screen looping intro video
 * plays behind the form.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.preseneter.userOperationPresenter.LoginPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.MD5Utils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScreenUtil;
import com.talrevik.app.utils.StringUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.utils.ToastUtils;
import com.widget.ScaleScrollView;

import de.greenrobot.event.EventBus;

public class LoginAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<UserDetailModel>>, LoginPresenter> implements BaseLoadDataInterface<ResultModel<UserDetailModel>> {

    @BindView(R.id.ssv_page)
    ScaleScrollView ssv_page;

    @BindView(R.id.iv_login_top_logo)
    ImageView iv_login_top_logo;

    @BindView(R.id.iv_app_logo)
    ImageView iv_app_logo;

    @BindView(R.id.rl_view_top)
    RelativeLayout rl_view_top;

    @BindView(R.id.et_tel_email)
    EditText et_tel_email;

    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.rl_view_pwd)
    RelativeLayout rl_view_pwd;

    @BindView(R.id.tv_login)
    TextView tv_Login;

    @BindView(R.id.tv_rigister)
    TextView tv_rigister;

    @BindView(R.id.video_intro)
    VideoView video_intro;

    /**
     * Set in showInfo2UI before the chat login starts, and read by loginHandler when the success
     * message arrives.
     */
    private UserDetailModel userDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        addSwipeFinishLayout();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucencyOfPic(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    public void initView() {
        // Sizes the video view to the full screen width and height.
        ViewGroup.LayoutParams params = video_intro.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(this);
        params.height = ScreenUtil.getScreenHeight(this);

        // Builds an android.resource URI from the package name and the raw resource id of the
        // intro video.
        String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
        video_intro.setVideoURI(Uri.parse(uriPath));
        video_intro.start();
        // Once prepared, the player is started and set to loop, so the video keeps repeating
        // behind the form.
        video_intro.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });

        // Alpha 200 out of 255 makes the login button's background partly see-through.
        tv_Login.getBackground().setAlpha(200);

        ssv_page.setImageView(iv_login_top_logo);
    }

    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_rigister})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_forget_pwd:
                gotoActivity(ResetAty.class, null);
                break;

            case R.id.tv_login:
                checkEdit();
                break;

            case R.id.tv_rigister:
                // Adds this activity to AppManager's list before opening the registration screen.
                AppManager.getInstance().addActivity(this);
                gotoActivity(RigisterAty.class, null);
                break;
        }
    }

    private void checkEdit() {
        String telStr = et_tel_email.getText().toString().trim();
        String pwdStr = et_pwd.getText().toString().trim();

        // The account must be non-empty and either a mobile number or an email; for example, "abc"
        // fails both checks and shakes the field. The password is checked only for being
        // non-empty.
        if (TextUtils.isEmpty(telStr) || (!StringUtils.isMobileNo(telStr) && !StringUtils.isEmail(telStr))) {
            et_tel_email.startAnimation(shakeAnim);
        } else {
            if (TextUtils.isEmpty(pwdStr)) {
                et_pwd.startAnimation(shakeAnim);
            } else {
                if (null != mPst) {
                    // The trimmed values are handed to the presenter, and the login request is
                    // sent through its token fetch.
                    mPst.addParams(telStr, pwdStr);
                    mPst.fetchServerForToken(RequestType.REQUEST_LOGIN);
                }
            }
        }
    }

    @Override
    public void showInfo2UI(ResultModel<UserDetailModel> userModelResultModel) {
        userDetailModel = userModelResultModel.data;

        // Logs out of any previous chat session first, so the login below starts from a clean
        // state.
        EMClient.getInstance().logout(true);
        // The chat password is the MD5 of the phone number joined with a fixed suffix, so it can
        // be rebuilt from the phone alone.
        EMClient.getInstance().login(userDetailModel.phone, MD5Utils.MD5(userDetailModel.phone + "HX_PASSWORD_SALT_PLACEHOLDER"), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Message codes: 1 means success, 0 means progress (the handler has no case for
                // it), and -1 means error.
                loginHandler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(int progress, String status) {
                loginHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(int code, String message) {
                // The error code goes in arg1 and the text in obj, so the handler can show both.
                Message msg = new Message();
                msg.what = -1;
                msg.arg1 = code;
                msg.obj = message;
                loginHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void showLoading() {
        // The button is disabled while the request runs, so taps can't start a second login.
        tv_Login.setText(getResources().getString(R.string.logining_str));
        setEnable(tv_Login, false);
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        // Restores the button and shows the presenter's message as a toast.
        tv_Login.setText(getResources().getString(R.string.login_str));
        setEnable(tv_Login, true);

        new ToastUtils(this, msg);
    }


    /**
     * Created during activity construction, so it handles messages on the main thread, where the
     * SDK callbacks' UI work can be done.
     */
    public Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Saves the phone number as the stored account before switching the app's
                    // user.
                    SPUtils.saveUserAccount(LoginAty.this, userDetailModel.phone);

                    //加载群群列表
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    tv_Login.setText(getResources().getString(R.string.login_str));
                    setEnable(tv_Login, true);

                    //发送广播 更新界面 重新加载数据
                    apps.user = userDetailModel;
                    EventBus.getDefault().post(new MsgEvent(EventCode.REFRESH_PROJECT_LIST));

                    //相当于给当前人起一个别名
                    JPushInterface.setAlias(LoginAty.this, apps.user.phone, null);

                    // RESULT_OK tells the calling screen that the login succeeded.
                    setResult(RESULT_OK);
                    finish();

                    break;

                case -1:
                    // The error branch restores the button only if tv_Login is still bound, then
                    // shows the SDK text with its code, as in "message (204)".
                    if (null != tv_Login) {
                        tv_Login.setText(getResources().getString(R.string.login_str));
                        setEnable(tv_Login, true);
                    }
                    new ToastUtils(LoginAty.this, msg.obj + " (" + msg.arg1 + ")");
                    break;
            }
        }
    };
}
