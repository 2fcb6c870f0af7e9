/*
 * Fetches the list of common questions with a GET and hands it to the view as
 * ResultModel<LinkedList<CommonProblemModel>>. Unlike the other presenters here, fetchInfo builds
 * its own params map, so no setup call is needed and no uid is sent. beforeTokenStr and
 * startRequest ignore requestType, and every type maps to this single request.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.CommonProblemModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * <常见问题P>.<br/>
 */
public class CommonProblemPresenter extends ParentPresenter<
		BaseLoadDataInterface<ResultModel<LinkedList<CommonProblemModel>>>>{

	private HashMap<Object, Object> params;
	private BaseLoadDataInterface<ResultModel<LinkedList<CommonProblemModel>>> viewInterface;
	 
	public CommonProblemPresenter(
			Context context,
			BaseLoadDataInterface<ResultModel<LinkedList<CommonProblemModel>>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	public void fetchInfo(String token) {
		// 接口参数
		params = new HashMap<Object, Object>();
		params.put("m", "User_Api");
		params.put("a", "pay_faq");
		params.put("token", token);

		viewInterface.showLoading();
		// 访问网络
		Net2Request.get(params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// 解析数据
					Gson gson = new Gson();
					// The LinkedList inside the TypeToken makes Gson build a list of
					// CommonProblemModel for data.
					ResultModel<LinkedList<CommonProblemModel>> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<LinkedList<CommonProblemModel>>>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						// 更新UI
						viewInterface.showInfo2UI(rst);
					} else {
						// Any code other than "0001" passes the server's msg to hideLoading.
						viewInterface.hideLoading(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A parse error, including the null result Gson gives for an empty body, ends
					// loading with a fixed fallback message.
					viewInterface.hideLoading("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.hideLoading(msg);
			}
		});

	}

	@Override
	protected String beforeTokenStr(int requestType) {
		// The string is "Wap" followed by User_Api and pay_faq, the m and a values sent in
		// fetchInfo.
		return "WapUser_Apipay_faq";
	}

	@Override
	protected void startRequest(int requestType, String token) {
		fetchInfo(token);
	}

}
