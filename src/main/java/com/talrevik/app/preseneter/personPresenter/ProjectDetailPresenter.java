/*
 * Handles three actions on one project: loading its details, toggling a like and joining its
 * group. Each is sent with a Shop_Api action, and its JSON reply becomes view callbacks. A
 * matching addParams2 method must build the params map first; the fetch method then adds m, a and
 * token and sends it. Request types 34, 35 and 55 link beforeTokenStr and startRequest to
 * fetchInfo, fetchLike and fetchAddGroup. A successful detail load is also stored as raw JSON
 * through SPUtils.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectDetailInterface;
import com.talrevik.app.model.ProjectDetailModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class ProjectDetailPresenter extends
		ParentPresenter<ProjectDetailInterface<ResultModel<ProjectDetailModel>>> {
	/**
	 * Created by the addParams2 methods and extended by the fetch methods, so it is null before
	 * the first addParams2 call.
	 */
	private HashMap<Object, Object> params;
	private ProjectDetailInterface<ResultModel<ProjectDetailModel>> viewInterface;

	public ProjectDetailPresenter(
			Context context,
			ProjectDetailInterface<ResultModel<ProjectDetailModel>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	/**
	 * 获取标的详情
	 * 
	 * @param encryptedToken
	 */
	public void fetchInfo(String encryptedToken) {
		params.put("m", "Shop_Api");
		params.put("a", "pro_detail");
		params.put("token", encryptedToken);
		// Unlike the other two requests, this one is a GET and calls showLoading nowhere before
		// sending.
		Net2Request.get(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<ProjectDetailModel> rst = gson
							.fromJson(
									responseInfo.result,
									new TypeToken<ResultModel<ProjectDetailModel>>() {
									}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						// The view is updated first. Then the raw response string, not the parsed
						// model, is stored through SPUtils with the context from the base
						// presenter.
						viewInterface.showInfo2UI(rst);
						SPUtils.savePobjDetail(context, responseInfo.result);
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
	 * 标的赞 ——取消赞
	 * 
	 * @param encryptedToken
	 */
	public void fetchLike(String encryptedToken) {
		params.put("m", "Shop_Api");
		params.put("a", "praise_pro");
		params.put("token", encryptedToken);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel rst = gson.fromJson(responseInfo.result,
							new TypeToken<ResultModel>() {
							}.getType());
					// 20062 means now liked and 20063 means the like was cancelled; neither
					// callback gets the server msg, while every other code passes it to likeFail.
					if (StatusUtils.isEquels("20062", rst.code)) {// 赞
						viewInterface.likeSuccess();
					} else if (StatusUtils.isEquels("20063", rst.code)) {// 取消赞
						viewInterface.cancelLikeSuccess();
					} else {// 失败
						viewInterface.likeFail(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.likeFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.likeFail(msg);
			}
		});
	}

	/**
	 * 标的 加入粉丝团
	 * 
	 * @param encryptedToken
	 */
	public void fetchAddGroup(String encryptedToken) {
		params.put("m", "Shop_Api");
		params.put("a", "join_group");
		params.put("token", encryptedToken);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel rst = gson.fromJson(responseInfo.result,
							new TypeToken<ResultModel>() {
							}.getType());
					// 0001 means joined and 20082 already a member; the second has its own
					// existGroup callback rather than counting as a failure.
					if (StatusUtils.isEquels("0001", rst.code)) {// 加入粉丝团
						viewInterface.addGroupSuccess();
					} else if (StatusUtils.isEquels("20082", rst.code)) {// 已存在粉丝团中
						viewInterface.existGroup();
					} else {// 加入粉丝团失败
						viewInterface.addGroupFail(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.addGroupFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.addGroupFail(msg);
			}
		});
	}

	@Override
	protected String beforeTokenStr(int requestType) {
		// Each string is "Wap" + m + a of the matching fetch method; for example, type 55 gives
		// "WapShop_Apijoin_group". Other types yield an empty string.
		String beforTokenStr = "";
		switch (requestType) {
		case 34:
			beforTokenStr = "WapShop_Apipro_detail";
			break;
		case 35:
			beforTokenStr = "WapShop_Apipraise_pro";
			break;
		case 55:
			beforTokenStr = "WapShop_Apijoin_group";
			break;
		}
		return beforTokenStr;
	}

	@Override
	protected void startRequest(int requestType, String encryptedToken) {
		// Same type numbers as beforeTokenStr; unknown types start no request.
		switch (requestType) {
		case 34:
			fetchInfo(encryptedToken);
			break;
		case 35:
			fetchLike(encryptedToken);
			break;
		case 55:
			fetchAddGroup(encryptedToken);
			break;
		}
	}
	
	/**
	 * Each addParams2 method starts a fresh map, so only uid plus that request's own key (id, pid
	 * or gid) goes out with m, a and token.
	 */
	public void addParams2Info(String userId, String pobjId) {
		params = new HashMap<>();
		params.put("uid", userId);
		params.put("id", pobjId);
	}

	public void addParams2Like(String userId, String pid) {
		params = new HashMap<>();
		params.put("uid", userId);
		params.put("pid", pid);
	}

	public void addParams2AddGroup(String userId, String groupId) {
		params = new HashMap<>();
		params.put("uid", userId);
		params.put("gid", groupId);
	}
}
