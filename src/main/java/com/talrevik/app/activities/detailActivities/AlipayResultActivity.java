/*
 * Shows the outcome of an Alipay payment read from the launching intent and reports it to a static
 * listener. onCreate sets the layout, binds views and then calls onResponse, which picks the
 * success or failure callback by result_code. The finish button later closes every activity
 * tracked by AppManager and calls sureAlipayClick only on success. The static instance and
 * listener belong to the class, not to one screen.
 */
package com.talrevik.app.activities.detailActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userCenterActivities.MyVolletAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;

public class AlipayResultActivity extends MVPBaseAty {

    public static AlipayResultActivity alipayResultActivity;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_pay_tips) TextView tv_pay_tips;
    @BindView(R.id.tv_finish) TextView tv_finish;

    /**
     * Static, so a listener set by a caller stays until it is replaced; it must be set before this
     * screen is created, or the callbacks in onResponse are missed.
     */
    public static SureClickListener listeners;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        alipayResultActivity = this;
        addSwipeFinishLayout();
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        onResponse();
    }

    @Override public void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so a newer
        // result screen created before this one is destroyed keeps its entry.
        if (alipayResultActivity == this) {
            alipayResultActivity = null;
        }
        super.onDestroy();
    }

    /**
     * A missing result_code reads as 0, which both switches here treat as success.
     */
    private int getPayResultCode() {
        return getIntent().getIntExtra("result_code", 0);
    }

    private String getPayResultTips() {
        return getIntent().getStringExtra("result_tips") != null ? getIntent().getStringExtra("result_tips") : "";
    }

    @Override public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override public boolean isDispatchTouch() {
        return true;
    }

    /**
     * Back also finishes every tracked activity, not just this one.
     */
    @OnClick({R.id.iv_back, R.id.tv_finish}) public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_back:
                AppManager.getInstance().finishAllActivity();
                break;
            // 完成
            case R.id.tv_finish:
                switch (getPayResultCode()) {
                    // 支付成功
                    case 0:
                        // 支付成功，直接finish所有界面，由调用方回调处理相关界面
                        AppManager.getInstance().finishAllActivity();
                        if (listeners != null) {
                            listeners.sureAlipayClick();
                        }
                        break;
                    // 支付失败
                    default:
                        // 支付失败，直接finish所有界面
                        AppManager.getInstance().finishAllActivity();
                        break;
                }
                break;
        }
    }

    /**
     * Returning null makes the base class skip attaching, so mPst stays null and onDestroy skips
     * detach.
     */
    @Override public ParentPresenter createPresenter() {
        return null;
    }

    /**
     * Must run after ButterKnife.bind, since both callbacks receive tv_pay_tips. On success the
     * wallet handler, if set, gets an empty message 0; on failure the tips text is passed in the
     * parameter named orderId.
     */
    public void onResponse() {
        switch (getPayResultCode()) {
            // 0支付成功
            case 0:
                if (MyVolletAty.callBackRefresh != null) {
                    MyVolletAty.callBackRefresh.sendEmptyMessage(0);
                }
                if (listeners != null) {
                    listeners.payAlipayCallbackSuccess(tv_pay_tips);
                }
                break;
            default:
                // 支付失败，由调用方回调处理相关界面
                if (listeners != null) {
                    listeners.payAlipayCallbackFail(tv_pay_tips, getPayResultTips());
                }
                break;
        }
    }

    public static void setSureClickListener(SureClickListener listener) {
        listeners = listener;
    }

    public interface SureClickListener {
        void sureAlipayClick();
        void payAlipayCallbackSuccess(TextView tv_pay_tips);
        void payAlipayCallbackFail(TextView tv_pay_tips, String orderId);
    }
}
