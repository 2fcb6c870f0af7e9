/*
 * Fetches three sets of project-search data: subcategories, hot search keywords and
 * project_contact data read as a ProjectWannaStartModel. Each result goes to its own success or
 * failure callback on the view. Every fetch method builds a fresh params map holding only m, a and
 * token, so no setup call is needed. Request types 29, 30 and 60 tie beforeTokenStr and
 * startRequest to the three methods, and only reply code "0001" counts as success.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectSearchHotInterface;
import com.talrevik.app.model.ProjectWannaStartModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class ProjectSearchHotPresenter extends
		ParentPresenter<ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>>> {
	/**
	 * Rebuilt by each fetch method, so a request never carries keys from the one before.
	 */
	private HashMap<Object, Object> params;
	private ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>> viewInterface;

	public ProjectSearchHotPresenter(
			Context context,
			ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	public void fetchProjectType(String encryptedToken) {
		params = new HashMap<>();
		params.put("m", "Shop_Api");
		params.put("a", "pro_subcate");
		params.put("token", encryptedToken);
		// POST with no showLoading call; on success the whole parsed model, with its
		// SearchTypeModel list, goes to loadSearchTypeSuccess.
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<LinkedList<SearchTypeModel>> rst = gson
							.fromJson(
									responseInfo.result,
									new TypeToken<ResultModel<LinkedList<SearchTypeModel>>>() {
									}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						viewInterface.loadSearchTypeSuccess(rst);
					} else {
						viewInterface.loadSearchTypeFail(rst.msg);
					}

				} catch (Exception e) {
					// A reply that fails to parse, or parses to null, throws and reports a fixed
					// retry message through the same failure callback as a non-0001 code.
					e.printStackTrace();
					viewInterface.loadSearchTypeFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.loadSearchTypeFail(msg);
			}
		});
	}

	/**
	 * 获取热门搜索关键字
	 * 
	 * @param encryptedToken
	 */
	public void fetchHotKey(String encryptedToken) {
		params = new HashMap<>();
		params.put("m", "Shop_Api");
		params.put("a", "hot_search");
		params.put("token", encryptedToken);
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					// data is decoded as a plain String array of keywords, and only that array
					// reaches the view.
					ResultModel<String[]> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<String[]>>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						viewInterface.loadHotKeySuccess(rst.data);
					} else {
						viewInterface.loadHotKeyFail(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.loadHotKeyFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.loadHotKeyFail(msg);
			}
		});
	}
	
	/**
	 * 想要发标提示
	 * 
	 * @param encryptedToken
	 */
	public void fetchWannaStartTips(String encryptedToken) {
		params = new HashMap<>();
		params.put("m", "Shop_Api");
		params.put("a", "project_contact");
		params.put("token", encryptedToken);
		// Sent as a GET; only the parsed ProjectWannaStartModel in data is passed on.
		Net2Request.get(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<ProjectWannaStartModel> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<ProjectWannaStartModel>>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						viewInterface.loadWannaTipsSuccess(rst.data);
					} else {
						viewInterface.loadWannaTipsFail(rst.msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.loadWannaTipsFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.loadWannaTipsFail(msg);
			}
		});
	}

	@Override
	protected String beforeTokenStr(int requestType) {
		// Strings are "Wap" + m + a of the matching fetch method; for example, type 30 gives
		// "WapShop_Apihot_search". Any other type returns an empty string.
		String beforTokenStr = "";
		switch (requestType) {
		case 29:
			beforTokenStr = "WapShop_Apipro_subcate";
			break;
		case 30:
			beforTokenStr = "WapShop_Apihot_search";
			break;
		case 60:
			beforTokenStr = "WapShop_Apiproject_contact";
			break;
		}

		return beforTokenStr;
	}

	@Override
	protected void startRequest(int requestType, String encryptedToken) {
		// Forwards the token to the fetch method with the same type number used in beforeTokenStr;
		// other types do nothing.
		switch (requestType) {
		case 29:
			fetchProjectType(encryptedToken);
			break;
		case 30:
			fetchHotKey(encryptedToken);
			break;
		case 60:
			fetchWannaStartTips(encryptedToken);
			break;
		}
	}
}
