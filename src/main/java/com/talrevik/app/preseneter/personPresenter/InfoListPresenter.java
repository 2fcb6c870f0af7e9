/*
 * Loads one page of articles for a category and toggles a like on an article, reporting results to
 * a CateInfoListInterface view. addParams2Info or addParams2Like must run first to create the
 * params map; fetchInfo or fetchLike then adds m, a and token and posts it. Request types 53 and
 * 54 route through beforeTokenStr and startRequest to those two methods.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.CateInfoListInterface;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class InfoListPresenter extends
		ParentPresenter<CateInfoListInterface<ResultModel<LinkedList<InfomationModel>>>> {
	/**
	 * Null until an addParams2 method creates it; the fetch methods add to it in place.
	 */
	private HashMap<Object, Object> params;
	private CateInfoListInterface<ResultModel<LinkedList<InfomationModel>>> viewInterface;

	public InfoListPresenter(
			Context context,
			CateInfoListInterface<ResultModel<LinkedList<InfomationModel>>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}

	public void fetchInfo(String token) {
		params.put("m", "Article_Api");
		params.put("a", "article_list");
		params.put("token", token);
		viewInterface.showLoading();
		// Success needs code "0001", and then the whole parsed model goes to showInfo2UI;
		// otherwise hideLoading gets the server msg, or a fixed retry message if parsing throws.
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel<LinkedList<InfomationModel>> rst = gson
							.fromJson(
									responseInfo.result,
									new TypeToken<ResultModel<LinkedList<InfomationModel>>>() {
									}.getType());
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
	 * 咨询文章赞——取消赞
	 * 
	 * @param encryptedToken
	 */
	public void fetchLike(String encryptedToken) {
		params.put("m", "Article_Api");
		params.put("a", "article_praise");
		params.put("token", encryptedToken);
		// Progress is reported through liking instead of showLoading, and every outcome goes only
		// to the like callbacks.
		viewInterface.liking();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					ResultModel rst = gson.fromJson(responseInfo.result,
							new TypeToken<ResultModel>() {
							}.getType());
					// One endpoint toggles the like: 20062 means the article is now liked and
					// 20063 that the like was removed. Both callbacks get the server msg, and any
					// other code counts as failure.
					if (StatusUtils.isEquels("20062", rst.code)) {// 赞
						viewInterface.likeSuccess(rst.msg);
					} else if (StatusUtils.isEquels("20063", rst.code)) {// 取消赞
						viewInterface.cancelLikeSuccess(rst.msg);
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

	@Override
	protected String beforeTokenStr(int requestType) {
		String beforTokenStr = "";
		switch (requestType) {
		// Strings follow "Wap" + m + a of the matching fetch method; other types give an empty
		// string.
		case 53:
			beforTokenStr = "WapArticle_Apiarticle_list";
			break;
		case 54:
			beforTokenStr = "WapArticle_Apiarticle_praise";
			break;
		}
		return beforTokenStr;
	}

	@Override
	protected void startRequest(int requestType, String encryptedToken) {
		switch (requestType) {
		case 53:
			fetchInfo(encryptedToken);
			break;
		case 54:
			fetchLike(encryptedToken);
			break;
		}
	}

	/**
	 * A fresh map drops any uid or article_id left from a like request; categoryId and page go out
	 * as cateid and p.
	 */
	public void addParams2Info(String categoryId, String page) {
		params = new HashMap<>();
		params.put("cateid", categoryId);
		params.put("p", page);
	}

	/**
	 * Fresh map holding only uid and article_id, so a following fetchLike sends no cateid or p.
	 */
	public void addParams2Like(String userId, String articleId) {
		params = new HashMap<>();
		params.put("uid", userId);
		params.put("article_id", articleId);
	}
}
