/*
 * Loads one page of crowdfunding order records for a project and hands the parsed list to the
 * view. addParams2Info must run before the base class calls startRequest, because it creates the
 * params map that fetchInfo then completes with module, action and token. Every request type takes
 * the same path: startRequest ignores its type argument and calls fetchInfo, and beforeTokenStr
 * returns one fixed prefix.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.CrowdFundingOrderModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class CrowdFundingDetailPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<CrowdFundingOrderModel>>>> {
	private HashMap<Object, Object> params;
	private BaseLoadDataInterface<ResultModel<LinkedList<CrowdFundingOrderModel>>> viewInterface;

	public CrowdFundingDetailPresenter(Context context, BaseLoadDataInterface<ResultModel<LinkedList<CrowdFundingOrderModel>>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	public void fetchInfo(String token) {
		params.put("m", "User_Api");
		params.put("a", "fq_order");
		params.put("token", token);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					// Parses data as a LinkedList of CrowdFundingOrderModel; any other reply code
					// goes to hideLoading with the server message.
					ResultModel<LinkedList<CrowdFundingOrderModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<CrowdFundingOrderModel>>>() {
					}.getType());
					if (StatusUtils.isEquels("0001", rst.code))//信息返回成功
					{
						viewInterface.showInfo2UI(rst);
					} else {
						viewInterface.hideLoading(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.hideLoading("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.hideLoading(msg);
			}
		});

	}

	@Override
	protected void startRequest(int requestType, String token) {
		fetchInfo(token);
	}

	@Override
	protected String beforeTokenStr(int requestType) {
		// The fixed prefix is "Wap" + User_Api + fq_order, matching the m and a keys that
		// fetchInfo sends.
		return "WapUser_Apifq_order";
	}

	/**
	 * 添加Info参数
	 *
	 * @param uid
	 * @param pobj_id
	 * @param page
	 */
	public void addParams2Info(String uid, String pobj_id, String page) {
		params = new HashMap<Object, Object>();
		params.put("uid", uid);
		// The pobj_id argument is sent under the key pid, and page under p.
		params.put("pid", pobj_id);
		params.put("p", page);
	}
}
