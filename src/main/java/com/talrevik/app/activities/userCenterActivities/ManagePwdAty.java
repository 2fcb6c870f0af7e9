/*
 * Password-management menu: three rows open the login-password change, pay-password recovery and
 * pay-password change screens, and the back icon finishes. No presenter is created. All four
 * clicks arrive through the view binder and are told apart by view id.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

public class ManagePwdAty extends MVPBaseAty {
    @BindView(R.id.rl_modify_login_pwd)
    RelativeLayout rl_modify_login_pwd;//修改登录密碼
    @BindView(R.id.rl_find_pay_pwd)
    RelativeLayout rl_find_pay_pwd;//找回支付密碼
    @BindView(R.id.rl_modify_pay_pwd)
    RelativeLayout rl_modify_pay_pwd;//修改支付密碼
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_pwd);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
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
    public ParentPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.rl_modify_login_pwd, R.id.rl_find_pay_pwd, R.id.rl_modify_pay_pwd, R.id.iv_back})
    public void onClick(View v) {
        // One Bundle serves both ModifyLoginPayPwdAty launches. Its modify_type value
        // ("modify_login_pwd" or "modify_pay_pwd") is the only difference between the two
        // launches.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_modify_login_pwd://修改登录密码
                bundle.putString("modify_type", "modify_login_pwd");
                gotoActivity(ModifyLoginPayPwdAty.class, bundle);
                break;
            case R.id.rl_find_pay_pwd://找回支付密码
                // FindPayPwdAty is opened with null extras, so the bundle goes unused on this
                // path.
                gotoActivity(FindPayPwdAty.class, null);
                break;
            case R.id.rl_modify_pay_pwd://修改支付密码
                bundle.putString("modify_type", "modify_pay_pwd");
                gotoActivity(ModifyLoginPayPwdAty.class, bundle);
                break;
            case R.id.iv_back://回退
                // The back icon simply finishes; the empty bundle is discarded.
                finish();
                break;
        }
    }
}
