/*
 * Drives an online account recharge screen: the user types an amount, picks a payment method and
 * taps pay. The path runs from onCreateView, which binds views and defaults the method to wepay,
 * to the presenter. It sends the uid, amount and method tag, requests a token, and hands order
 * parameters back through showOrderToPaySuccess. That method dispatches on currentMethod to the
 * Alipay or WeChat payment helpers, after registering this fragment as the static listener of the
 * matching result activity. Payment outcomes come back through the listener callbacks, which show
 * toasts, open the result or record screens, and close tracked activities. currentMethod and
 * tv_pay's tag are shared state, set together by choisePayMethod and read later when paying.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.AlipayResultActivity;
import com.talrevik.app.activities.userCenterActivities.RechangeRecordAty;
import com.talrevik.app.interfaces.PayOrderInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.UnionPayPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.wxapi.WXPayEntryActivity;
import com.pay.utils.alipay.AlipayUtils;
import com.pay.utils.wepay.WePayUtils;
import com.prinevo.refresh.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线充值
 */

public class RechargeOnlineFragment extends MVPFragment<PayOrderInterface<ResultModel>, UnionPayPresenter>
        implements PayOrderInterface<ResultModel>, AlipayUtils.AlipayListener
        , WePayUtils.WepayListener, WXPayEntryActivity.SureClickListener, AlipayResultActivity.SureClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are only usable after it.
     */
    @BindView(R.id.cb_alipay)
    RadioButton cb_alipay;
    @BindView(R.id.cb_unionpay)
    RadioButton cb_unionpay;
    @BindView(R.id.cb_wepay)
    RadioButton cb_wepay;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.et_receive_price)
    EditText et_receive_price;
    @BindView(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @BindView(R.id.rl_wepay)
    RelativeLayout rl_wepay;
    @BindView(R.id.rl_unionpay)
    RelativeLayout rl_unionpay;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;

    @BindView(R.id.v_line_pay)
    LinearLayout v_line_pay;

    private View onlineRechargeView;
    /**
     * Replaced by "wepay" in initView before any click; showOrderToPaySuccess only acts on
     * "alipay", "wepay" or "unionpay", so the initial "1" would match no case.
     */
    public String currentMethod = "1";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onlineRechargeView = inflater.inflate(R.layout.fragment_recharge_online, null);
        // Binding has to precede initView, which immediately reads and changes the bound views.
        ButterKnife.bind(this, onlineRechargeView);
        initView();
        initData();
        return onlineRechargeView;
    }


    /**
     * onClick reads the "uid" entry from this bundle when building the order.
     */
    public Bundle getArgs() {
        return getArguments();
    }

    @Override
    public UnionPayPresenter createPresenter() {
        // The presenter reports back through this fragment's PayOrderInterface methods.
        return new UnionPayPresenter(getActivity(), this);
    }

    private void initView() {
        // With this default, currentMethod is "wepay" and tv_pay's tag is "2" before the user
        // touches anything.
        choisePayMethod("wepay");

        v_line_pay.setVisibility(View.GONE);
        rl_unionpay.setVisibility(View.GONE);
        // Registers on the shared AlipayUtils instance so Alipay outcomes reach paying,
        // paySuccess, payFail and payException.
        AlipayUtils.getInstance(getActivity()).setAlipayListener(this);
    }

    private void initData() {

    }

    @OnClick({R.id.cb_alipay, R.id.rl_alipay, R.id.cb_wepay, R.id.rl_wepay, R.id.cb_unionpay, R.id.rl_unionpay, R.id.tv_pay})
    public void onClick(View view) {
        // Each payment row and its radio button share a case, so tapping either selects the same
        // method.
        switch (view.getId()) {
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
            case R.id.tv_pay:
                // With no amount entered, the price row shakes and nothing is sent to the server.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_receive_price.getText()))) {
                    rl_price.startAnimation(shakeAnim);
                    break;
                }
                // When the presenter is null the tap does nothing; otherwise the loading dialog
                // stays up until hideLoading, getTokenSuccess or showOrderToPaySuccess dismisses
                // it.
                if (mPst != null) {
                    loadingUtils.show();
                    // The tag comes from choisePayMethod; the unionpay branch does not set it. So
                    // choosing alipay and then unionpay sends "1" while currentMethod is
                    // "unionpay".
                    mPst.addParams2Order(getArgs().getString("uid"), TextUtils.noneTrimStr(et_receive_price.getText()), tv_pay.getTag().toString());
                    mPst.fetchServerForToken(48);
                }

                break;
        }
    }

    /**
     * Keeps the three radio buttons mutually exclusive by hand; an unrecognised method string
     * still updates currentMethod but changes no button or tag.
     */
    private void choisePayMethod(String method) {
        currentMethod = method;
        switch (method) {
            case "alipay":
                cb_alipay.setChecked(true);
                cb_wepay.setChecked(false);
                cb_unionpay.setChecked(false);
                tv_pay.setTag("1");
                break;
            case "wepay":
                cb_alipay.setChecked(false);
                cb_wepay.setChecked(true);
                cb_unionpay.setChecked(false);
                tv_pay.setTag("2");
                break;
            case "unionpay":
                cb_alipay.setChecked(false);
                cb_wepay.setChecked(false);
                cb_unionpay.setChecked(true);
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String s) {
        // Used as the presenter's failure and finish path: closes the loading dialog and shows the
        // presenter's message.
        loadingUtils.dismiss();
        new ToastUtils(getActivity(), s);
    }

    //生成订单成功，获取到支付参数
    @Override
    public void showOrderToPaySuccess(JSONObject s) {
        loadingUtils.dismiss();
        // alipay and wepay start the client payment with the returned JSON; unionpay instead shows
        // loading again and asks the presenter for another token with 50.
        switch (currentMethod) {
            case "alipay":
                try {
                    // Registered before pay so the Alipay result activity can call back into this
                    // fragment when the user confirms.
                    AlipayResultActivity.setSureClickListener(this);
                    AlipayUtils.getInstance(getActivity()).pay(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException from building the Alipay request only produces this toast;
                    // no result screen is opened.
                    new ToastUtils(getActivity(), "支付环境异常");
                }
                break;
            case "wepay":
                WXPayEntryActivity.setSureClickListener(this);
                WePayUtils.getInstance(getActivity()).toPay(s);
                break;
            case "unionpay":
                if (mPst != null) {
                    loadingUtils.show();
                    mPst.fetchServerForToken(50);
                }
                break;
        }
    }

    @Override
    public void getTokenSuccess(String s) {
        // Only closes the loading dialog opened in onClick or in the unionpay branch.
        loadingUtils.dismiss();
    }

    @Override
    public void getVersion(String s) {

    }

    @Override
    public void paying() {
        new ToastUtils(getActivity(), "支付结果确认中");
    }

    @Override
    public void paySuccess() {
        // Success code 0 opens the result activity; see payResult.
        payResult(0, "");
    }

    @Override
    public void payException() {
        new ToastUtils(getActivity(), "需要配置PARTNER | RSA_PRIVATE| SELLER");
    }

    @Override
    public void payFail() {
        // Failure code 1 opens the result activity, whereas payFail(String) below only shows a
        // toast.
        payResult(1, "");
    }

    @Override
    public void payException(String s) {
        new ToastUtils(getActivity(), s);
    }

    @Override
    public void payFail(String s) {
        new ToastUtils(getActivity(), s);
    }

    /**
     * @param result_code 成功0，失败1
     */
    private void payResult(int result_code, String result_tip) {
        // The result activity receives result_code (0 success, 1 failure) and result_tips; every
        // caller here passes an empty tip.
        Bundle _bundle = new Bundle();
        _bundle.putInt("result_code", result_code);
        _bundle.putString("result_tips", result_tip);
        gotoActivity(AlipayResultActivity.class, _bundle);
    }

    @Override
    public void sureWePayClick() {
        // Opens the recharge record screen but, unlike sureAlipayClick, does not finish the
        // tracked activities.
        gotoActivity(RechangeRecordAty.class, null);
    }

    @Override
    public void payWePayCallbackSuccess(TextView tv) {
        new ToastUtils(getActivity(), "账户充值成功！");
        // Writes the formatted tip into the result activity's TextView, then closes every activity
        // AppManager tracks.
        tv.setText(getString(R.string.pay_result_tip, "账户充值成功！"));
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void payWePayCallbackFail(TextView tv) {
        new ToastUtils(getActivity(), "账户充值失败！");
        tv.setText(getString(R.string.pay_result_tip, "账户充值失败！"));
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void sureAlipayClick() {
        gotoActivity(RechangeRecordAty.class, null);
        // Starts the record screen first, then finishes all tracked activities.
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void payAlipayCallbackSuccess(TextView tv) {
        new ToastUtils(getActivity(), "账户充值成功！");
        tv.setText(getString(R.string.pay_result_tip, "账户充值成功！"));
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void payAlipayCallbackFail(TextView tv, String msg) {
        new ToastUtils(getActivity(), "账户充值失败！");
        // An empty msg falls back to the generic failure text; for example "" shows 账户充值失败！, while
        // any other msg is shown as given.
        tv.setText(getString(R.string.pay_result_tip, msg.equals("") ? "账户充值失败！" : msg));
        AppManager.getInstance().finishAllActivity();
    }
}
