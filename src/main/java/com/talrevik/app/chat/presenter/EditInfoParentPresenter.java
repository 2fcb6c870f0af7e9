/*
 * Adds a group-info edit request on top of UploadImgPresenter's handling, for a view that
 * implements EditGroupInfoInterface. addParams2EditGroup builds the uid, gid, parameter type and
 * value. fetchEditInfo adds module, action and token, shows loading and POSTs them. startRequest
 * runs the parent's handling first and only then, for REQUEST_MASTER_EDIT_GROUP_INFO, the edit
 * call. The response maps to editSuccess, paramIsNull or editFail.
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
import com.talrevik.app.preseneter.personPresenter.UploadImgPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class EditInfoParentPresenter<T extends EditGroupInfoInterface<ResultModel<?>>> extends UploadImgPresenter<T> {
    private HashMap<Object,Object> params;
    /**
     * Kept as T so the edit callbacks can be called without a cast.
     */
    private T viewInterface;
    public EditInfoParentPresenter(Context context, T viewInterface) {
        super(context,viewInterface);
        this.viewInterface =viewInterface;
    }
    

    @Override
    protected String beforeTokenStr(int requestType) {
        // Only the edit request type gets its own string; any other type gets whatever
        // UploadImgPresenter returns.
        switch (requestType){
            case RequestType.REQUEST_MASTER_EDIT_GROUP_INFO:
                return "WapShop_Apiedit_group";
            default:
                return super.beforeTokenStr(requestType);
        }
    }
    public void fetchEditInfo(String token){
        params.put("m","Shop_Api");
        params.put("a","edit_group");
        params.put("token",token);
        // Loading starts before the POST, and each response path below ends in editSuccess,
        // paramIsNull or editFail.
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result,new TypeToken<ResultModel>(){}.getType());
                    if(StatusUtils.isEquels("0001",rst.code)){
                        viewInterface.editSuccess();
                    }else if(StatusUtils.isEquels("40044",rst.code)){
                        viewInterface.paramIsNull();
                    }else{
                        viewInterface.editFail(rst.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    viewInterface.editFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.editFail(msg);
            }
        });

    }

    @Override
    protected void startRequest(int requestType, String token) {
        // The parent runs for every type, the edit type included, before the switch adds the edit
        // request.
        super.startRequest(requestType, token);
        switch (requestType){
            case RequestType.REQUEST_MASTER_EDIT_GROUP_INFO:
                fetchEditInfo(token);
                break;
            default:

                break;
        }
    }

    public void addParams2EditGroup(String uid, String group_id,String param_key,String param_value){
        params = new HashMap<>();
        params.put("uid",uid);
        params.put("gid",group_id);
        params.put("param_type",param_key);
        params.put("param_value",param_value);
    }
}
