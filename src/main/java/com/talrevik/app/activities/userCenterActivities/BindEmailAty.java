/*
 * Screen where a logged-in user binds an email address: a code is requested for the typed address,
 * then the address and code are sent together. onClick checks the fields, shaking the row of an
 * empty one, and hands parameters to mPst before firing a request type. The presenter answers
 * through loadCodeSuccess or loadCodeFail for the code, and through showLoading, showInfo2UI and
 * hideLoading for the bind. After a code arrives, a 60-second codeCountDownTimer keeps the send
 * button disabled, and onDestroy cancels it.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.BindEmailInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.BindEmailPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 绑定邮箱
 */

public class BindEmailAty extends MVPBaseAty<BindEmailInterface<ResultModel>, BindEmailPresenter> implements BindEmailInterface<ResultModel> {

    @BindView(R.id.rl_email)
    RelativeLayout rl_email;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private codeCountDownTimer timeDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        // Binding runs after setContentView so the ids exist; the fields stay null until this
        // call.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing into tv_send_code once the screen is gone.
        if (timeDown != null) {
            timeDown.cancel();
            timeDown = null;
        }
        super.onDestroy();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(BindEmailAty.this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public BindEmailPresenter createPresenter() {
        return new BindEmailPresenter(BindEmailAty.this, BindEmailAty.this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_confirm, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Only the emptiness of the trimmed email is checked before a code is requested.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_email.getText()))) {
                    rl_email.startAnimation(shakeAnim);
                    return;
                }
                if (mPst != null) {
                    tv_send_code.setText(getString(R.string.code_sending));
                    // The button is disabled before the request so repeated taps do not send more
                    // code requests. loadCodeFail re-enables it, while after a success it stays
                    // off until the countdown ends.
                    setEnable(tv_send_code, false);
                    mPst.addParams2Code(TextUtils.noneTrimStr(et_email.getText()));
                    mPst.fetchServerForToken(RequestType.REQUEST_BIND_EMAIL_CODE);
                }
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_email.getText()))) {
                    rl_email.startAnimation(shakeAnim);
                    return;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_code.getText()))) {
                    rl_code.startAnimation(shakeAnim);
                    return;
                }
                // Without a login, or without a presenter, the tap does nothing and shows no
                // message.
                if (apps.isLogin() && mPst != null) {
                    mPst.addParams2Bind(apps.user.id, TextUtils.noneTrimStr(et_email.getText()), TextUtils.noneTrimStr(et_code.getText()));
                    mPst.fetchServerForToken(RequestType.REQUEST_BIND_EMAIL);
                }
                break;
        }
    }

    @Override
    public void loadCodeSuccess(String code) {
        // The returned code is written straight into et_code, so the user can confirm without
        // typing it.
        et_code.setText(code);
        tv_send_code.setText(getString(R.string.code_of_send));
        // The timer runs 60000 ms in 1000 ms steps. With 45300 ms left, onTick shows 45 followed
        // by the resend text, and onFinish restores the send label and enables the view.
        timeDown = new codeCountDownTimer(60000, 1000);
        timeDown.start();
    }

    @Override
    public void loadCodeFail(String msg) {
        tv_send_code.setText(getString(R.string.code_of_send));
        setEnable(tv_send_code, true);
        new ToastUtils(BindEmailAty.this, msg);
    }

    private class codeCountDownTimer extends CountDownTimer {
        public codeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_send_code.setText((millisUntilFinished / 1000) + getString(R.string.resend_of_send));
        }

        @Override
        public void onFinish() {
            tv_send_code.setText(getString(R.string.code_of_send));
            tv_send_code.setEnabled(true);
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
        loadingUtils.dismiss();
        new ToastUtils(BindEmailAty.this, "绑定成功");
        // Success closes the screen with RESULT_OK, so a caller that started it for a result can
        // tell that the bind went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String str) {
        // On the failure path of the bind, the spinner from showLoading is dismissed and str is
        // shown as a toast, leaving the form filled for another try.
        loadingUtils.dismiss();
        new ToastUtils(BindEmailAty.this, str);
    }
}
