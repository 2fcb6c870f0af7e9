/*
 * Checkout screen for a set of support returns. It reads a SupportResultModel from the intent
 * extra support_result, lists each returns row with an editable remark, and shows the balance,
 * total and an optional delivery address. The user picks one of four pay methods, held in
 * currentMethod, which is read both when confirm is pressed and when the presenter reports
 * success. The balance method first checks the pay password and then takes the password from a
 * PayPopupWindow keypad for the pay request. The alipay and wepay methods send the request
 * directly and hand the returned JSON to the matching pay utility, whose outcomes come back
 * through the listener callbacks at the end of the class.
 */
package com.talrevik.app.activities.detailActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userCenterActivities.ManageReceiptAddressAty;
import com.talrevik.app.activities.userCenterActivities.MyOrderActy;
import com.talrevik.app.activities.userCenterActivities.PayPwdFirstSettingAty;
import com.talrevik.app.activities.userCenterActivities.RechargeAty;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.interfaces.SupportPayInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.RModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.ReturnsPayListModel;
import com.talrevik.app.model.SupportResultModel;
import com.talrevik.app.preseneter.projectPresenter.SupportPayPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.CustomListView;
import com.talrevik.app.views.NumKeyPad;
import com.talrevik.app.views.PayPopupWindow;
import com.talrevik.app.wxapi.WXPayEntryActivity;
import com.pay.utils.alipay.AlipayUtils;
import com.pay.utils.wepay.WePayUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持页支付回报订单
 */
public class ReturnsPayAty extends MVPBaseAty<SupportPayInterface<ResultModel>, SupportPayPresenter> implements SupportPayInterface<ResultModel>, AlipayUtils.AlipayListener, WePayUtils.WepayListener
        , WXPayEntryActivity.SureClickListener, AlipayResultActivity.SureClickListener {
    
    @BindView(R.id.clv_data)
    CustomListView clv_data;
    @BindView(R.id.tv_total_returns_price)
    TextView tv_total_returns_price;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.et_wechat_no)
    EditText et_wechat_no;
    @BindView(R.id.tv_words_num)
    TextView tv_words_num;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.cb_manyupay)
    RadioButton cb_manyupay;
    @BindView(R.id.rl_manyupay)
    RelativeLayout rl_manyupay;
    @BindView(R.id.cb_alipay)
    RadioButton cb_alipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @BindView(R.id.cb_wepay)
    RadioButton cb_wepay;
    @BindView(R.id.rl_wepay)
    RelativeLayout rl_wepay;
    @BindView(R.id.cb_unionpay)
    RadioButton cb_unionpay;
    @BindView(R.id.rl_unionpay)
    RelativeLayout rl_unionpay;
    @BindView(R.id.v_line_pay)
    LinearLayout v_line_pay;
    @BindView(R.id.tv_confirm_pay)
    TextView tv_confirm_pay;
    @BindView(R.id.v_line)
    LinearLayout v_line;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address_tag)
    TextView tv_address_tag;
    @BindView(R.id.rl_choise_address)
    RelativeLayout rl_choise_address;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Chosen delivery address. Null means none is chosen yet: confirm is then blocked when the
     * model needs an address, and otherwise an empty addr_id is sent.
     */
    private ManageAddressModel addr;
    /**
     * Created in gotoPay, which only the balance method reaches; clearNum and paySuccess for
     * method 1 dismiss it.
     */
    private PayPopupWindow payPopupWindow;
    /**
     * REQUEST_CODE goes with the address picker request, and it must match together with
     * RESULT_CODE in onActivityResult before a returned address is taken.
     */
    public static final int REQUEST_CODE = 10000;
    public static final int RESULT_CODE = 10001;
    public String currentMethod = "1"; // default
    /**
     * Reused buffer for toJsonByReturnsInfo; it is cleared at the start of each call so a repeated
     * pay attempt never carries rows from the previous one.
     */
    private LinkedList<RModel> rmList = new LinkedList<>();
    /**
     * Captured from the popup once a password has been entered and null until then, which is how
     * clearNum knows there is a keypad to reset.
     */
    private NumKeyPad keyPad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks up the layout's
        // ids. initView must come after it because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choise_returns_address);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    /**
     * Reads the support_result extra on every call; everything the screen shows and sends comes
     * from this model.
     */
    private SupportResultModel<ManageAddressModel> getSupportModel(){
        return (SupportResultModel<ManageAddressModel>)getIntent().getSerializableExtra("support_result");
    }

    private void initView() {
        AppManager.getInstance().addActivity(this);
        // The unionpay row and its divider are hidden, so method 4 cannot be picked by tapping;
        // confirm acts only on methods 1, 2 and 3.
        v_line_pay.setVisibility(View.GONE);
        rl_unionpay.setVisibility(View.GONE);
        tv_balance.setText("¥" + getSupportModel().balance);
        tv_total_returns_price.setText(getSupportModel().total_price);
        initData();
        // A default address counts only if it exists and has a non-empty addr_id. Otherwise the
        // screen starts with no address and only the picker row visible.
        if(getSupportModel().default_addr != null && !getSupportModel().default_addr.addr_id.equals("")){
            initAddrView(false);
            addr = (ManageAddressModel)getSupportModel().default_addr;
            tv_name.setText(addr.addr_name);
            tv_phone.setText(addr.addr_call);
            tv_wechat.setText(addr.addr_wechat);
            tv_address.setText(addr.addr_location);
        }else{
            initAddrView(true);
        }
        // The screen starts on the wepay method, so currentMethod is 3 until the user picks
        // another.
        choisePayMethod("wepay");
        currentMethod = "3";
        checkWordsNum();
        // This activity becomes the listener of the pay utilities returned by getInstance, so
        // their outcomes reach the callbacks below.
        AlipayUtils.getInstance(this).setAlipayListener(this);
        WePayUtils.getInstance(this).setWepayListener(this);
    }

    /**
     * isNull true hides the divider and the address details. The picker row stays visible either
     * way, so an address can always be chosen or changed.
     */
    private void initAddrView(boolean isNull) {
        v_line.setVisibility(isNull ? View.GONE : View.VISIBLE);
        ll_address.setVisibility(!isNull ? View.VISIBLE : View.GONE);
        rl_choise_address.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Rows come straight from support_returns_info, and each row's remark field writes back
        // into that list.
        clv_data.setAdapter(new PayOrderReturnsAdapter(this, getSupportModel().support_returns_info));
        if(getSupportModel().support_returns_info != null && getSupportModel().support_returns_info.size() <= 0){
        }
        // When need_addr says no address is required, the address tag and row are hidden and
        // confirm skips the address check.
        if(!getSupportModel().isNeedAddr(getSupportModel().need_addr)){
            tv_address_tag.setVisibility(View.GONE);
            rl_address.setVisibility(View.GONE);
        }
    }

    @Override
    public SupportPayPresenter createPresenter() {
        return new SupportPayPresenter(this, this);
    }

    @OnClick({R.id.rl_address, R.id.iv_back, R.id.tv_join_agreement, R.id.rl_choise_address, R.id.tv_limit_balance_desc, R.id.rl_manyupay, R.id.tv_confirm_pay
            , R.id.rl_wepay
            , R.id.rl_alipay
            , R.id.rl_unionpay
            , R.id.cb_manyupay
            , R.id.cb_alipay
            , R.id.cb_wepay
            , R.id.cb_unionpay
    })
    public void onClick(View view) {
        // One handler serves every clickable view and dispatches on the view id; only branches
        // that open another screen fill the bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join_agreement:
                bundle.putString("m", "Shop_Api");
                bundle.putString("a", "together_agreement");
                gotoActivity(ProjectWebDataAty.class, bundle);
                break;
            case R.id.rl_choise_address:
                // The picker opens in choose mode, and its answer arrives in onActivityResult
                // under REQUEST_CODE.
                bundle.putBoolean("is_choose_addr", true);
                gotoActivityForResult(ManageReceiptAddressAty.class, bundle, REQUEST_CODE);
                break;
            case R.id.tv_limit_balance_desc:
                bundle.putString("m", "Shop_Api");
                bundle.putString("a", "quota_explain");
                gotoActivity(ProjectWebDataAty.class, bundle);
                break;
            case R.id.rl_manyupay:
            case R.id.cb_manyupay:
                choisePayMethod("manyupay");
                break;
            case R.id.tv_confirm_pay:
                // A remark field still focused hands what was typed to its row.
                if (getWindow().getCurrentFocus() != null) {
                    getWindow().getCurrentFocus().clearFocus();
                }
                // Nothing happens for a logged-out user.
                if(apps.isLogin()){
                    if(getSupportModel().isNeedAddr(getSupportModel().need_addr) && addr == null){
                        // A required but missing address shakes the picker row and returns before
                        // any request is made.
                        rl_choise_address.startAnimation(shakeAnim);
                        return;
                    }
                    switch (currentMethod){
                        case "1":
                            // Both strings are parsed as doubles. For example, a total of 120.00
                            // against a balance of 100.50 shows a toast and opens RechargeAty. A
                            // total of 80 against the same balance asks the presenter to check the
                            // trade password (request 61), and the answer arrives in checkSuccess.
                            if(Double.parseDouble(getSupportModel().total_price) <= Double.parseDouble(getSupportModel().balance)){
                                if(mPst != null){
                                    mPst.addParams2Check(apps.user.id, "trade_password");
                                    mPst.fetchServerForToken(61);
                                }
                            }else{
                                new ToastUtils(this, "余额不足，前往充值");
                                gotoActivity(RechargeAty.class, null);
                            }
                            break;
                        // Methods 2 and 3 send the pay request (38) at once with an empty
                        // password, and the response comes back in paySuccess(JSONObject). Any
                        // other method value makes no request.
                        case "2":
                        case "3":
                            if(apps.isLogin()){
                                mPst.addParams2Pay(apps.user.id, getSupportModel().pobj_id, addr == null?"":addr.addr_id, toJsonByReturnsInfo(), TextUtils.noneTrimStr(et_wechat_no.getText()), currentMethod, "");
                                mPst.fetchServerForToken(38);
                            }
                            break;
                    }
                }
                break;
            case R.id.rl_wepay:
            case R.id.cb_wepay:
                choisePayMethod("wepay");
                break;
            case R.id.rl_alipay:
            case R.id.cb_alipay:
                choisePayMethod("alipay");
                break;
            case R.id.rl_unionpay:
            case R.id.cb_unionpay:
                choisePayMethod("unionpay");
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a live count of et_wechat_no's characters against a limit of 100.
     */
    private void checkWordsNum(){
        et_wechat_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 99 characters the counter reads 99/100 in gray, and at exactly 100 it turns
                // purple. At 101 or more the counter shakes and keeps its last text.
                if(s.length() <= 100){
                    if(s.length() == 100){
                        tv_words_num.setTextColor(getResources().getColor(R.color.u_purple));
                    }else{
                        tv_words_num.setTextColor(getResources().getColor(R.color.u_gray));
                    }
                    tv_words_num.setText(s.length() + "/100");
                }else{
                    tv_words_num.startAnimation(shakeAnim);
                }
            }
        });
    }

    /**
     * Maps a method name to currentMethod (manyupay 1, alipay 2, wepay 3, unionpay 4) and checks
     * only the matching radio button; an unknown name changes nothing.
     */
    private void choisePayMethod(String choiseStr) {
        switch (choiseStr){
            case "manyupay":
                currentMethod = "1";
                cb_manyupay.setChecked(true);
                cb_alipay.setChecked(false);
                cb_wepay.setChecked(false);
                cb_unionpay.setChecked(false);
                break;
            case "alipay":
                currentMethod = "2";
                cb_manyupay.setChecked(false);
                cb_alipay.setChecked(true);
                cb_wepay.setChecked(false);
                cb_unionpay.setChecked(false);
                break;
            case "wepay":
                currentMethod = "3";
                cb_manyupay.setChecked(false);
                cb_alipay.setChecked(false);
                cb_wepay.setChecked(true);
                cb_unionpay.setChecked(false);
                break;
            case "unionpay":
                currentMethod = "4";
                cb_manyupay.setChecked(false);
                cb_alipay.setChecked(false);
                cb_wepay.setChecked(false);
                cb_unionpay.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over the returns rows. Each row shows a title line, a price and a remark field whose
     * text is saved back into the model row when the field loses focus.
     */
    public class PayOrderReturnsAdapter extends LBaseAdapter<ReturnsPayListModel, PayReturnsViewHolder> {

        public PayOrderReturnsAdapter(Context context, List<ReturnsPayListModel> orderReturnsModels) {
            super(context, orderReturnsModels);
        }

        @Override
        public void onBindingDataBefore(View convertView, PayReturnsViewHolder viewHolder, int position, ReturnsPayListModel returnsPayListModel) {

        }

        @Override
        public PayReturnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PayReturnsViewHolder(inflatView(R.layout.item_pay_returns_list));
        }

        @Override
        public void onBindingData(View convertView, PayReturnsViewHolder viewHolder, final int position, ReturnsPayListModel returnsPayListModel) {
            // Title example: name Mug, number 2 and postage 5 give Mug, tabs, ×, 2, then tabs, +
            // and the postage note. Postage of 0 or less leaves the postage part out, and a
            // postage that is not a number makes parseDouble throw.
            StringBuffer sb = new StringBuffer();
            sb.append(returnsPayListModel.returns_name);
            sb.append("\t\t\t×\t");
            sb.append(returnsPayListModel.number);
            if(Double.parseDouble(returnsPayListModel.postage) > 0){
                sb.append("\t\t+\t\t");
                sb.append("邮费: " + returnsPayListModel.postage + " 元");
            }
            viewHolder.tv_returns_title.setText(sb.toString());
            viewHolder.tv_price.setText(returnsPayListModel.returns_price);
            // The listener is replaced on each bind and finds its row through the tag at the
            // moment focus is lost, not through position, so it follows whatever row the field was
            // last bound to.
            viewHolder.et_mark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText et = (EditText) v;
                    if (!hasFocus) {
                        // On losing focus, the row this field is bound to gets the field text.
                        getSupportModel().support_returns_info.get((Integer) v.getTag()).remark = TextUtils.noneTrimStr(et.getText());
                    }
                }
            });
            // Focus is cleared before setText: a recycled field hands what was typed to its
            // previously bound row, then takes this row's value.
            viewHolder.et_mark.clearFocus();
            // The tag changes only after clearFocus, so the save triggered there still targets the
            // old row index.
            viewHolder.et_mark.setTag(position);
            viewHolder.et_mark.setText(returnsPayListModel.remark);
        }
    }

    public class PayReturnsViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_returns_title)
        public TextView tv_returns_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.et_mark)
        public EditText et_mark;

        public PayReturnsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the JSON array sent with the pay request: one RModel per returns row, in list order,
     * carrying its returns_id as priceid, its number and its remark.
     */
    protected String toJsonByReturnsInfo() {
        rmList.clear();
        for (ReturnsPayListModel returnsPay : getSupportModel().support_returns_info) {
            RModel rm = new RModel();
            rm.priceid = returnsPay.returns_id;
            rm.number = returnsPay.number;
            rm.remark = returnsPay.remark;
            rmList.add(rm);
        }
        Gson gson = new Gson();
        return gson.toJson(rmList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves the current address as it is.
        if(REQUEST_CODE == requestCode && RESULT_CODE == resultCode){
            addr = (ManageAddressModel)data.getSerializableExtra("address");
            // A null address extra clears addr and hides the address details.
            initAddrView(addr == null);
            if(addr != null){
                tv_name.setText(addr.addr_name);
                tv_phone.setText(addr.addr_call);
                tv_wechat.setText(addr.addr_wechat);
                tv_address.setText(addr.addr_location);
            }
        }
    }

    /**
     * Called from checkSuccess once the password check passes; it opens the password popup.
     * inputFinish sends the balance pay request with the typed password and keeps the keypad so a
     * failure can reset it.
     */
    public void gotoPay(){
        loadingUtils.dismiss();
        payPopupWindow = PayPopupWindow.initPayPopopWindow(this);
        payPopupWindow.setKeyBoardListener(new PayPopupWindow.KeyBoardListener() {
            @Override
            public void inputFinish(String currentStr, NumKeyPad keyPad) {
                ReturnsPayAty.this.keyPad = keyPad;
                if(apps.isLogin()){
                    mPst.addParams2Pay(apps.user.id, getSupportModel().pobj_id, addr == null?"":addr.addr_id, toJsonByReturnsInfo(), TextUtils.noneTrimStr(et_wechat_no.getText()), currentMethod, currentStr);
                    mPst.fetchServerForToken(38);
                }
            }

            @Override
            public void inputCancel() {
                // Closing the popup without finishing input only shows a failure toast; nothing is
                // sent.
                new ToastUtils(ReturnsPayAty.this, "支付失败");
            }
        });
    }

    @Override
    public void checkSuccess(ResultModel rst) {
        loadingUtils.dismiss();
        // Code 0001 continues to the password popup, and code 20070 sends the user to set a pay
        // password first. Any other code only dismisses the loading.
        if(StatusUtils.isEquels("0001", rst.code)){
            gotoPay();
        }else if(StatusUtils.isEquels("20070", rst.code)){
            new ToastUtils(this, getString(R.string.paypwd_setting));
            gotoActivity(PayPwdFirstSettingAty.class, null);
        }
    }

    @Override
    public void checkFail(String code) {
        loadingUtils.dismiss();
        new ToastUtils(this, code);
    }

    @Override
    public void paySuccess(JSONObject json) {
        loadingUtils.dismiss();
        // Handles the answer to request 38 according to currentMethod. Method 1 is treated as
        // paid: it closes the popup, opens MyOrderActy and calls finishAllActivity. Methods 2 and
        // 3 pass the JSON to the alipay or wepay utility, and no branch handles method 4.
        switch (currentMethod){
            case "1":
                payPopupWindow.dismiss();
                new ToastUtils(this, "支付成功，跳转我的订单");
                gotoActivity(MyOrderActy.class, null);
                AppManager.getInstance().finishAllActivity();
                break;
            case "2":
                try{
                    // The result screen's listener is set before paying so that its confirm button
                    // reaches sureAlipayClick. A JSONException from the payload shows an error
                    // toast instead.
                    AlipayResultActivity.setSureClickListener(this);
                    AlipayUtils.getInstance(this).pay(json);
                }catch (JSONException e){
                    e.printStackTrace();
                    new ToastUtils(this, "支付环境异常");
                }
                break;
            case "3":
                // The same order applies to wepay: WXPayEntryActivity gets this listener before
                // toPay starts.
                WXPayEntryActivity.setSureClickListener(this);
                WePayUtils.getInstance(this).toPay(json);
                break;

        }

    }

    @Override
    public void checkPayPwdFail(String hintMsg) {
        loadingUtils.dismiss();
        // A rejected password resets the keypad and closes the popup through clearNum, so confirm
        // can be pressed again.
        new ToastUtils(this, hintMsg);
        clearNum();
    }

    @Override
    public void showInfo2UI(ResultModel rModel) {

    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String errorMsg) {
        // Any failed request also ends here, so the same keypad reset applies when a password had
        // been entered.
        loadingUtils.dismiss();
        new ToastUtils(this, errorMsg);
        clearNum();
    }

    private void clearNum(){
        // keyPad is set only after a password was entered in the popup, so for methods 2 and 3
        // this does nothing.
        if(keyPad != null){
            keyPad.formatNumber();
            payPopupWindow.dismiss();
        }
    }

    @Override
    public void getVersion(String version) {

    }

    /**
     * alipay callback
     */
    @Override
    public void paying() {
        new ToastUtils(this, "支付结果确认中");
    }

    @Override
    public void paySuccess() {
        // The no-argument paySuccess and payFail come from the pay utility, not the presenter.
        // They open AlipayResultActivity with result_code 0 or 1 and empty result_tips.
        payResult(0, "");
    }

    @Override
    public void payException() {
        new ToastUtils(this, "需要配置PARTNER | RSA_PRIVATE| SELLER");
    }

    @Override
    public void payFail() {
        payResult(1, "");
    }

    @Override
    public void payException(String errorMsg) {
        new ToastUtils(this, errorMsg);
    }

    @Override
    public void payFail(String hint) {
        new ToastUtils(this, hint);
    }

    // 0：成功 1：失败
    private void payResult(int code, String result){
        // The code and tips travel as extras; both callers here send empty tips.
        Bundle bundle = new Bundle();
        bundle.putInt("result_code", code);
        bundle.putString("result_tips", result);
        gotoActivity(AlipayResultActivity.class, bundle);
    }

    /**
     * wepay callback
     */
    @Override
    public void sureWePayClick() {
        // Confirming on a result screen takes the user to the order list.
        gotoActivity(MyOrderActy.class, null);
    }

    @Override
    public void payWePayCallbackSuccess(TextView tv_pay_resutlt) {
        tv_pay_resutlt.setText(getString(R.string.pay_result_tip, "订单支付成功！"));
    }

    @Override
    public void payWePayCallbackFail(TextView tv_pay_resutlt) {
        tv_pay_resutlt.setText(getString(R.string.pay_result_tip, "订单支付失败！"));
    }

    /**
     * alipay callback
     */
    @Override
    public void sureAlipayClick() {
        gotoActivity(MyOrderActy.class, null);
    }

    @Override
    public void payAlipayCallbackSuccess(TextView tv_pay_resutlt) {
        tv_pay_resutlt.setText(getString(R.string.pay_result_tip, "订单支付成功！"));
    }

    @Override
    public void payAlipayCallbackFail(TextView tv_pay_resutlt, String tips) {
        // Empty tips fall back to the fixed failure text; otherwise the given tips are shown in
        // the pay_result_tip format.
        tv_pay_resutlt.setText(getString(R.string.pay_result_tip, tips.equals("") ? "订单支付失败！" : tips));
    }
}
