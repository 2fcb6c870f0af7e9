/*
 * Fetches a group's member list and removes a member from a group through two server actions, and
 * reports progress and results to the view interface passed to the constructor. A caller first
 * fills the shared params map with addParams2Info or addParams2Exit. The base class then calls
 * startRequest with a request type and a token. startRequest runs the matching fetch method, which
 * adds the m, a and token entries to that same map and sends it. A member-list reply with code
 * "0001" is also saved as raw JSON through SPUtils before the view is updated.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.Model.GroupMemberModel;
import com.talrevik.app.chat.interfaces.GroupMemberInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 
 * 类描述：获取群成员信息
  *           1.获取群成员信息
  *           2.退群
 */
public class GroupMembersPresenter extends ParentPresenter<GroupMemberInterface<ResultModel<LinkedList<GroupMemberModel>>>> {
	/**
	 * All request callbacks report here; the super constructor receives only the context, so this
	 * field is the presenter's only reference to the view.
	 */
	private GroupMemberInterface<ResultModel<LinkedList<GroupMemberModel>>> viewInterface;
	/**
	 * Created fresh by each addParams method and then extended by a fetch method; it stays null
	 * until one addParams method has run, so a fetch called earlier throws NullPointerException at
	 * its first put.
	 */
	private HashMap<Object, Object> params;
	
	public GroupMembersPresenter(Context context,
			GroupMemberInterface<ResultModel<LinkedList<GroupMemberModel>>> viewInterface) {
		super(context);
		this.viewInterface=viewInterface;
	}
	
	/**
	 * Sends the member-list action as a GET. The view sees showLoading first and later either
	 * showInfo2UI with the parsed result or hideLoading with a message.
	 */
	public void fetchGroupMemberInfo(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "group_member");
    	params.put("token", token);
		viewInterface.showLoading();
    	Net2Request.get(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				// The anonymous TypeToken subclass keeps the nested generic type for Gson, so
    				// the data field parses into GroupMemberModel objects and not plain maps.
    				ResultModel<LinkedList<GroupMemberModel>> rst=gson.fromJson(responseInfo.result, 
    						new TypeToken<ResultModel<LinkedList<GroupMemberModel>>>(){}.getType());
    				// Only code "0001" counts as success; any other code passes the server's msg
    				// to hideLoading. An empty or non-JSON body makes the parse return null or
    				// throw, and the catch then reports the fixed server-error message.
    				if(StatusUtils.isEquels("0001", rst.code)){
    					// The unparsed response string is stored rather than rst, so whatever
    					// reads it back gets the complete server JSON.
    					SPUtils.saveGroupMember(context, responseInfo.result);//保存群成员信息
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
				// Transport-level failures pass the HTTP library's message through unchanged.
				viewInterface.hideLoading(msg);
			}
    		
    	});
	}
	
	/**
	 * Posts the remove-member action using the uid, gid and owner entries set by addParams2Exit.
	 * The reply is parsed as a plain ResultModel because only code and msg are read.
	 */
	public void fetchGroupMemberToExit(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "del_group_user");
    	params.put("token", token);
		viewInterface.exittingGroup();
    	Net2Request.post(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel rst=gson.fromJson(responseInfo.result, 
    						new TypeToken<ResultModel>(){}.getType());
    				if(StatusUtils.isEquels("0001", rst.code)){
    					viewInterface.exitGroupSuccess();
    				}else{
    					viewInterface.exitGroupFail(rst.msg);
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    				viewInterface.exitGroupFail("服务器发生异常，稍后重试");
    			}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewInterface.exitGroupFail(msg);
			}
    		
    	});
	}

	/**
	 * Each value is "WapShop_Api" followed by the action name that the matching fetch method puts
	 * under "a"; an unlisted request type yields an empty string.
	 */
	@Override
	protected String beforeTokenStr(int requestType) {
		String beforeTokenStr = "";
		switch (requestType) {
		case RequestType.REQUEST_GROUP_MEMBER_INFO:
			beforeTokenStr="WapShop_Apigroup_member";
			break;
		case RequestType.REQUEST_GROUP_MASTER_TO_EXIT:
			beforeTokenStr="WapShop_Apidel_group_user";
			break;
		}
		return beforeTokenStr;
	}

	/**
	 * Request types other than the two listed are ignored, so no request is sent.
	 */
	@Override
	protected void startRequest(int requestType, String token) {
		switch (requestType) {
		case RequestType.REQUEST_GROUP_MEMBER_INFO:
			fetchGroupMemberInfo(token);
			break;
		case RequestType.REQUEST_GROUP_MASTER_TO_EXIT:
			fetchGroupMemberToExit(token);
			break;
		}
	}

	//获取群成员简略信息参数
	public void addParams2Info(String uid, String group_id){
		// A new map replaces the old one, so entries left by an earlier request, such as owner, do
		// not carry over.
		params=new HashMap<Object, Object>();
    	params.put("uid", uid);
    	params.put("gid", group_id);
	}
	//踢出群成员参数
	public void addParams2Exit(String exit_member_uid, String group_id, String group_master_id){
		// Here uid is the member being removed, and owner carries the group master's id alongside
		// the group id.
		params=new HashMap<Object, Object>();
    	params.put("uid", exit_member_uid);
    	params.put("gid", group_id);
    	params.put("owner", group_master_id);
	}
}
