/*
 * Loads the wallet header for one user. addParams2Info creates the params map with uid, then
 * fetchInfo adds module, action and token and POSTs the map, parsing the reply into
 * ResultModel<MyVolletModel>. Code "0001" sends the whole result to showInfo2UI. Any other code, a
 * parse error or a network failure ends in hideLoading with a message. beforeTokenStr and
 * startRequest ignore the request type, so any request type leads to this one call.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.MyVolletModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * <我的钱包>.<br/>
 */
public class VolletPresenter extends
		ParentPresenter<BaseLoadDataInterface<ResultModel<MyVolletModel>>> {

	/**
	 * Only addParams2Info creates this map, and fetchInfo adds to it without creating it, so that
	 * call must come first.
	 */
	private HashMap<Object, Object> params;

	private BaseLoadDataInterface<ResultModel<MyVolletModel>> viewInterface;

	public VolletPresenter(
			Context context,
			BaseLoadDataInterface<ResultModel<MyVolletModel>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	public void fetchInfo(String token) {

		// The loading state shown here is ended by showInfo2UI or hideLoading in every branch of
		// the callback.
		viewInterface.showLoading();
		
		params.put("m", "Vip_Api");
		params.put("a", "zh_header");
		params.put("token", token);

		Net2Request.post(params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// 解析数据
					Gson gson = new Gson();
					ResultModel<MyVolletModel> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<MyVolletModel>>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						// The whole result, not only data, goes to the view.
						viewInterface.showInfo2UI(rst);
					} else {
						viewInterface.hideLoading(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A parse error is reported with a fixed fallback message instead of the
					// server's msg.
					viewInterface.hideLoading("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.hideLoading(msg);
			}
		});

	}

	public void addParams2Info(String uid) {
		params = new HashMap<Object, Object>();
		params.put("uid", uid);
	}

	@Override
	protected String beforeTokenStr(int requestType) {
		// The string is "Wap" followed by the m and a values used in fetchInfo.
		return "WapVip_Apizh_header";
	}

	@Override
	protected void startRequest(int requestType, String token) {
		fetchInfo(token);
	}

}
