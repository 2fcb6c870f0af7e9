/*
 * Starts WeChat app payments from an order built by a server. A lazily created shared instance
 * holds one IWXAPI bound to the first Activity passed in; toPay copies the signed order fields
 * from the JSON into a PayReq, registers the app ID, then sends the request to WeChat. A null
 * result or a parse failure is reported to an optional WepayListener, which must be set before
 * toPay is called to be told.
 */
package com.pay.utils.wepay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信工具
 * 
 */
public class WePayUtils {
	public static WePayUtils wePayUtils;
	
	private IWXAPI api;
	
	public Activity activity;
	
	public static WePayUtils getInstance(Activity activity){
		// Later calls return the first instance and ignore their activity argument.
		if(wePayUtils==null){
			wePayUtils = new WePayUtils(activity);
		}
		return wePayUtils;
	}
	
	public WePayUtils(Activity activity) {
		super();
		this.activity = activity;

		// 微信支付注册类
		api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
	}

	/**
	 * 微信支付
	 * @param result
	 *            调用服务器返回的结果
	 */
	public void toPay(JSONObject result) {
		try {
			if (result != null) {
				
				PayReq req = new PayReq();
				
				// getString throws when a key is absent, so any missing field lands in the catch
				// block and no request is sent.
				req.appId = result.getString("appid");
				req.partnerId = result.getString("partnerid");
				req.prepayId = result.getString("prepayid");
				req.nonceStr = result.getString("noncestr");
				req.timeStamp = result.getString("timestamp");
				req.packageValue = result.getString("package");
				req.sign = result.getString("sign");
				req.extData = "app data";
				
				toRigisterPay(req);
			}else{
				if(wepayListener != null){
					wepayListener.payFail("返回错误");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(wepayListener != null){
				wepayListener.payException("返回错误" + e.getMessage());
			}
		}
	}
	
	/**
	 * 调取微信注册支付
	 * @param req
	 */
	private void toRigisterPay(PayReq req){
		// The API object is registered again before every send, even when no broadcast has reached
		// AppRegister.
		api.registerApp("YOUR_WECHAT_APP_ID");
		// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
		api.sendReq(req);
	}
	
	public WepayListener wepayListener;
	public void setWepayListener(WepayListener wepayListener) {
		this.wepayListener = wepayListener;
	}

	public interface WepayListener{
		/**
		 * 支付返回错误
		 * @param errorMessage
		 */
		public void payFail(String errorMessage);
		/**
		 * 异常
		 * @param errorMessage
		 */
		public void payException(String errorMessage);
	}
}
