/*
 * Sends three article-category requests (load the categories, load selector data, update the
 * user's chosen categories) and turns each JSON reply into calls on the view interface. A caller
 * first fills the shared params map through addParams2CateInfo or addParams2UpdateCate. Each fetch
 * method then adds the m, a and token keys to that same map and sends it. Request types 27, 28 and
 * 26 link beforeTokenStr and startRequest to these methods, and only reply code "0001" counts as
 * success.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.InfoCategoryInterface;
import com.talrevik.app.model.InfoCateModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class InfoCategoryPresenter extends
		ParentPresenter<InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>>> {
	/**
	 * Null until an addParams2 method creates it, so one must run before any fetch; keys set
	 * earlier, such as article_type, stay in the map and are sent again until it is rebuilt.
	 */
	private HashMap<Object, Object> params;
	private InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>> viewInterface;

	public InfoCategoryPresenter(
			Context context,
			InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	/**
	 * 只是获取当前咨询文章的分类
	 * 
	 * @param token
	 */
	public void fetchLoadCate(String token) {
		params.put("m", "Article_Api");
		params.put("a", "article_type");
		params.put("token", token);
		viewInterface.showLoading();
		// Sent as GET, while the other two requests here use POST; on success the whole parsed
		// model, with its category list, goes to showInfo2UI.
		Net2Request.get(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<LinkedList<InfoCateModel>> rst = gson
							.fromJson(
									responseInfo.result,
									new TypeToken<ResultModel<LinkedList<InfoCateModel>>>() {
									}.getType());
					// Any other code ends loading with the server's msg; a reply Gson cannot
					// parse, or one that parses to null, throws inside the try and ends loading
					// with a fixed retry message.
					if (StatusUtils.isEquels("0001", rst.code)) {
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
	 * 获取分类选择器数据
	 * 
	 * @param token
	 */
	public void fetchSelector(String token) {
		params.put("m", "Article_Api");
		params.put("a", "article_header");
		params.put("token", token);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<LinkedList<InfoCateModel>> rst = gson
							.fromJson(
									responseInfo.result,
									new TypeToken<ResultModel<LinkedList<InfoCateModel>>>() {
									}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
						// Only rst.data, the category list, is passed on, and it goes to the
						// selector callback rather than showInfo2UI.
						viewInterface.showInfo2Selector(rst.data);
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
	 * 更新用户订阅的文章分类
	 * 
	 * @param token
	 */
	public void fetchUpdateCate(String token) {
		params.put("m", "Article_Api");
		params.put("a", "article_type_edit");
		params.put("token", token);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					// Parsed as a raw ResultModel because only code and msg are read; every
					// failure path, network errors included, reports through updateFail rather
					// than hideLoading.
					ResultModel rst = gson.fromJson(responseInfo.result,
							new TypeToken<ResultModel>() {
							}.getType());
					if (StatusUtils.isEquels("0001", rst.code)) {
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

	@Override
	protected String beforeTokenStr(int requestType) {
		// Each string is "Wap" followed by the m and a values the matching fetch method sends; for
		// example, type 26 gives "Wap" + "Article_Api" + "article_type_edit". Unlisted types
		// return an empty string.
		String beforTokenStr = "";
		switch (requestType) {
		case 27:
			beforTokenStr = "WapArticle_Apiarticle_type";
			break;
		case 28:
			beforTokenStr = "WapArticle_Apiarticle_header";
			break;
		case 26:
			beforTokenStr = "WapArticle_Apiarticle_type_edit";
			break;
		}
		return beforTokenStr;
	}

	@Override
	protected void startRequest(int requestType, String encryptedToken) {
		// Uses the same type numbers as beforeTokenStr and forwards the token unchanged; an
		// unlisted type sends nothing.
		switch (requestType) {
		case 27:
			fetchLoadCate(encryptedToken);
			break;
		case 28:
			fetchSelector(encryptedToken);
			break;
		case 26:
			fetchUpdateCate(encryptedToken);
			break;
		}
	}

	public void addParams2CateInfo(String userId) {
		// A new map means keys from an earlier request, such as article_type, are not sent again.
		params = new HashMap<>();
		params.put("uid", userId);
	}

	public void addParams2UpdateCate(String userId, String category_ids) {
		params = new HashMap<>();
		params.put("uid", userId);
		params.put("article_type", category_ids);
	}
}
