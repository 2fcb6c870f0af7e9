/*
 * First step of recovering the payment password: the user enters a value in et_tel_email and taps
 * send. A non-empty value goes to the presenter, which makes a token-checked request of type
 * REQUEST_FIND_PAYPWD_CODE. The result comes back through loadCodeSuccess or loadCodeFail. On
 * success the entered value and the returned code are passed in a Bundle to FindPayPwdNextAty, and
 * this screen closes one second later.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.os.Handler;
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
import com.talrevik.app.preseneter.personPresenter.FindPayPwdPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 找回支付密码第一步 发送验证码
 */
public class FindPayPwdAty extends MVPBaseAty<ResetPwdLoadInterface<ResultModel>, FindPayPwdPresenter>
        implements ResetPwdLoadInterface<ResultModel>{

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
        ButterKnife.bind(this);
        addSwipeFinishLayout();
    }


    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_gray_weak);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public FindPayPwdPresenter createPresenter() {
        return new FindPayPwdPresenter(this, this);
    }

    @OnClick({R.id.tv_send, R.id.iv_back})
    public void onClick(View view) {
        // The view id decides whether to close or to request a code.
        switch (view.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_send:// 发送验证码
                // An empty value shakes the field and makes no request.
                if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_tel_email.getText()))){
                    et_tel_email.startAnimation(shakeAnim);
                    return;
                }
                // No login state is checked here; only a presenter is needed.
                if(mPst != null){
                    mPst.addParams2Code(TextUtils.noneTrimStr(et_tel_email.getText()));
                    mPst.fetchServerForToken(RequestType.REQUEST_FIND_PAYPWD_CODE);
                }
                break;
        }
    }

    @Override
    public void loadCodeSuccess(String code) {
        loadingUtils.dismiss();
        // The keys "phone" and "code" are the names the next screen has to read.
        Bundle bundle = new Bundle();
        bundle.putString("phone", TextUtils.noneTrimStr(et_tel_email.getText()));
        bundle.putString("code", code);
        gotoActivity(FindPayPwdNextAty.class, bundle);
        // new Handler() uses the looper of the calling thread, so this callback must run on a
        // thread that has one. Delaying finish by 1000 ms lets the next activity start before this
        // one closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void loadCodeFail(String msg) {
        // On failure the screen stays open, so the user can correct the value and send again.
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void showInfo2UI(ResultModel module) {
    }

    @Override
    public void showLoading() {
        // The dialog shown here is dismissed only by loadCodeSuccess or loadCodeFail, because
        // hideLoading below is empty.
        loadingUtils.show();
    }

    @Override
    public void hideLoading(String msg) {
    }
}
