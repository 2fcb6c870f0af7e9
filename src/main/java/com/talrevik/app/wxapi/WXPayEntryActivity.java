/*
 * Shows the outcome of a WeChat Pay request: onCreate and onNewIntent hand each incoming intent to
 * the WeChat API, which calls back onResp. onResp ignores responses that are not payments, records
 * success in paid, triggers the wallet screen's refresh handler on success and passes the result
 * text view to the static listener. A click on back or finish then closes every activity
 * AppManager tracks, and only finish after a successful payment calls the listener's
 * sureWePayClick.
 */
package com.talrevik.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userCenterActivities.MyVolletAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页
 * WeChat opens this screen with the payment's result. errCode 0 is paid; anything else, -2
 * (cancelled) included, is not. The caller's listener words the result and handles the finish.
 */
public class WXPayEntryActivity extends MVPBaseAty implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Static, like AlipayResultActivity's: it stays set until setSureClickListener replaces it.
     */
    public static SureClickListener listeners;
    private IWXAPI api;
    private TextView tv_pay_tips;
    private boolean paid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        addSwipeFinishLayout();
        // Registered with AppManager so finishAllActivity in onClick closes this screen along with
        // the rest.
        AppManager.getInstance().addActivity(this);
        tv_pay_tips = (TextView) findViewById(R.id.tv_pay_tips);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes a later getIntent return this newer payment result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response type other than payment leaves the screen untouched.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // paid stays false until a pay response arrives, so a click before then takes the unpaid
        // path.
        paid = resp.errCode == 0;
        if (paid) {
            // 支付成功, the wallet page reloads like after Alipay
            if (MyVolletAty.callBackRefresh != null) {
                MyVolletAty.callBackRefresh.sendEmptyMessage(0);
            }
            if (listeners != null) {
                // The listener gets the tips text view so it can word the result; this screen sets
                // no text of its own.
                listeners.payWePayCallbackSuccess(tv_pay_tips);
            }
        } else if (listeners != null) {
            // 支付失败或取消(-2)
            listeners.payWePayCallbackFail(tv_pay_tips);
        }
    }

    @Override
    public void onClick(View v) {
        // Either button closes every page; only a paid result then goes on to the caller's page.
        AppManager.getInstance().finishAllActivity();
        if (v.getId() == R.id.tv_finish && paid && listeners != null) {
            listeners.sureWePayClick();
        }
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
        // No presenter; this screen only relays the WeChat result.
        return null;
    }

    public static void setSureClickListener(SureClickListener listener) {
        listeners = listener;
    }

    public interface SureClickListener {
        void sureWePayClick();

        void payWePayCallbackSuccess(TextView tv_pay_resutlt);

        void payWePayCallbackFail(TextView tv_pay_resutlt);
    }
}
