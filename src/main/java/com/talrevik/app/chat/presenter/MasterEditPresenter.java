/*
 * Lets a group master post a group announcement and delegates every other request type to
 * EditInfoParentPresenter. addParams2UpdateAnno fills the shared params map. The base class's call
 * to startRequest runs fetchAddAnnoUpd for the announcement type and then always forwards to the
 * parent. The reply's code decides whether the view gets showInfo2UI or hideLoading.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.interfaces.EditGroupInfoInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 
 * 类描述：群主的公告更新与修改
 */
public class MasterEditPresenter extends EditInfoParentPresenter<EditGroupInfoInterface<ResultModel<?>>> {
	/**
	 * The same instance is passed to the super constructor, so this class and its parent report to
	 * one view.
	 */
	private EditGroupInfoInterface<ResultModel<?>> viewInterface;
	/**
	 * Created only by addParams2UpdateAnno, which must run before fetchAddAnnoUpd adds the action
	 * and token.
	 */
	private HashMap<Object, Object> params;

	public MasterEditPresenter(Context context,
			EditGroupInfoInterface<ResultModel<?>> viewInterface) {
		super(context, viewInterface);
		this.viewInterface=viewInterface;
	}
	
	/**
	 * Posts the add-notice action with the uid, gid, type and content entries, after showing
	 * loading.
	 */
	public void fetchAddAnnoUpd(String token){
		params.put("m", "Shop_Api");
		params.put("a", "add_group_notice");
    	params.put("token", token);
    	viewInterface.showLoading();
    	Net2Request.post(params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
    				Gson gson=new Gson();
    				ResultModel rst=gson.fromJson(responseInfo.result,
    						new TypeToken<ResultModel>(){}.getType());
    				// Success hands the whole ResultModel to showInfo2UI; the data field is not
    				// read here.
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
	 * Only the announcement type is answered here; every other type takes the parent's string.
	 */
	@Override
	protected String beforeTokenStr(int requestType) {
		String beforeTokenStr = "";
		switch (requestType) {
		case RequestType.REQUEST_ADD_ANNOUNCE_UPDATE:
			beforeTokenStr="WapShop_Apiadd_group_notice";
			break;
		default:
			beforeTokenStr=super.beforeTokenStr(requestType);
		}
		return beforeTokenStr;
	}

	/**
	 * This class's switch runs first, and super.startRequest is then called for every request
	 * type, the announcement type included.
	 */
	@Override
	protected void startRequest(int requestType, String token) {
		switch (requestType) {
		case RequestType.REQUEST_ADD_ANNOUNCE_UPDATE:
			fetchAddAnnoUpd(token);
			break;
		}
		super.startRequest(requestType, token);
	}

	/**
	 * Replaces params with the four entries the add-notice action posts; type and content are sent
	 * as given.
	 */
	public void addParams2UpdateAnno(String uid, String group_id, String type, String content){
		params=new HashMap<Object, Object>();
    	params.put("uid", uid);
    	params.put("gid", group_id);
    	params.put("content", content);
    	params.put("type", type);
	}
}
