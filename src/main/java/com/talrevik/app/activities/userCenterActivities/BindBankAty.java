/*
 * Screen where a logged-in user binds a bank card. It prefills name, ID number and phone from a
 * serialized auth result in the launching intent, asks the presenter for the bank list, and lets
 * the user pick a bank and a region through the parent class's popups. Clicks on eight views
 * arrive at onClick. The confirm branch checks the required fields in a fixed order and shakes the
 * first empty one; otherwise it passes every value to the presenter and requests the bind. The
 * presenter answers through the BindBankInterface callbacks: a code success starts a 60 second
 * resend countdown, and a bind success closes the screen with RESULT_OK.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.activities.pickerSelectorActivities.AbstractUserInfoWheelActivity;
import com.talrevik.app.interfaces.BindBankInterface;
import com.talrevik.app.model.AuthResultModel;
import com.talrevik.app.model.BankListModel;
import com.talrevik.app.model.IsSettingPayPwdModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.BindBankPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;

/**
 * 绑定银行卡界面
 */

public class BindBankAty extends AbstractUserInfoWheelActivity<BindBankInterface<ResultModel<IsSettingPayPwdModel>>, BindBankPresenter> implements BindBankInterface<ResultModel<IsSettingPayPwdModel>> {

    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.et_card_no)
    EditText et_card_no;
    @BindView(R.id.et_bank_branch)
    EditText et_bank_branch;
    @BindView(R.id.ll_card_no)
    LinearLayout ll_card_no;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_code_tag)
    TextView tv_code_tag;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    /**
     * The running resend countdown, kept so that a new code or onDestroy can cancel it. It is null
     * before the first code arrives and after destroy.
     */
    private codeCountDownTimer timer;



    /**
     * Reads the auth_result extra again on every call, so the launching intent must carry it
     * before initView runs.
     */
    private AuthResultModel getAuthResult() {
        return (AuthResultModel) getIntent().getSerializableExtra("auth_result");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView so the ids resolve, and before initView,
        // which writes into the bound EditTexts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bankcard);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
        initData();
    }

    private void initView() {
        et_name.setText(getAuthResult().real_name);
        et_idcard.setText(getAuthResult().id_card);
        et_phone.setText(getAuthResult().phone_number);
    }

    private void initData() {
        // The bank list is requested only when a presenter exists; loadBankListSuccess later
        // appends the result to bk_list.
        if (mPst != null) {
            mPst.fetchServerForToken(RequestType.REQUEST_BANK_LIST);
        }
    }

    @Override
    protected void initPopView(View view, View item) {
    }

    @Override
    protected void confirm() {
    }

    /**
     * Preselects the first bank in bk_list as the default id and name. With a null or empty list,
     * strElementId and strElement keep whatever they held before.
     */
    @Override
    protected void initBankInfo() {
        if (bk_list != null && bk_list.size() > 0) {
            strElementId = bk_list.get(0).bank_id;
            strElement = bk_list.get(0).bank_name;
        }

    }

    @Override
    protected void setBankText(String mCurrentBankCity) {
        // The label is updated only when strElementId is non-empty; otherwise tv_bank keeps its
        // previous text.
        if (!strElementId.equals("")) {
            tv_bank.setText(mCurrentBankCity);
        }
    }

    @Override
    protected void setBankText2Null() {
        tv_bank.setText("");
    }

    /**
     * 起始方法实现抽象方法
     * 
     * @param strAddress
     */
    @Override
    protected void init2Text(String strAddress) {
        // Builds the label from strProvince and strCity and ignores the strAddress argument. If
        // isBelong4City holds, only the city suffix is added. If isBelong3District holds, the
        // province is shown bare. Otherwise the result is province plus the province suffix, then
        // city plus the city suffix; for example A and B give A省B市.
        if (isBelong4City(strProvince)) {
            tv_address.setText(strProvince + "市");
        } else if (isBelong3District(strProvince)) {
            tv_address.setText(strProvince);
        } else {
            tv_address.setText(strProvince + "省" + strCity + "市");
        }
    }

    @Override
    protected void init2TextNull() {
        tv_address.setText("");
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
    public BindBankPresenter createPresenter() {
        return new BindBankPresenter(this, this);
    }

    /**
     * The binder wires every id listed here to this one method, and the switch chooses the action
     * by view id. A cb_agreement click falls to default, because the checkbox toggles its own
     * state.
     */
    @OnClick({ R.id.tv_confirm, R.id.iv_back, R.id.ll_bank, R.id.rl_address, R.id.tv_send_code , R.id.cb_agreement,R.id.tv_agree,R.id.tv_agreement})
    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
        case R.id.tv_confirm:// 确认绑定
            // Required fields are checked top to bottom, and only the first empty one shakes. Each
            // text passes through TextUtils.noneTrimStr before the empty test. et_bank_branch is
            // not checked, so it may be sent empty.
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_name.getText()))) {
                ll_name.startAnimation(shakeAnim);
                return;
            }
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_idcard.getText()))) {
                ll_idcard.startAnimation(shakeAnim);
                return;
            }
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_card_no.getText()))) {
                ll_card_no.startAnimation(shakeAnim);
                return;
            }
            // tv_bank and tv_address are filled only by the popup callbacks, so an empty label
            // means no choice is currently shown.
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(tv_bank.getText()))) {
                ll_bank.startAnimation(shakeAnim);
                return;
            }
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(tv_address.getText()))) {
                rl_address.startAnimation(shakeAnim);
                return;
            }
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_phone.getText()))) {
                ll_phone.startAnimation(shakeAnim);
                return;
            }
            // No container for et_code is bound, so the tag label is what shakes.
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_code.getText()))) {
                tv_code_tag.startAnimation(shakeAnim);
                return;
            }
            if (!cb_agreement.isChecked()){
                new ToastUtils(this, "请同意支付协议");
                return;
            }
            // If the user is not logged in, the click does nothing more. The bank is sent as
            // strElementId, not as the label text, while the address is sent as the text shown on
            // its label.
            if (apps.isLogin()) {
                mPst.addParams2Bind(apps.user.id, TextUtils.noneTrimStr(et_name.getText()), TextUtils.noneTrimStr(et_idcard.getText()), TextUtils.noneTrimStr(et_card_no.getText()),
                        strElementId, TextUtils.noneTrimStr(tv_address.getText()), TextUtils.noneTrimStr(et_bank_branch.getText()), TextUtils.noneTrimStr(et_phone.getText()),
                        TextUtils.noneTrimStr(et_code.getText()));
                mPst.fetchServerForToken(RequestType.REQUEST_BIND_BANK);
            }
            break;
        case R.id.iv_back:// 返回
            finish();
            break;
        case R.id.ll_bank: // 选择银行卡
            init2Popup(v);
            break;
        case  R.id.rl_address:
            popupChoiceDistrict(v);
            break;
        case R.id.tv_send_code:// 发送验证码
            // Sending a code needs only a phone number. The button is disabled and relabeled
            // before the request, so further taps cannot send again until loadCodeFail or the
            // countdown's onFinish re-enables it.
            if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_phone.getText()))){
                ll_phone.startAnimation(shakeAnim);
                return;
            }
            setEnable(tv_send_code, false);
            tv_send_code.setText(getString(R.string.code_sending));
            mPst.addParams2Code(TextUtils.noneTrimStr(et_phone.getText()));
            mPst.fetchServerForToken(RequestType.REQUEST_BIND_BANK_CODE);
            break;
        case R.id.tv_agree:// 协议打勾
            // Tapping the label toggles the checkbox, so the box and its text behave alike.
            cb_agreement.setChecked(!cb_agreement.isChecked());
            break;
        case R.id.tv_agreement:// 跳转到协议界面
            bundle = new Bundle();
            bundle.putString("m", "Shop_Api");
            bundle.putString("a", "bank_xieyi");
            gotoActivity(ProjectWebDataAty.class, bundle);
            break;
        default:
            break;
        }
    }

    @Override
    public void loadCodeSuccess(String message) {
        // The returned message is written straight into the code field. Any earlier countdown is
        // cancelled first, so two timers never write to tv_send_code at once. A 60000 ms countdown
        // with 1000 ms ticks labels the button from 59 downwards.
        et_code.setText(message);
        if (timer != null) {
            timer.cancel();
        }
        timer = new codeCountDownTimer(60000, 1000);
        timer.start();
    }

    private class codeCountDownTimer extends CountDownTimer {
        public codeCountDownTimer(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45800 ms remaining shows 45 in front of the resend
            // text.
            tv_send_code.setText(millisUntilFinished/1000 + getString(R.string.resend_of_send));
        }
        @Override
        public void onFinish() {
            // Restores the send label and makes the button clickable again once the countdown runs
            // out.
            tv_send_code.setText(getString(R.string.code_of_send));
            setEnable(tv_send_code, true);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise write to tv_send_code after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void loadCodeFail(String message) {
        // A failed code request re-enables the button right away and restores its label, so the
        // user can retry without waiting.
        setEnable(tv_send_code, true);
        new ToastUtils(this, message);
        tv_send_code.setText(getString(R.string.code_of_send));
    }

    @Override
    public void loadBankListSuccess(ResultModel<LinkedList<BankListModel>> model) {
        // Appends the fetched banks to bk_list without clearing it first.
        bk_list.addAll(model.data);
    }

    @Override
    public void loadBankListFail(String message) {
        new ToastUtils(this, message);
    }

    @Override
    public void showInfo2UI(ResultModel<IsSettingPayPwdModel> model) {
        loadingUtils.dismiss();
        // When is_set_paypwd equals "0", PayPwdFirstSettingAty is opened with request code 100. In
        // either case this screen then sets RESULT_OK and finishes.
        if(model.data.is_set_paypwd.equals("0")){
            gotoActivityForResult(PayPwdFirstSettingAty.class, null, 100);
        }
        setResult(Activity.RESULT_OK);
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
    public void hideLoading(String message) {
        // Closes the loading dialog and shows the presenter's message as a toast.
        loadingUtils.dismiss();
        new ToastUtils(this, message);
    }
}
