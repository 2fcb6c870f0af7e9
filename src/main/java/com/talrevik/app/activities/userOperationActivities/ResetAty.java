/*
 * Screen where the user types a phone number or email and asks the server for a password-reset
 * code. A tap on tv_send checks the trimmed input, puts the button into a disabled "sending" state
 * and hands the address to the presenter. The answer comes back through loadCodeSuccess or
 * loadCodeFail, and both restore the button. On success the code and address travel in a bundle to
 * ResetPwdNextAty, where the reset is finished.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.os.Bundle;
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

public class ResetAty extends MVPBaseAty<ResetPwdLoadInterface<ResultModel>, ResetPresenter> implements ResetPwdLoadInterface<ResultModel> {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_tel_email)
    EditText et_tel_email;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_login_pwd_to_sendcode);
        addSwipeFinishLayout();
        // Runs after setContentView because binding looks the ids up in the inflated views and
        // fails if they are not there.
        ButterKnife.bind(this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public void showInfo2UI(ResultModel data) {

    }

    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ResetAty.this.finish();
                break;
            case R.id.tv_send: // 发送验证码
                // The text is trimmed first, so input of only spaces counts as empty and shakes
                // the field instead of sending a request.
                if (TextUtils.isEmpty(et_tel_email.getText().toString().trim())) {
                    et_tel_email.startAnimation(shakeAnim);
                } else {
                    tv_send.setText(getString(R.string.code_sending));
                    setEnable(tv_send, false);
                    mPst.addParams2RstCode(et_tel_email.getText().toString().trim());
                    mPst.fetchServerForToken(RequestType.REQUEST_RESETPWD_CODE);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadCodeSuccess(String code) {
        tv_send.setText(getString(R.string.reset_send_str));
        setEnable(tv_send, true);
        Bundle bundle = new Bundle();
        // The "code" and "tel_email" keys are the ones ResetPwdNextAty reads back with
        // getStringExtra.
        bundle.putString("code",code);
        bundle.putString("tel_email", TextUtils.noneTrimStr(et_tel_email.getText()));
        // Registers this screen with AppManager before leaving. ResetPwdNextAty registers itself
        // the same way and calls finishAllActivity after a successful reset.
        AppManager.getInstance().addActivity(ResetAty.this);
        gotoActivity(ResetPwdNextAty.class, bundle);
    }

    @Override
    public void loadCodeFail(String msg) {
        // On failure the button gets its normal text back and is enabled again so the user can
        // retry, and the server message is shown in a toast.
        tv_send.setText(getString(R.string.reset_send_str));
        setEnable(tv_send, true);
        new ToastUtils(ResetAty.this, msg);
    }

    @Override
    public void hideLoading(String message) {

    }
}
