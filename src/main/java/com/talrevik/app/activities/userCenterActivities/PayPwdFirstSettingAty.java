/*
 * Lets a logged-in user set a payment password by typing it twice. A click on confirm checks the
 * two fields in order: first empty, then second empty, then mismatch. On a failure it shakes the
 * offending container or shows a toast. Only when all checks pass does it hand the user id and
 * both entries to SettingPayPwdFirstPresenter and start the request. The activity implements the
 * BaseLoadDataInterface callbacks, which lock the confirm button while loading and unlock it on
 * success or error.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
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
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.SettingPayPwdFirstPresenter;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 支付密码设置
 */
public class PayPwdFirstSettingAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel>,
        SettingPayPwdFirstPresenter>  implements BaseLoadDataInterface<ResultModel>{

    //确认
    @BindView(R.id.tv_confirm_bind)
    TextView tv_confirmBind;
    //返回
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //新密码
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    //重复密码
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    //新密码
    @BindView(R.id.rl_new_pwd)
    RelativeLayout rl_new_pwd;
    //重复密码
    @BindView(R.id.rl_new_pwd_again)
    RelativeLayout rl_new_pwd_again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypwd_first_setting);
        ButterKnife.bind(this);
        addSwipeFinishLayout();


    }

    @Override
    public SettingPayPwdFirstPresenter createPresenter() {
        return new SettingPayPwdFirstPresenter(this,PayPwdFirstSettingAty.this);
    }



    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return false;
    }

    @OnClick({R.id.tv_confirm_bind,R.id.iv_back})
    public void onClick(View view) {
        // The checks stop at the first failure. With fields "" and "123", only rl_new_pwd shakes.
        // With "123" and "124", a toast reports the mismatch. With "123" and "123", the request is
        // sent.
        switch (view.getId()){
            //提交
            case R.id.tv_confirm_bind:
                /*填写支付密码*/
                if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_new_pwd.getText())))
                    rl_new_pwd.startAnimation(shakeAnim);
                /*重复支付密码*/
                else if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_new_pwd_again.getText())))
                    rl_new_pwd_again.startAnimation(shakeAnim);
                /*两次密码输入是否一致*/
                else if(!TextUtils.isEquals(TextUtils.noneTrimStr(et_new_pwd.getText()),
                        TextUtils.noneTrimStr(et_new_pwd_again.getText())))
                    new ToastUtils(PayPwdFirstSettingAty.this,"两次密码输入不一致");
                    /*一切ok,设置支付密码*/
                else{
                    // When the user is not logged in, a valid submit does nothing visible.
                    if(apps.isLogin()) {
                        mPst.addParams2Setting(apps.user.id,
                                TextUtils.noneTrimStr(et_new_pwd.getText()),
                                TextUtils.noneTrimStr(et_new_pwd_again.getText()));
                        // The parameters are added just before this call, so the request started
                        // here uses the current field contents.
                        mPst.fetchServerForToken(0);
                    }
                }
                break;
            //返回
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void showInfo2UI(ResultModel resultModel) {
        // Undoes the disabling done in showLoading before the screen closes on success.
        tv_confirmBind.setEnabled(true);
        loadingUtils.dismiss();
        finish();
    }

    @Override
    public void showLoading() {
        // Disabling confirm while the loading dialog is up blocks a second submit of the same
        // password.
        tv_confirmBind.setEnabled(false);
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {
    }

    @Override
    public void hideLoading(String errorMsg) {
        loadingUtils.dismiss();
        // The button is re-enabled on error so the user can correct the input and submit again.
        // The message comes from the errorMsg argument.
        tv_confirmBind.setEnabled(true);
        new ToastUtils(this,errorMsg);
    }

}
