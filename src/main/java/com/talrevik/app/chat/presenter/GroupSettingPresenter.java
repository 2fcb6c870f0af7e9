/*
 * Loads a group's details and lets the current user quit the group, and passes any other request
 * type on to EditInfoParentPresenter. Callers set the group parameters with addParams2Info or
 * addParams2ExitGroup. The base class then calls startRequest with a type and a token, which adds
 * the action and token to the same map before sending it. Results go to the view interface, which
 * is also handed to the super constructor.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.Model.GroupDetailModel;
import com.talrevik.app.chat.interfaces.GroupSettingInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 
 * 类描述：获取/修改群信息
  * 1.获取群信息
  * 2.退群
 */
public class GroupSettingPresenter extends EditInfoParentPresenter<GroupSettingInterface<ResultModel<?>>> {
	/**
	 * This field and the parent class hold the same view instance, because the constructor passes
	 * it to both.
	 */
	private GroupSettingInterface<ResultModel<?>> viewInterface;
	/**
	 * Stays null until addParams2Info or addParams2ExitGroup creates it; the fetch methods only
	 * add entries to it.
	 */
	private HashMap<Object, Object> params;

	public GroupSettingPresenter(Context context,
			GroupSettingInterface<ResultModel<?>> viewInterface) {
		super(context, viewInterface);
		this.viewInterface=viewInterface;
	}
	
	/**
	 * Issues a GET for the group-detail action. showLoading comes first, then showInfo2UI when the
	 * code is "0001", or hideLoading with the server or error message otherwise.
	 */
	public void fetchGroupInfo(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "group_detail");
    	params.put("token", token);
		viewInterface.showLoading();
    	Net2Request.get(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel<GroupDetailModel> rst=gson.fromJson(responseInfo.result, 
    						new TypeToken<ResultModel<GroupDetailModel>>(){}.getType());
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
	 * Posts the quit action with uid and gid. The reply is parsed with the detail type, but only
	 * code and msg decide between exitGroupSuccess and exitGroupFail.
	 */
	public void fetchExitGroup(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "quit_group");
    	params.put("token", token);
		viewInterface.exitingGroup();
    	Net2Request.post(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel<GroupDetailModel> rst=gson.fromJson(responseInfo.result, 
    						new TypeToken<ResultModel<GroupDetailModel>>(){}.getType());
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
	 * Request types that this class does not handle fall through to the parent's string, so edit
	 * requests from the parent keep working.
	 */
	@Override
	protected String beforeTokenStr(int requestType) {
		String beforeTokenStr = "";
		switch (requestType) {
		case RequestType.REQUEST_GROUP_DETAIL:
			beforeTokenStr="WapShop_Apigroup_detail";
			break;
		case RequestType.REQUEST_EXIT_GROUP:
			beforeTokenStr="WapShop_Apiquit_group";
			break;
		default:
			beforeTokenStr=super.beforeTokenStr(requestType);
		}
		return beforeTokenStr;
	}

	/**
	 * super.startRequest runs for every request type, including the two handled below, before this
	 * class's own switch starts a detail or quit request.
	 */
	@Override
	protected void startRequest(int requestType, String token) {
		super.startRequest(requestType, token);
		switch (requestType) {
		case RequestType.REQUEST_GROUP_DETAIL:
			fetchGroupInfo(token);
			break;
		case RequestType.REQUEST_EXIT_GROUP:
			fetchExitGroup(token);
			break;
		}
	}
	
	//获取群信息参数
	public void addParams2Info(String group_id){
		// Only gid is needed to read group details; the new map drops any uid left from a quit
		// request.
		params=new HashMap<Object, Object>();
    	params.put("gid", group_id);
	}
	//退群参数
	public void addParams2ExitGroup(String uid, String group_id){
		// The uid and gid identify who is leaving which group; any earlier entries are dropped by
		// the new map.
		params=new HashMap<Object, Object>();
    	params.put("uid", uid);
    	params.put("gid", group_id);
	}
}
