/*
 * Manages a single order as its owner sees it: loading its details, saving a shipping or refund
 * update, and listing express companies, on top of the behaviour inherited from
 * UploadImgPresenter. The caller prepares the shared params map with one addParams method. For
 * detail and update requests it also stores the server action name with setA, because fetchInfo
 * and fetchUpdate send getA() as the a key. startRequest first hands the request type to the
 * superclass and then routes the five order types to the fetch methods. beforeTokenStr gives a
 * fixed prefix for those five types and defers to the superclass for the rest.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.CrowdFundingManageOrderInterface;
import com.talrevik.app.model.CrowdFundingManageInfoModel;
import com.talrevik.app.model.ElementTypeModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class CrowdFundingManageOrderPresenter extends UploadImgPresenter<CrowdFundingManageOrderInterface<ResultModel<?>>> {
	private HashMap<Object, Object> params;
	private CrowdFundingManageOrderInterface<ResultModel<?>> viewInterface;
	/**
	 * Action name that fetchInfo and fetchUpdate send as the a key; it is empty until setA is
	 * called. beforeTokenStr does not read it, so this value and the request type are chosen
	 * separately by the caller.
	 */
	private String a = "";

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}

	public CrowdFundingManageOrderPresenter(Context context, CrowdFundingManageOrderInterface<ResultModel<?>> viewInterface) {
		super(context, viewInterface);
		this.viewInterface = viewInterface;
	}

	public void fetchInfo(String token) {
		params.put("m", "User_Api");
		// The action comes from the field, which lets one method serve both the real and the
		// virtual order detail request types.
		params.put("a", getA());
		params.put("token", token);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					// Parses data as a single CrowdFundingManageInfoModel; the view interface is
					// typed with ResultModel<?>, so it accepts this result.
					ResultModel<CrowdFundingManageInfoModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<CrowdFundingManageInfoModel>>() {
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

	/**
	 * 订单管理的发货、退款操作
	 *
	 * @param token
	 */
	public void fetchUpdate(String token) {
		params.put("m", "User_Api");
		params.put("a", getA());
		params.put("token", token);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
					}.getType());
					// The update reply's data is not read; only the code decides between
					// updateSuccess and updateFail.
					if (StatusUtils.isEquels("0001", rst.code))//更新成功
					{
						viewInterface.updateSuccess();
					} else {
						viewInterface.updateFail(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.updateFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.updateFail(msg);
			}
		});

	}

	/**
	 * 获取快递公司
	 *
	 * @param token
	 */
	public void fetchExpressCompany(String token) {
		params.put("m", "User_Api");
		// Uses a fixed action, unlike the two methods above. params must still have been created
		// by an addParams method first, and any keys left in it are sent too.
		params.put("a", "express_company");
		params.put("token", token);
		// Loading is shown here as well, but the callbacks end in getExpressSuccess or
		// getExpressFail rather than hideLoading.
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<LinkedList<ElementTypeModel>> rst =
							gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<ElementTypeModel>>>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code))//获取成功
					{
						viewInterface.getExpressSuccess(rst.data);
					} else {
						viewInterface.getExpressFail(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.getExpressFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.getExpressFail(msg);
			}
		});

	}

	@Override
	protected void startRequest(int requestType, String token) {
		// Passes the type to UploadImgPresenter before the switch, so the superclass still handles
		// its own request types. Types matched by neither do nothing.
		super.startRequest(requestType, token);
		switch (requestType) {
		case RequestType.REQUEST_CROWDFUNDING_INFO:
		case RequestType.REQUEST_CROWDFUNDING_INFO_VIRTUAL:
			fetchInfo(token);
			break;
		case RequestType.REQUEST_CROWDFUNDING_UPDATE:
		case RequestType.REQUEST_CROWDFUNDING_UPDATE_VIRTUAL:
			fetchUpdate(token);
			break;
		case RequestType.REQUEST_GET_EXPRESS_COMPANY:
			fetchExpressCompany(token);
			break;
		default:
			break;
		}

	}

	@Override
	protected String beforeTokenStr(int requestType) {
		String strTokenBefore = "";
		switch (requestType) {
		case RequestType.REQUEST_CROWDFUNDING_INFO:
			strTokenBefore = "WapUser_Apifq_order_govern";
			break;
		case RequestType.REQUEST_CROWDFUNDING_UPDATE:
			strTokenBefore = "WapUser_Apiorder_govern_save";
			break;

		case RequestType.REQUEST_CROWDFUNDING_INFO_VIRTUAL:
			strTokenBefore = "WapUser_Apioffline_order_govern";
			break;
		case RequestType.REQUEST_CROWDFUNDING_UPDATE_VIRTUAL:
			strTokenBefore = "WapUser_Apioffline_order_save";
			break;
		case RequestType.REQUEST_GET_EXPRESS_COMPANY:
			strTokenBefore = "WapUser_Apiexpress_company";
			break;

		default:
			// Request types not listed here take their prefix from the superclass.
			strTokenBefore = super.beforeTokenStr(requestType);
			break;
		}
		return strTokenBefore;
	}

	/**
	 * 添加Info参数
	 *
	 * @param order_id
	 */
	public void addParams2Info(String order_id) {
		params = new HashMap<Object, Object>();
		params.put("oid", order_id);
	}

	/**
	 * 实体商品订单装填更新请求参数
	 *
	 * @param order_id
	 */
	public void addParams2UpdateReal(String order_id, String is_send, String express_compamy, String express_sn) {
		// For a physical order update, is_send, express_compamy and express_sn are sent as send,
		// express and express_sn, alongside oid.
		params = new HashMap<Object, Object>();
		params.put("oid", order_id);
		params.put("send", is_send);//是否已经发货
		params.put("express", express_compamy);//快递公司
		params.put("express_sn", express_sn);//快递订单号
	}

	/**
	 * 虚拟商品订单装填更新请求参数
	 *
	 * @param order_id
	 */
	public void addParams2UpdateVirtual(String order_id, String is_return, String evidence) {
		// For a virtual order update, is_return and evidence go with the order id under oid.
		params = new HashMap<Object, Object>();
		params.put("oid", order_id);
		params.put("is_return", is_return);//是否退款
		params.put("evidence", evidence);//退款凭证
	}

}
