/*
 * Shows one saved bank card passed in by the caller and lets a logged-in user remove it in two
 * server steps. Tapping confirm asks the presenter to check the user's pay password. On success,
 * checkSuccess opens a pay-password popup, and finished input there sends the delete request. The
 * presenter reports back through the check, delete and loading callbacks. These hide the loading
 * view and reset the keypad and popup, and a successful delete returns RESULT_OK and closes the
 * screen.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.DeleteBankInterface;
import com.talrevik.app.model.BankInfoModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.DeleteBankPresenter;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.views.NumKeyPad;
import com.talrevik.app.views.PayPopupWindow;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 承接用户设置->银行卡
 */
public class UpdateBankAty extends MVPBaseAty<DeleteBankInterface<ResultModel>, DeleteBankPresenter> implements DeleteBankInterface<ResultModel> {
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //移除银行卡所需的弹出框
    private PayPopupWindow payPopupWindow;
    /**
     * Set only once the user finishes typing a password, so clearNum does nothing before that
     * point.
     */
    private NumKeyPad keyPad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bank);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public DeleteBankPresenter createPresenter() {
        return new DeleteBankPresenter(this, this);
    }

    /**
     * 拿到上一页的数据
     *
     * @return
     */
    private BankInfoModel getBankInfo() {
        // Read fresh from the intent on each call: initView calls it three times and the delete
        // request once more, so the caller must put a BankInfoModel under the key bank_info.
        return (BankInfoModel) getIntent().getSerializableExtra("bank_info");
    }

    /**
     * 页面显示数据
     */
    private void initView() {
        tv_bank_type.setText(getBankInfo().bank_name);
        tv_bank_name.setText(getBankInfo().name);
        tv_card_no.setText(getBankInfo().bank_num);
    }


    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick({R.id.tv_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Nothing is sent while the user is not logged in or before the presenter exists.
                if (apps.isLogin()) {
                    if (mPst != null) {
                        mPst.addParams2Check(apps.user.id, Constants.CHECK_PAY_PASSWORD);
                        mPst.fetchServerForToken(61);
                    }
                }
                break;
        }
    }

    /**
     * 在检测支付密码成功之后才可以去验证弹出框支付密码
     */
    public void gotoDelete() {
        //隐藏加载框
        loadingUtils.dismiss();
        //弹出输入支付密码的弹出框
        payPopupWindow = PayPopupWindow.initPayPopopWindow(this);
        //获取支付密码
        payPopupWindow.setKeyBoardListener(new PayPopupWindow.KeyBoardListener() {
            @Override
            public void inputFinish(String pwd, NumKeyPad numKeyPad) {
                keyPad = numKeyPad;
                if (apps.isLogin()) {
                    // Sends the card id from the intent extra with the trimmed password; the popup
                    // stays open until a later callback dismisses it.
                    mPst.addParams2Delete(getBankInfo().bank_id, apps.user.id, pwd.trim());
                    mPst.fetchServerForToken(RequestType.REQUEST_DELETE_BANK);
                }
            }

            @Override
            public void inputCancel() {
            }
        });
    }

    @Override
    public void checkSuccess(ResultModel resultModel) {
        loadingUtils.dismiss();
        // A code other than these two only hides the loading view and leaves the screen as it was.
        if (StatusUtils.isEquels("0001", resultModel.code)) {  //验证成功
            gotoDelete();
        } else if (StatusUtils.isEquels("20070", resultModel.code)) {  //未设置支付密码
            new ToastUtils(this, getString(R.string.paypwd_setting));
            //跳转到支付密码设置页面
            gotoActivity(PayPwdFirstSettingAty.class,
                    null);
        }
    }

    @Override
    public void checkFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void checkPayPwdFail(String msg) {
        // Clears the entered digits and closes the popup before showing the message.
        clearNum();
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void deleteSuccess() {
        clearNum();
        payPopupWindow.dismiss();
        new ToastUtils(this, "银行卡移除成功");
        loadingUtils.dismiss();
        // RESULT_OK tells the opening screen that the card was removed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteFail(String msg) {
        clearNum();
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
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
    }

    /**
     * Resets the keypad input and closes the popup, but only after a password has been entered;
     * before gotoDelete runs, payPopupWindow is still null.
     */
    private void clearNum() {
        if (keyPad != null) {
            keyPad.formatNumber();
            payPopupWindow.dismiss();
        }
    }

}
