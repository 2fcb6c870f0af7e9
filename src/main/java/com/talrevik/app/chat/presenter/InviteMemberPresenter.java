/*
 * Searches for users by keyword and page, then invites a chosen user into a group, sending both
 * requests as POSTs to the same server module. The caller prepares params with addParams2Info for
 * a search or addParams2Invite for an invite. The base class then calls startRequest with the
 * request type and token, which picks the fetch method. Search results reach the view through
 * showInfo2UI, and invite outcomes through inviting, inviteSuccess and inviteFail.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.Model.SearchMemberModel;
import com.talrevik.app.chat.interfaces.InviteMemberInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 
 * 类描述：添加群成员前的搜索与邀请
 */
public class InviteMemberPresenter extends ParentPresenter<InviteMemberInterface<ResultModel<LinkedList<SearchMemberModel>>>> {
	/**
	 * Receives both the search callbacks and the invite callbacks.
	 */
	private InviteMemberInterface<ResultModel<LinkedList<SearchMemberModel>>> viewInterface;
	/**
	 * Shared by both request kinds; each addParams call replaces it, so it holds only the
	 * parameters of the latest prepared request plus the entries a fetch adds.
	 */
	private HashMap<Object, Object> params;

	public InviteMemberPresenter(Context context,
			InviteMemberInterface<ResultModel<LinkedList<SearchMemberModel>>> viewInterface) {
		super(context);
		this.viewInterface=viewInterface;
	}

	/**
	 * Posts the user-search action with keyword and page. A reply with code "0001" delivers a list
	 * of SearchMemberModel; any other outcome ends in hideLoading.
	 */
	public void fetchSearchInfo(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "user_search");
    	params.put("token", token);
    	viewInterface.showLoading();
    	Net2Request.post(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel<LinkedList<SearchMemberModel>> rst=gson.fromJson(responseInfo.result,
    						new TypeToken<ResultModel<LinkedList<SearchMemberModel>>>(){}.getType());
    				if(StatusUtils.isEquels("0001", rst.code)){
    					viewInterface.showInfo2UI(rst);
    				}else{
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
	 * Posts the join-group action for the uid and gid set by addParams2Invite. Only code and msg
	 * are read, so the reply is parsed as a plain ResultModel.
	 */
	public void fetchInvite(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "join_group");
    	params.put("token", token);
    	viewInterface.inviting();
    	Net2Request.post(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel rst=gson.fromJson(responseInfo.result,
    						new TypeToken<ResultModel>(){}.getType());
    				if(StatusUtils.isEquels("0001", rst.code)){
    					viewInterface.inviteSuccess();
    				}else{
    					viewInterface.inviteFail(rst.msg);
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    				viewInterface.inviteFail("服务器发生异常，稍后重试");
    			}	
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.inviteFail(msg);
			}
    	});
	}

	/**
	 * Unknown request types produce an empty string.
	 */
	@Override
	protected String beforeTokenStr(int requestType) {
		String beforeTokenStr = "";
		switch (requestType) {
		case RequestType.REQUEST_SEARCH_MEMBER:
			beforeTokenStr="WapShop_Apiuser_search";
			break;
		case RequestType.REQUEST_INVITE_MEMBER:
			beforeTokenStr="WapShop_Apijoin_group";
			break;
		}
		return beforeTokenStr;
	}

	/**
	 * Only the search and invite types start a request; any other type does nothing.
	 */
	@Override
	protected void startRequest(int requestType, String token) {
		switch (requestType) {
		case RequestType.REQUEST_SEARCH_MEMBER:
			fetchSearchInfo(token);
			break;
		case RequestType.REQUEST_INVITE_MEMBER:
			fetchInvite(token);
			break;
		}
	}
	
	/**
	 * The page number is sent as text, so page 2 becomes "2".
	 */
	public void addParams2Info(String keyword, int page){
		params=new HashMap<Object, Object>();
    	params.put("keyword", keyword);
    	params.put("p", page+"");
	}
	
	/**
	 * The uid is the user being invited and the gid is the target group.
	 */
	public void addParams2Invite(String uid, String group_id){
		params=new HashMap<Object, Object>();
    	params.put("uid", uid);
    	params.put("gid", group_id);
	}
}
