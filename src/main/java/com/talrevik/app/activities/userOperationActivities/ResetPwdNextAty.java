/*
 * Second step of the password reset, where the user enters the code, a new password and its
 * confirmation. The address and code arrive in the intent from ResetAty. The code is prefilled,
 * and a 60-second countdown starts that keeps the resend button disabled and shows the seconds
 * left. Results come back through the ResetPwdLoadInterface callbacks: loadCodeSuccess and
 * loadCodeFail drive the resend button, and showLoading, hideLoading and showInfo2UI drive the
 * finish button. The timer is the state shared across these callbacks, and it is cancelled when
 * replaced or when the screen is destroyed.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.ResetPwdLoadInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.userOperationPresenter.ResetPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

public class ResetPwdNextAty extends MVPBaseAty<ResetPwdLoadInterface<ResultModel>, ResetPresenter> implements ResetPwdLoadInterface<ResultModel> {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;

    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;

    @BindView(R.id.tv_finish)
    TextView tv_finish;

    private codeCountDownTimer mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_next);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // tv_send_code after the screen is gone.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    /**
     * Both getters read the intent on each call and return null if the extra is absent.
     */
    private String getTel_Email() {
        return getIntent().getStringExtra("tel_email");
    }

    private String getCode() {
        return getIntent().getStringExtra("code");
    }

    private void initView() {
        et_code.setText(getCode());
        // With 60000 ms in 1000 ms steps, onTick runs about once a second, and onFinish re-enables
        // resend after one minute.
        mTime = new codeCountDownTimer(60000, 1000);
        mTime.start();
    }

    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ResetPwdNextAty.this.finish();
                break;
            case R.id.tv_send_code:
                tv_send_code.setText(getString(R.string.code_sending));
                setEnable(tv_send_code, false);
                // Resend reuses the address passed from ResetAty, not a field on this screen.
                mPst.addParams2RstCode(getTel_Email());
                mPst.fetchServerForToken(RequestType.REQUEST_RESETPWD_CODE); // 发送验证码
                break;
            case R.id.tv_finish:
                // Checks run in field order and stop at the first problem. An empty code shakes
                // et_code even if both password fields are empty too, and the passwords are
                // compared only once all three fields are filled.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_code.getText()))) {
                    et_code.startAnimation(shakeAnim);
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_new_pwd.getText()))) {
                    et_new_pwd.startAnimation(shakeAnim);
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_new_pwd_again.getText()))) {
                    et_new_pwd_again.startAnimation(shakeAnim);
                } else if (!TextUtils.noneTrimStr(et_new_pwd.getText()).equals(TextUtils.noneTrimStr(et_new_pwd_again.getText()))) { // 密码需一致
                    new ToastUtils(ResetPwdNextAty.this, "两次密码填写不一致");
                } else {
                    mPst.addParams(getTel_Email(), TextUtils.noneTrimStr(et_code.getText()), TextUtils.noneTrimStr(et_new_pwd.getText()), TextUtils.noneTrimStr(et_new_pwd_again.getText()));
                    mPst.fetchServerForToken(RequestType.REQUEST_RESETPWD);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        tv_finish.setText(getString(R.string.pwd_reseting));
        setEnable(tv_finish, false);
    }

    @Override
    public void loadCodeSuccess(String code) {
        et_code.setText(code);
        // The old timer is cancelled before a new one starts. Two live timers would both write to
        // tv_send_code, and the older one's onFinish would re-enable resend early.
        if (mTime != null) {
            mTime.cancel();
        }
        mTime = new codeCountDownTimer(60000, 1000);
        mTime.start();
    }

    @Override
    public void loadCodeFail(String msg) {
        // Restores the resend button's idle text and enables it so the user can try again. Unlike
        // ResetAty, no toast is shown.
        tv_send_code.setText(getString(R.string.code_of_send));
        setEnable(tv_send_code, true);
    }

    @Override
    public void showInfo2UI(ResultModel data) {
        tv_finish.setText(getString(R.string.pwd_finish));
        setEnable(tv_finish, true);
        // Adds itself to AppManager, where ResetAty registered before opening this screen, then
        // calls finishAllActivity.
        AppManager.getInstance().addActivity(ResetPwdNextAty.this);
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void hideLoading(String message) {
        tv_finish.setText(getString(R.string.pwd_finish));
        setEnable(tv_finish, true);
        new ToastUtils(ResetPwdNextAty.this, message);
    }

    // 计时器
    private class codeCountDownTimer extends CountDownTimer {

        public codeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick. Integer division truncates the time
            // left, so 45,700 ms shows 45 followed by the resend_of_send text.
            setEnable(tv_send_code, false);
            tv_send_code.setText(millisUntilFinished / 1000 + getString(R.string.resend_of_send));
        }

        @Override
        public void onFinish() {
            setEnable(tv_send_code, true);
            tv_send_code.setText(getString(R.string.code_of_send));
        }
    }
}
