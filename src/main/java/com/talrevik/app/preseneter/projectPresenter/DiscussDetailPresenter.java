/*
 * Loads one discussion with its replies and lets the same screen post a reply. fetchInfo GETs the
 * detail into ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>, using params from
 * addParams2Info. Posting goes through the inherited fetchProjectDiscuss, using params from
 * addParams2Discuss. This class's params field is separate from the superclass's private one, so
 * the two setup methods fill different maps and neither affects the other request. The three
 * discuss hooks only forward to the view interface.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectsDiscussInterface;
import com.talrevik.app.model.DiscussDetailModel;
import com.talrevik.app.model.ReplyModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**项目回复详情
 */
public class DiscussDetailPresenter extends DiscussCommonPresenter<
		ProjectsDiscussInterface<ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>>>{

	/**
	 * This map is separate from the superclass's. Only addParams2Info creates it, and only
	 * fetchInfo reads it.
	 */
	private HashMap<Object, Object> params;
	private ProjectsDiscussInterface<ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>> viewInterface;
	
	public DiscussDetailPresenter(
			Context context,
			ProjectsDiscussInterface<ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>> viewInterface) {
		super(context);
		this.viewInterface = viewInterface;
	}
	
	/**
	 * 获取帖子详情
	 * @param token
	 */
	public void fetchInfo(String token) {
		// 接口参数
		params.put("m", "Shop_Api");
		params.put("a", "comment_detail");
		params.put("token", token);
	
		// 访问网络
		viewInterface.showLoading();
		Net2Request.get(params, new RequestCallBack<String>() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// 解析数据
					Gson gson = new Gson();
					ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>> rst = gson.fromJson(
							responseInfo.result,
							new TypeToken<ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>>() {
							}.getType());
					// Code "0001" sends the whole result, detail and reply list together, to
					// showInfo2UI. Other codes pass msg to hideLoading.
					if (StatusUtils.isEquels("0001", rst.code)) {
						// 更新UI
						viewInterface.showInfo2UI(rst);
					} else {
						viewInterface.hideLoading(rst.msg);
					}
	
				} catch (Exception e) {
					e.printStackTrace();
					// A parse error ends loading with a fixed fallback message.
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
		String tokenstr = "";
		switch (requestType) {
		case RequestType.REQUEST_PROJECT_DISCUSS_INFO:
			tokenstr = "WapShop_Apicomment_detail";
			break;
		// Type 32 gets the same string that the superclass gives REQUEST_PROJECT_DISCUSS, and
		// startRequest sends it to the inherited post.
		case 32:
			tokenstr = "WapShop_Apipro_make_comment";
			break;
		default:
			// Any other type gets an empty string, as in the superclass.
			tokenstr = "";
			break;
		}
		return tokenstr;
	}

	@Override
	protected void startRequest(int requestType, String token) {
		// This override replaces the superclass dispatch and does not call super, so only these
		// two types send a request.
		switch (requestType) {
		case RequestType.REQUEST_PROJECT_DISCUSS_INFO:
			fetchInfo(token);
			break;
		case 32:
			fetchProjectDiscuss(token);
			break;
		default:
			break;
		}
	}

	@Override
	public void discussing() {
		// The superclass calls this before posting and calls one of the other two hooks when the
		// reply arrives.
		viewInterface.discussing();
	}

	@Override
	public void discussSuccess() {
		viewInterface.discussSuccess();
	}

	@Override
	public void discussFail(String msg) {
		viewInterface.discussFail(msg);
	}

	/**
	 * discuss_id is sent under the key id. The map is replaced, so a detail request carries only
	 * id and type until fetchInfo adds module, action and token.
	 */
	public void addParams2Info(String discuss_id, String type) {
		params =new HashMap<Object, Object>();
		params.put("id", discuss_id);
		params.put("type", type);
	}
}
