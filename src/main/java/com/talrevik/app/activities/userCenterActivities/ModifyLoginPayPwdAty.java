/*
 * Lets a logged-in user change either the login or the payment password, chosen by the modify_type
 * intent extra. The extra decides the input limits set in initView and the request type sent on
 * finish. Through the modifyParams callback given to the presenter, it also decides the m and a
 * parameters added to the request. Finish checks that all three fields are filled and that the two
 * new entries match before sending. Success shows a toast and closes the page; failure shows the
 * message passed to hideLoading.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.ManagePwdPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.HashMap;

/**
 * 修改登录密码、支付密码页
 */
public class ModifyLoginPayPwdAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel>, ManagePwdPresenter> implements BaseLoadDataInterface<ResultModel>, ManagePwdPresenter.ModifyParamsListener {

    /**
     * 获取修改密码类型
     */
    public static final String MODIFY_LOGIN_PWD = "modify_login_pwd";
    public static final String MODIFY_PAY_PWD   = "modify_pay_pwd";

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.tv_finish)
    TextView tv_finish;//完成

    @BindView(R.id.et_pwd_past)
    EditText et_pwd_past;//原密码
    @BindView(R.id.et_pwd_new)
    EditText et_pwd_new;//新密码
    @BindView(R.id.et_pwd_again)
    EditText et_pwd_again;//重复输入新密码

    /**
     * Digit strings that isNum compares against when filtering the old payment password.
     */
    public String[] numStrs = {
            "0","1","2","3","4","5","6","7","8","9"
    };

    /**
     * 获取当前修改密码的类型
     */
    private String getModifyPwdType(){
        // Returns null when the extra is absent, and switching on a null String throws
        // NullPointerException, so the extra must be set; a value matching neither constant leaves
        // the fields unrestricted.
        return getIntent().getStringExtra("modify_type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_login_pay_pwd);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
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
    public ManagePwdPresenter createPresenter() {
        return new ManagePwdPresenter(this, this);
    }

    private void initView(){
        // Login passwords get no input limits; payment passwords are capped at six characters in
        // all three fields.
        switch (getModifyPwdType()){
            case MODIFY_LOGIN_PWD:
                break;
            case MODIFY_PAY_PWD:
                et_pwd_past.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(6),
                        new InputFilter() {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                //输入中不含字母或数字时过滤掉
                                for(int i=start; i<end;i++){
                                    // Example: typing "5" is kept and "-" is removed, while
                                    // pasting "5-" keeps both characters, because the whole
                                    // inserted text is returned once any one character passes.
                                    if(Character.isLetterOrDigit(source.charAt(i)) || isNum(Character.toString(source.charAt(i)))){
                                        return source;
                                    }
                                }
                                return "";
                            }
                        }
                });
                et_pwd_new.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                });
                et_pwd_again.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                });
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_finish})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                // Checks run in order and stop at the first failure: an empty field shakes first,
                // then a mismatch between the new and repeated entries shows a toast; the request
                // is sent only if every check passes.
                if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_pwd_past.getText()))){
                    et_pwd_past.startAnimation(shakeAnim);
                }else if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_pwd_new.getText()))){
                    et_pwd_new.startAnimation(shakeAnim);
                }else if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_pwd_again.getText()))){
                    et_pwd_again.startAnimation(shakeAnim);
                }else if(!TextUtils.isEquals(TextUtils.noneTrimStr(et_pwd_new.getText()), TextUtils.noneTrimStr(et_pwd_again.getText()))){
                    new ToastUtils(this, "两次密码输入不一致");
                }else {
                    if(apps.isLogin() && mPst!=null){
                        // Registered before the fetch so the presenter can call modifyParams to
                        // add the m and a values for this password type.
                        mPst.setModifyParamsListener(this);
                        mPst.addParams2Modify(apps.user.id,
                                TextUtils.noneTrimStr(et_pwd_past.getText()),
                                TextUtils.noneTrimStr(et_pwd_new.getText()),
                                TextUtils.noneTrimStr(et_pwd_again.getText()));
                        // A modify_type matching neither constant sends no request, though the
                        // parameters are already set.
                        switch (getModifyPwdType()){
                            case MODIFY_LOGIN_PWD://修改登录密码
                                mPst.fetchServerForToken(RequestType.REQUEST_MODIFY_LOGIN_PWD);
                                break;
                            case MODIFY_PAY_PWD://修改支付密码
                                mPst.fetchServerForToken(RequestType.REQUEST_MODIFY_PAY_PWD);
                                break;
                        }

                    }
                }
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
        loadingUtils.dismiss();
        new ToastUtils(this, "密码修改成功").show();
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
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void modifyParams(HashMap<Object, Object> params) {
        // Login changes use User_Api with update_pwd and payment changes use Vip_Api with
        // update_pay_pass; params is changed in place.
        switch (getModifyPwdType()){
            case MODIFY_LOGIN_PWD://修改登录密码
                params.put("m", "User_Api");
                params.put("a", "update_pwd");
                break;
            case MODIFY_PAY_PWD://修改支付密码
                params.put("m", "Vip_Api");
                params.put("a", "update_pay_pass");
                break;
        }
    }

    /**
     * Returns true only when inputNum equals one of the ten digit strings, as judged by
     * TextUtils.isEquals.
     */
    public boolean isNum(String inputNum){
        for(String num : numStrs){
            if(TextUtils.isEquals(num, inputNum)){
                return true;
            }
        }
        return false;
    }
}
