/*
 * Fetches the announcement updates for a single group and hands the parsed list to a
 * BaseLoadDataInterface view. addParams2Info must set the group id first. startRequest then
 * ignores its type argument and always sends the same GET with the token appended.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.Model.UpdateModel;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 
 * 类描述：获取群公告更新情况
 */
public class GroupUpdatePresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<UpdateModel>>>> {
	private BaseLoadDataInterface<ResultModel<LinkedList<UpdateModel>>> viewInterface;
	private HashMap<Object, Object> params;
	
	public GroupUpdatePresenter(Context context,
			BaseLoadDataInterface<ResultModel<LinkedList<UpdateModel>>> viewInterface) {
		super(context);
		this.viewInterface=viewInterface;
	}
	
	/**
	 * Unlike the loading-style requests, this method never calls showLoading; the view hears back
	 * only through showInfo2UI on code "0001" or hideLoading with a message.
	 */
	public void fetchAnnounceInfo(String token){
		params.put("m", "Shop_Api");
    	params.put("a", "group_update_notice");
    	params.put("token", token);
    	Net2Request.get(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel<LinkedList<UpdateModel>> rst=gson.fromJson(responseInfo.result, 
    						new TypeToken<ResultModel<LinkedList<UpdateModel>>>(){}.getType());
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
	 * The request type is ignored; every call returns the update-notice string.
	 */
	@Override
	protected String beforeTokenStr(int requestType) {
		return "WapShop_Apigroup_update_notice";
	}

	/**
	 * Every request type starts the same announcement fetch.
	 */
	@Override
	protected void startRequest(int requestType, String token) {
		fetchAnnounceInfo(token);
	}

	/**
	 * Must run before the fetch, because it is the only place params is created.
	 */
	public void addParams2Info(String group_id){
		params=new HashMap<Object, Object>();
    	params.put("gid", group_id);
	}
}
