/*
 * Drives the withdrawal screen. The user picks a bank card, enters an amount and a verification
 * code, passes an account check, and then types a payment password to submit. Each server call is
 * two steps on the presenter mPst: an addParams2 method stores the parameters, then
 * fetchServerForToken sends a request of the given type. The presenter answers through the
 * DrawalCounterInterface callbacks below. Each edit of the amount re-requests the fee quote, and
 * its reply refreshes the balance, arrival time and fee tips, while bankInfo, the password popup,
 * its keypad and the countdown timer carry state between callbacks.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.talrevik.app.interfaces.DrawalCounterInterface;
import com.talrevik.app.model.AuthResultModel;
import com.talrevik.app.model.BankInfoModel;
import com.talrevik.app.model.DrawalFormatModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.DrawalFormalityPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.NumKeyPad;
import com.talrevik.app.views.PayPopupWindow;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 提现
 */
public class WithdrawalAty extends MVPBaseAty<DrawalCounterInterface<ResultModel<?>>, DrawalFormalityPresenter> implements DrawalCounterInterface<ResultModel<?>> {

    /**
     * Views are filled by ButterKnife.bind in onCreate, and none of them can be used before that
     * call.
     */
    @BindView(R.id.rl_choise_card)
    RelativeLayout rl_choise_card;//选择银行卡
    @BindView(R.id.tv_recharge_tag)
    TextView tv_recharge_tag;//提现到账银行卡
    @BindView(R.id.tv_arrival_time)
    TextView tv_arrival_time;//提现到账时间
    @BindView(R.id.tv_can_transfer_balance)
    TextView tv_can_transfer_balance;//可提现金额
    @BindView(R.id.et_transfer_out_balance)
    EditText et_transfer_out_balance;//提现金额
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;//确认提现
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.tv_withdrawal_record)
    TextView tv_withdrawal_record;//提现记录
    @BindView(R.id.tv_withdrawal_tips)
    TextView tv_withdrawal_tips;//提现提示
    @BindView(R.id.rl_arrival_time)
    RelativeLayout rl_arrival_time;//提现到账时间
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;//提现金额
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;//验证码
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;//发送验证码
    @BindView(R.id.et_code)
    EditText et_code;//验证码输入

    /**
     * Null until a card comes back from MyBankCardAty; sending a code and confirming both stop
     * while it is null.
     */
    private BankInfoModel bankInfo;//银行卡
    //请求码
    public static final int REQUEST_CODE = 1001;
    private PayPopupWindow payPopupWindow;//支付密码输入
    /**
     * Rebuilt on every initFeeTips call; its length marks the end of the second colored span.
     */
    private StringBuffer wdStr;//提现文字处理
    /**
     * Kept from the last password entry so that clearNum can reset the typed digits.
     */
    private NumKeyPad keyPad;//密码输入框，错误时需要清除密码
    /**
     * Held so onDestroy can cancel a countdown that is still running.
     */
    private codeCountDownTimer timeDown;//验证码倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Views must be bound before initView, which sets their text and adds a watcher.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
        // initData asks for the fee quote with an empty amount, so the balance and arrival time
        // appear on entry.
        initData();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch(){
        return true;
    }

    /**
     * 初始化
     */
    private void initView() {
        //初始化默认
        initFeeTips("N", "0", "0");
        //监控输入框的变化，处理当前的显示
        et_transfer_out_balance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            //更新文字提示
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends a new fee request with the
                // trimmed amount. When logged out, no request is sent and the tips keep their last
                // values.
                if (apps.isLogin()) {
                    mPst.addParams2formality(apps.user.id, s.toString().trim());
                    mPst.fetchServerForToken(RequestType.REQUEST_DRAWALS_COUNT);

                }

            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (apps.isLogin()) {
            mPst.addParams2formality(apps.user.id, "");
            mPst.fetchServerForToken(RequestType.REQUEST_DRAWALS_COUNT);

        }
    }

    /**
     * 标签赋值
     */
    private void initFeeTips(String drawals_times, String counter_fee, String actual_fee) {
        //文字提示
        wdStr = new StringBuffer();
        wdStr.append(getString(R.string.withdrawal_limit_1));
        wdStr.append(counter_fee);
        wdStr.append(getString(R.string.withdrawal_limit_2));
        wdStr.append(actual_fee);
        SpannableString wdSpan = new SpannableString(wdStr);
        // The two colored spans cover just the inserted fees. For example, if the first label has
        // 5 characters and counter_fee is "2", the first span is [5,6). If the second label has 4
        // characters and actual_fee is "10", the second span runs from 10 to the end at 12.
        wdSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.u_purple)), getString(R.string.withdrawal_limit_1).length(), getString(R.string.withdrawal_limit_1).length() + counter_fee.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        wdSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.u_purple)), getString(R.string.withdrawal_limit_1).length() + counter_fee.length() + getString(R.string.withdrawal_limit_2).length(), wdStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_withdrawal_tips.setText(wdSpan);
    }

    /**
     * presenter初始化，主要负责Model层数据处理
     */
    @Override
    public DrawalFormalityPresenter createPresenter() {
        return new DrawalFormalityPresenter(this, this);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rl_choise_card, R.id.tv_confirm, R.id.iv_back, R.id.tv_send_code, R.id.tv_withdrawal_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_send_code://发送验证码
                if (apps.isLogin()) {
                    // Without a chosen card there is no bank_id to send, so the card row shakes
                    // instead.
                    if (bankInfo == null) {
                        rl_choise_card.startAnimation(shakeAnim);
                        return;
                    }
                    mPst.addParams2SendCode(apps.user.id, bankInfo.bank_id);
                    //获取验证码
                    mPst.fetchServerForToken(RequestType.REQUEST_DRAWALS_CODE);
                }

                break;
            case R.id.tv_confirm://确认提现
                // Checks run in screen order: card, then amount, then code. The first missing one
                // shakes its row and stops the click.
                if (bankInfo == null) {
                    rl_choise_card.startAnimation(shakeAnim);
                    return;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_transfer_out_balance.getText()))) {
                    //抖动
                    rl_price.startAnimation(shakeAnim);
                    return;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_code.getText()))) {
                    rl_code.startAnimation(shakeAnim);
                    return;
                }
                //调起支付密码窗口
                if (apps.isLogin() && mPst != null) {
                    //验证实名认证
                    mPst.addParams2Check(apps.user.id, "");
                    // The reply arrives in checkSuccess or checkFail, and only a success there
                    // opens the password window.
                    mPst.fetchServerForToken(61);
                }
                break;
            case R.id.rl_choise_card://往选择银行卡界面跳转
                Bundle bundle = new Bundle();
                // The chosen card comes back through onActivityResult under REQUEST_CODE.
                bundle.putBoolean("click_to_detail", false);
                gotoActivityForResult(MyBankCardAty.class, bundle, REQUEST_CODE);
                break;
            case R.id.tv_withdrawal_record://提现记录
                gotoActivity(WithdrawalRecordAty.class, null);
                break;
        }
    }

    /**
     * 返回结果接受
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the card picker replaces bankInfo, so cancelling keeps the
        // earlier card. The label shows the name and last digits, for example a bank_last_num of
        // 1234 gives Name(1234).
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            bankInfo = (BankInfoModel) data.getSerializableExtra("bank_info");
            tv_recharge_tag.setText(bankInfo.bank_name + "(" + bankInfo.bank_last_num + ")");
        }
    }

    /**
     * 提现
     */
    public void gotoWithdrawal() {
        // Hides the check's loading first and then opens the password popup. The withdrawal itself
        // is sent only after a password is entered.
        loadingUtils.dismiss();
        payPopupWindow = PayPopupWindow.initPayPopopWindow(WithdrawalAty.this);
        payPopupWindow.setKeyBoardListener(new PayPopupWindow.KeyBoardListener() {
            @Override
            public void inputFinish(String pwd, NumKeyPad numKeyPad) {
                // Saved so that clearNum, called from hideLoading, can reset the digits typed
                // here.
                keyPad = numKeyPad;
                if (apps.isLogin()) {
                    // The amount and code are read again at submit time, so any edits made after
                    // the check are the values sent.
                    mPst.addParams2Drawals(apps.user.id, TextUtils.noneTrimStr(et_transfer_out_balance.getText()), TextUtils.noneTrimStr(et_code.getText()), bankInfo.bank_id, pwd);
                    mPst.fetchServerForToken(RequestType.REQUEST_DRAWALS);
                }

            }

            @Override
            public void inputCancel() {
                new ToastUtils(WithdrawalAty.this, "提现失败");
            }
        });
    }

    //检测
    @Override
    public void checkSuccess(ResultModel rst) {
        loadingUtils.dismiss();
        // Only code 0001 goes on to the password step. The other listed codes show a message and
        // some also open the screen that resolves them, while any unlisted code does nothing
        // beyond hiding the loading.
        if (StatusUtils.isEquels("0001", rst.code)) {
            //调起提现
            gotoWithdrawal();
        } else if (StatusUtils.isEquels("20094", rst.code)) {//未实名制认证
            new ToastUtils(this, getString(R.string.real_name_none));
            gotoActivity(AuthRealNameAty.class, null);
        } else if (StatusUtils.isEquels("40003", rst.code)) {//正在实名制认证
            new ToastUtils(this, getString(R.string.real_name_checking));
        } else if (StatusUtils.isEquels("40004", rst.code)) {//实名制认证失败
            new ToastUtils(this, getString(R.string.real_name_fail));
            gotoActivity(AuthRealNameAty.class, null);
        } else if (StatusUtils.isEquels("10033", rst.code)) {//未绑定银行卡
            new ToastUtils(this, getString(R.string.bank_bind));
            Bundle bundle = new Bundle();
            // BindBankAty always receives an AuthResultModel, a new empty one when the reply
            // carries no data.
            bundle.putSerializable("auth_result", rst.data != null ? (AuthResultModel) rst.data : new AuthResultModel());
            gotoActivity(BindBankAty.class, bundle);
        } else if (StatusUtils.isEquels("20070", rst.code)) {//支付密码未设置
            new ToastUtils(this, getString(R.string.paypwd_setting));
            gotoActivity(PayPwdFirstSettingAty.class, null);
        }
    }

    @Override
    public void checkFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void counterFeeSuccess(ResultModel<?> resultModel) {

        // The cast relies on the fee request's reply data being a DrawalFormatModel.
        DrawalFormatModel dfModel = (DrawalFormatModel) resultModel.data;
        tv_can_transfer_balance.setText(dfModel.balance);
        tv_arrival_time.setText(dfModel.arrival_time);

        //文字处理
        initFeeTips("N", dfModel.counter_fee, dfModel.actual_fee);
    }

    @Override
    public void counterFeeFail(String msg) {
        new ToastUtils(this, msg);
    }

    @Override
    public void codeOfSending() {
        // Disabled while the request is in flight so the code cannot be requested twice.
        // sendCodeFail or the timer's onFinish enables it again.
        setEnable(tv_send_code, false);
        tv_send_code.setText(getString(R.string.code_sending));
    }

    @Override
    public void sendCodeSuccess(String code) {
        // The code returned by the presenter is filled in for the user.
        et_code.setText(code);
        //设置倒计时
        timeDown = new codeCountDownTimer(60000, 1000);
        timeDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to views after the activity is gone.
        if (timeDown != null) {
            timeDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void sendCodeFail(String msg) {
        // Re-enables the button so another code can be requested.
        setEnable(tv_send_code, true);
    }


    //提现成功
    @Override
    public void showInfo2UI(ResultModel<?> resultModel) {
        loadingUtils.dismiss();
        payPopupWindow.dismiss();
        new ToastUtils(this, "已提交至银行处理");
        //返回至上一个界面
        setResult(RESULT_OK);
        // RESULT_OK is set before closing, so the screen that opened this one can tell a
        // withdrawal was submitted.
        finish();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
        // Resets the typed password so a retry starts from an empty keypad, then closes the popup.
        clearNum();
        payPopupWindow.dismiss();

    }

    /**
     * 清除数据
     */
    private void clearNum() {
        // keyPad stays null until the first password entry, so there is nothing to reset before
        // then.
        if (keyPad != null) {
            keyPad.formatNumber();
        }
    }

    /**
     * 内部类.验证码倒计时
     */
    private class codeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public codeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left followed by the resend label. For example, 42500 ms
            // left shows 42.
            tv_send_code.setText(millisUntilFinished / 1000 + getString(R.string.resend_of_send));
        }

        @Override
        public void onFinish() {
            // Puts back the normal label and enables the button so a new code can be sent.
            tv_send_code.setText(getString(R.string.code_of_send));
            setEnable(tv_send_code, true);
        }
    }
}
