/*
 * Shows the logged-in user's account screen: the portrait and nickname come from the local user,
 * and the bound phone, email and help-line number are fetched from the server. onCreate binds the
 * views, fills in the local values in initView, and asks AccountManagerPresenter for account data
 * in initData. The presenter answers through showLoading, then showInfo2UI or hideLoading. Tapping
 * the email row opens BindEmailAty for a result, and a RESULT_OK reply reruns initData so the new
 * email appears.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.AccountModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.AccountManagerPresenter;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.CircleImageView;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * Acts as its own view for the presenter, which is why both type arguments refer to
 * BaseLoadDataInterface of ResultModel<AccountModel>.
 */
public class AccountManageAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<AccountModel>>, AccountManagerPresenter> implements BaseLoadDataInterface<ResultModel<AccountModel>> {
    /**
     * Request code for BindEmailAty; onActivityResult matches it to decide whether to refresh.
     */
    public static final int REQUEST_CODE = 10001;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_bind_tel)
    RelativeLayout rl_bind_tel;
    @BindView(R.id.rl_bind_email)
    RelativeLayout rl_bind_email;
    @BindView(R.id.rl_bind_qq)
    RelativeLayout rl_bind_qq;
    @BindView(R.id.rl_bind_wechat)
    RelativeLayout rl_bind_wechat;
    @BindView(R.id.rl_bind_weibo)
    RelativeLayout rl_bind_weibo;
    @BindView(R.id.tv_help_call)
    TextView tv_help_call;
    @BindView(R.id.civ_portrait)
    CircleImageView civ_portrait;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_call)
    TextView tv_call;

    @BindView(R.id.tv_bind_tel_result)
    TextView tv_bind_tel_result;
    @BindView(R.id.tv_bind_email_result)
    TextView tv_bind_email_result;
    @BindView(R.id.tv_bind_wechat_result)
    TextView tv_bind_wechat_result;
    @BindView(R.id.tv_bind_qq_result)
    TextView tv_bind_qq_result;
    @BindView(R.id.tv_bind_weibo_result)
    TextView tv_bind_weibo_result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Must follow setContentView so the ids exist, and must precede initView, which writes
        // into the bound fields.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
        initData();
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
    public AccountManagerPresenter createPresenter() {
        // This activity is passed twice to the presenter, and the presenter's replies arrive on
        // the BaseLoadDataInterface methods below.
        return new AccountManagerPresenter(this, this);
    }

    private void initView(){
        // apps.user is read only when isLogin is true; when not logged in, the portrait and
        // nickname keep their layout defaults.
        if(apps.isLogin()){
            ImgLoader.getInstance(this).display(apps.user.portrait, civ_portrait);
            tv_nickname.setText(apps.user.nickname);
        }
    }

    private void initData() {
        // Requests data only when logged in and the presenter exists; otherwise the server-filled
        // text views keep their layout text.
        if (apps.isLogin() && mPst != null) {
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(0);
        }
    }

    @OnClick({R.id.tv_help_call,
            R.id.rl_bind_tel,
            R.id.rl_bind_email,
            R.id.rl_bind_wechat,
            R.id.rl_bind_qq,
            R.id.rl_bind_weibo,
            R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bind_email:
                // Started for a result so that a successful bind triggers a reload in
                // onActivityResult.
                gotoActivityForResult(BindEmailAty.class, null, REQUEST_CODE);
                break;
            case R.id.rl_bind_tel:
                gotoActivity(ManageCallAty.class, null);
                break;
            case R.id.tv_help_call:
                // The URI is built from the trimmed help-line text, for example text " 12345 "
                // becomes tel:12345.
                Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+tv_help_call.getText().toString().trim()));
                // ACTION_CALL needs CALL_PHONE. Without the grant the tap does nothing, and no
                // permission request is made here.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void showInfo2UI(ResultModel<AccountModel> model) {
        // The loading indicator is closed before model.data is read.
        loadingUtils.dismiss();
        AccountModel am = model.data;
        // An empty bind_email shows the unbind_str text and leaves the row enabled so it can be
        // tapped to bind. A non-empty one shows the address and disables the row.
        tv_bind_email_result.setText(TextUtils.isEmpty(am.bind_email) ? getString(R.string.unbind_str) : am.bind_email);
        rl_bind_email.setEnabled(TextUtils.isEmpty(am.bind_email));

        // The help-line number shown here is the same text the tv_help_call click later dials.
        tv_help_call.setText(am.service_tel);
        tv_call.setText(am.phone);
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String message) {
        loadingUtils.dismiss();
        new ToastUtils(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the email screen reloads; any other result keeps the data
        // already shown.
        if(REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode){
            initData();
        }
    }
}
