/*
 * Deletes one group announcement by POST and reports the outcome to a BaseLoadDataInterface view.
 * addParams2Delete must be called first to create the params map holding uid and the announcement
 * id. fetchDeleteAnno adds module, action and token and sends the request. startRequest sends
 * every request type to that delete call.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.Model.AnnounceModel;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class DeleteAnnouncePresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel>> {
    private HashMap<Object,Object> params;
    private BaseLoadDataInterface<ResultModel> viewInterface;
    public DeleteAnnouncePresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface =viewInterface;
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // Returned for any requestType.
        return "WapShop_Apidel_group_notice";
    }

    public void fetchDeleteAnno(String token){
        params.put("m","Shop_Api");
        params.put("a","del_group_notice");
        params.put("token",token);
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson = new Gson();
                    // The body is parsed as a ResultModel of an AnnounceModel list. Code "0001"
                    // delivers it through showInfo2UI, and other codes give the server msg to
                    // hideLoading. A parse error, or a null result, falls into the catch, which
                    // shows a fixed message.
                    ResultModel<LinkedList<AnnounceModel>> rst = gson.fromJson(responseInfo.result,new TypeToken<ResultModel<LinkedList<AnnounceModel>>>(){}.getType());
                    if(StatusUtils.isEquels("0001",rst.code)){
                        viewInterface.showInfo2UI(rst);
                    }else{
                        viewInterface.hideLoading(rst.msg);
                    }
                }catch (Exception e){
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

    @Override
    protected void startRequest(int requestType, String token) {
        switch (requestType){
            default:
                fetchDeleteAnno(token);
                break;
        }
    }
    /**
     * Replaces any earlier map, so a second delete starts from only these two keys.
     */
    public void addParams2Delete(String uid, String anno_id){
        params = new HashMap<>();
        params.put("uid",uid);
        params.put("id",anno_id);
    }
}
