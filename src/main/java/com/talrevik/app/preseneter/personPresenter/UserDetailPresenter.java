/*
 * Loads, edits and uploads a user's profile data over HTTP and reports each outcome to one view
 * interface. Each addParams2 method replaces the shared params map. The matching fetch method then
 * adds module, action and token to that map and sends it through Net2Request. The reply JSON is
 * parsed with Gson into a ResultModel, and its code decides between the view's success and failure
 * callbacks. For the detail and edit calls, the raw JSON is saved through SPUtils. startRequest
 * picks the fetch method from the request type, and beforeTokenStr gives the matching request
 * string.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ModifyUserInfoInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.CheckAuthBasePresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**用户信息
 */
public class UserDetailPresenter extends CheckAuthBasePresenter<ModifyUserInfoInterface<ResultModel<UserDetailModel>>> {

	/**
	 * Shared by all three requests. Only the addParams2 methods create it, and the fetch methods
	 * add to it without creating it, so the matching addParams2 call must run first.
	 */
	private HashMap<Object, Object> params;
	/**
	 * This reference is kept beside the one passed to the superclass constructor, and every
	 * callback below reports through it.
	 */
	private ModifyUserInfoInterface<ResultModel<UserDetailModel>> viewInterface;

	public UserDetailPresenter(
			Context context,
			ModifyUserInfoInterface<ResultModel<UserDetailModel>> viewInterface) {
		super(context,viewInterface);
		this.viewInterface = viewInterface;
	}
	
	/**
	 * 获取用户信息
	 * @param token
	 */
	public void fetchInfo(String token) {

		// Loading is shown before any parameter is added, and each outcome below ends in either
		// showInfo2UI or hideLoading.
		viewInterface.showLoading();
		
		// 接口参数
		params.put("m", "Vip_Api");
		params.put("a", "userinfo_detail");
		params.put("token", token);

		// 访问网络
		Net2Request.get(params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// 解析数据
					Gson gson = new Gson();
					// The anonymous TypeToken subclass keeps the full generic type, so Gson builds
					// a UserDetailModel for data instead of a plain map.
					ResultModel<UserDetailModel> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<UserDetailModel>>() {
							}.getType());
					// Only code "0001" counts as success. Gson returns null for an empty body, so
					// reading rst.code then throws, and the catch below reports it.
					if (StatusUtils.isEquels("0001", rst.code)) {
						// 1) 保存用户信息到本地
						SPUtils.saveUser2Sp(context, responseInfo.result);
						// 2) 更新UI
						viewInterface.showInfo2UI(rst);
					} else {
						viewInterface.hideLoading(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A parse error still ends the loading state, using a fixed fallback message
					// instead of the server's msg.
					viewInterface.hideLoading("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A network-level failure passes the library's own message straight to the view.
				viewInterface.hideLoading(msg);
			}
		});

	}
	
	/**
	 * 修改用户信息/用户头像地址替换
	 * @param token
	 */
	public void fetchUpdateUserInfo(String token) {

		// Unlike fetchInfo, this sends a POST, and on success the view gets only rst.data rather
		// than the whole result.
		viewInterface.showLoading();
		
		// 接口参数
		params.put("m", "Vip_Api");
		params.put("a", "userinfo_edit");
		params.put("token", token);

		// 访问网络
		Net2Request.post(params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// 解析数据
					Gson gson = new Gson();
					ResultModel<UserDetailModel> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<UserDetailModel>>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						// 1) 保存用户信息到本地
						SPUtils.saveUser2Sp(context, responseInfo.result);
						// 2) 更新UI
						viewInterface.updateSuccess(rst.data);
					} else {
						// Any code other than "0001" hands the server's msg to updateFail, and
						// nothing is saved locally.
						viewInterface.updateFail(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.updateFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.updateFail(msg);
			}
		});

	}
	
	/**
	 * Sends the compressed image that addParams2LoadingImg placed in params. The module here is
	 * Quan_Api rather than Vip_Api.
	 */
	public void fetchUploadImg(String token) {
		// 接口参数
		params.put("m", "Quan_Api");
		params.put("a", "tieimg_upload");
		params.put("token", token);

		// 访问网络
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// 解析数据
					Gson gson = new Gson();
					ResultModel<UploadImgModel> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<UploadImgModel>>() {
							}.getType());
					// Upload success is signalled by code "20057" rather than "0001", and this
					// path saves nothing locally.
					if (StatusUtils.isEquels("20057", rst.code)) {
						viewInterface.uploadImgSuccess(rst.data);
					} else {
						viewInterface.uploadImgFail(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.uploadImgFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.uploadImgFail(msg);
			}
		});

	}

	@Override
	protected String beforeTokenStr(int requestType) {
		// Each string is "Wap" followed by the m and a values that the matching fetch method
		// sends. For example, Vip_Api plus userinfo_detail gives WapVip_Apiuserinfo_detail.
		// Unknown types fall back to the superclass.
		String tokenstr = "";
		switch (requestType) {
		case RequestType.REQUEST_USERINFO_DETAIL:
			tokenstr = "WapVip_Apiuserinfo_detail";
			break;
		case RequestType.REQUEST_UPDATE_USERINFO:
			tokenstr = "WapVip_Apiuserinfo_edit";
			break;
		case RequestType.REQUEST_UPLOAD_IMG:
			tokenstr = "WapQuan_Apitieimg_upload";
			break;
		default:
			tokenstr = super.beforeTokenStr(requestType);
			break;
		}
		return tokenstr;
	}

	@Override
	protected void startRequest(int requestType, String token) {
		// The superclass handler runs first, and then the type selects one of the three fetch
		// methods. Unknown types start no request from this class.
		super.startRequest(requestType, token);
		switch (requestType) {
		case RequestType.REQUEST_USERINFO_DETAIL:
			fetchInfo(token);
			break;
		case RequestType.REQUEST_UPDATE_USERINFO:
			fetchUpdateUserInfo(token);
			break;
		case RequestType.REQUEST_UPLOAD_IMG:
			fetchUploadImg(token);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts a fresh map holding only uid, so nothing left over from an edit or upload is sent
	 * with the detail request.
	 */
	public void addParams2Info(String uid) {
		params = new HashMap<Object, Object>();
		params.put("uid", uid);
	}
	
	/**
	 * All three values are sent unchanged. Replacing the map drops any keys left from an earlier
	 * request.
	 */
	public void addParams2UpdateUser(String uid, String param_type, String param_value) {
		params = new HashMap<Object, Object>();
		params.put("uid", uid);
		params.put("param_type", param_type);
		params.put("param_value", param_value);
	}
	
	public void addParams2LoadingImg(String img) {
		// 参数
		params = new HashMap<Object, Object>();
		// The map holds only img_file, which is set to the result of compressBitmap on the given
		// path with 200, 200 and true. Calling toString on a String gives the same text back.
		params.put("img_file", ScaleImageSizeUtil.compressBitmap(context, img.toString(), 200, 200, true));
	}
}
