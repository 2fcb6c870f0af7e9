/*
 * Registration screen that takes a phone number, SMS code, nickname and password, hands requests
 * to RigisterPresenter and reacts to its callbacks. The flow runs send code, then register, then a
 * server login with the same phone and password, then a login to the EMClient chat service with a
 * password derived from the phone. Chat callbacks are posted to loginHandler so the final steps
 * run on the main thread. On success the user is stored in the app, a refresh event is posted and
 * tracked activities are finished; on failure the screen shows a toast and closes. A 60-second
 * timer keeps the send-code button disabled between requests.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.RigisterLoadInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.preseneter.userOperationPresenter.RigisterPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.MD5Utils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 用户注册
 */
public class RigisterAty extends MVPBaseAty<RigisterLoadInterface<ResultModel<UserDetailModel>> , RigisterPresenter> implements RigisterLoadInterface<ResultModel<UserDetailModel>> {
    @BindView(R.id.et_call)
    EditText et_call;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_rigister)
    TextView tv_rigister;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private UserDetailModel userDetailModel;
    private codeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigister);
        addSwipeFinishLayout();
        // Binding must follow setContentView, since the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public RigisterPresenter createPresenter() {
        return new RigisterPresenter(this , this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public void loadCodeSuccess(String code) {
        // Puts the returned code straight into the code field.
        et_code.setText(code);
        // Cancelling any running timer first keeps two timers from writing to the button at once
        // when a code is requested again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new codeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so pending ticks do not update the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void loadCodeFail(String msg) {
        // Re-enables the button that the send-code click disabled, since no countdown will do it.
        setEnable(tv_send_code, true);
        new ToastUtils(this, msg);
        tv_send_code.setText(getString(R.string.code_of_send));
    }

    @Override
    public void rigisterSuccess(String uid) {
        //获取token
        tv_rigister.setText(getString(R.string.logining_str));
        // Logs in with the phone and password still in the fields, the same trimmed values that
        // were registered.
        mPst.addParams2login(TextUtils.noneTrimStr(et_call.getText()), TextUtils.noneTrimStr(et_pwd.getText()));
        mPst.fetchServerForToken(RequestType.REQUEST_LOGIN);
    }

    @Override
    public void rigisterFail(String msg) {
        new ToastUtils(this, msg);
        tv_rigister.setText(getString(R.string.rigister_to_login));
    }

    @Override
    public void loginSuccess(ResultModel<UserDetailModel> resultModel) {
        userDetailModel = resultModel.data;
        loginEase();
    }

    @Override
    public void loginFail(String msg) {
        // Goes through the handler's -1 case, which shows a toast, restores the button label and
        // closes the screen.
        loginHandler.sendEmptyMessage(-1);
    }

    /**
     * 发送验证码倒计时
     */
    private class codeCountDownTimer extends CountDownTimer {
        public codeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, e.g. 45500 ms remaining shows 45.
            tv_send_code.setText(millisUntilFinished / 1000 + getString(R.string.resend_of_send));
        }

        @Override
        public void onFinish() {
            tv_send_code.setText(getString(R.string.code_of_send));
            // After a successful send, only the end of the countdown re-enables the button.
            setEnable(tv_send_code, true);
        }
    }

    @OnClick({R.id.tv_send_code, R.id.tv_agreement, R.id.tv_rigister, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // An empty phone shakes the field and sends nothing.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_call.getText()))) {
                    et_call.startAnimation(shakeAnim);
                    break;
                }
                tv_send_code.setText(getString(R.string.code_sending));
                // Stays disabled until the code request fails or the countdown ends, which blocks
                // repeat requests.
                setEnable(tv_send_code, false);
                mPst.addParams2rgtCode(TextUtils.noneTrimStr(et_call.getText()));
                mPst.fetchServerForToken(RequestType.REQUEST_RIGISTER_CODE);
                break;
            case R.id.tv_agreement:
                //注册协议
                Bundle bundle = new Bundle();
                bundle.putString("m", "Shop_Api");
                bundle.putString("a", "register_xieyi");
                gotoActivity(ProjectWebDataAty.class, bundle);
                break;
            case R.id.tv_rigister:
                // Fields are checked in the order phone, code, nickname, password; only the first
                // empty one shakes, and no request is sent.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_call.getText()))) {
                    et_call.startAnimation(shakeAnim);
                    break;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_code.getText()))) {
                    et_code.startAnimation(shakeAnim);
                    break;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_nickname.getText()))) {
                    et_nickname.startAnimation(shakeAnim);
                    break;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_pwd.getText()))) {
                    et_pwd.startAnimation(shakeAnim);
                    break;
                }
                tv_rigister.setText(getString(R.string.code_rigisting));
                mPst.addParams2Rigster(TextUtils.noneTrimStr(et_call.getText()), TextUtils.noneTrimStr(et_code.getText()), TextUtils.noneTrimStr(et_nickname.getText()), TextUtils.noneTrimStr(et_pwd.getText()), "1");
                mPst.fetchServerForToken(RequestType.REQUEST_RIGISTER);
                break;
        }
    }

    @Override
    public void hideLoading(String msg) {
        tv_rigister.setText(getString(R.string.rigister_to_login));
        new ToastUtils(this, msg);
    }

    //发送消息
    public Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 0, posted by onProgress, falls to default and does nothing.
            switch (msg.what) {
                case -1:
                    new ToastUtils(RigisterAty.this, "登录失败");
                    tv_rigister.setText(getString(R.string.rigister_to_login));
                    finish();
                    break;
                case 1:
                    EventBus.getDefault().post(new MsgEvent(EventCode.REFRESH_PROJECT_LIST));
                    // Depends on loginSuccess having stored userDetailModel before loginEase ran.
                    SPUtils.saveUserAccount(RigisterAty.this, userDetailModel.phone);
                    // ** manually load all local groups and conversations
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    tv_rigister.setText(getString(R.string.rigister_to_login));
                    apps.user = userDetailModel;
                    JPushInterface.setAlias(RigisterAty.this, apps.user.phone, null);
                    // Added to AppManager just before finishAllActivity so this screen is among
                    // the activities that call acts on.
                    AppManager.getInstance().addActivity(RigisterAty.this);
                    AppManager.getInstance().finishAllActivity();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 注册极光环信一条龙login()
     */
    private void loginEase() {
        //首先退出
        EMClient.getInstance().logout(true);
        // Logs out first so any earlier chat session is dropped. The chat password is the MD5 of
        // the phone joined with a fixed suffix, so it can be rebuilt at each login from the phone
        // alone.
        EMClient.getInstance().login(userDetailModel.phone, MD5Utils.MD5(userDetailModel.phone+"HX_PASSWORD_SALT_PLACEHOLDER"), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                loginHandler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(int progress, String status) {

                loginHandler.sendEmptyMessage(0);

            }

            @Override
            public void onError(int code, String message) {
                // Carries the error code and message in arg1 and obj, though the -1 case shows
                // only a fixed toast.
                Message msg = new Message();
                msg.what = -1;
                msg.arg1 = code;
                msg.obj = message;
                loginHandler.sendMessage(msg);
            }
        });
    }
}
