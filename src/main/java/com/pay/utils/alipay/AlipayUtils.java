package com.pay.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import standin.billing.AlipayStandin;

/**
 * 支付宝工具
 * Pays the order the server signed (its "orderinfo") through Alipay off the main thread and
 * answers the listener on the main thread: paid, being confirmed, or not paid.
 */
public class AlipayUtils {
    public static AlipayUtils alipayUtils;

    public Activity activity;

    private AlipayListener alipayListener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lazy singleton: the first caller's activity is kept.
     */
    public static AlipayUtils getInstance(Activity activity) {
        if (alipayUtils == null) {
            alipayUtils = new AlipayUtils(activity);
        }
        return alipayUtils;
    }

    public AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    public void setAlipayListener(AlipayListener alipayListener) {
        this.alipayListener = alipayListener;
    }

    /**
     * 支付宝支付
     * @param result 调用服务器返回的结果, holding the signed order string "orderinfo"
     * @throws JSONException when the order string is missing
     */
    public void pay(JSONObject result) throws JSONException {
        final String orderInfo = result.getString("orderinfo");
        if (TextUtils.isEmpty(orderInfo)) {
            // No signed order: the merchant's keys are not set up on the server.
            if (alipayListener != null) {
                alipayListener.payException();
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String status = AlipayStandin.pay(orderInfo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (alipayListener == null) {
                            return;
                        }
                        if (AlipayStandin.PAID.equals(status)) {
                            alipayListener.paySuccess();
                        } else if (AlipayStandin.CONFIRMING.equals(status)) {
                            alipayListener.paying();
                        } else {
                            alipayListener.payFail();
                        }
                    }
                });
            }
        }).start();
    }

    public interface AlipayListener {
        /** 支付宝SDK版本 (no SDK is bundled here to report one) */
        void getVersion(String version);

        /** 支付结果确认中 */
        void paying();

        /** 支付成功 */
        void paySuccess();

        /** 支付失败或取消 */
        void payFail();

        /** 支付环境异常 */
        void payException();
    }
}
