/*
 * Loads a group's announcement list by GET and passes the parsed ResultModel of an AnnounceModel
 * list, or an error message, to a BaseLoadDataInterface view. addParams2Info creates the params
 * map with only the group id and must come first. fetchAnnounceInfo adds module, action and token
 * and sends the request. startRequest sends each request type to that fetch.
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

public class GroupAnnouncePresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<AnnounceModel>>>> {
    private HashMap<Object,Object> params;
    private BaseLoadDataInterface<ResultModel<LinkedList<AnnounceModel>>> viewInterface;
    public GroupAnnouncePresenter(Context context, BaseLoadDataInterface<ResultModel<LinkedList<AnnounceModel>>> viewInterface) {
        super(context);
        this.viewInterface =viewInterface;
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // Fixed for every requestType.
        return "WapShop_Apigroup_notice";
    }

    public void fetchAnnounceInfo(String token){
        params.put("m","Shop_Api");
        params.put("a","group_notice");
        params.put("token",token);
        Net2Request.get(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson = new Gson();
                    ResultModel<LinkedList<AnnounceModel>> rst = gson.fromJson(responseInfo.result,new TypeToken<ResultModel<LinkedList<AnnounceModel>>>(){}.getType());
                    // Code "0001" shows the list, and other codes hand the server msg to
                    // hideLoading. A parse failure, or a null result whose code read throws, is
                    // caught and the fixed server-error message is shown.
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
                fetchAnnounceInfo(token);
                break;
        }
    }

    /**
     * Unlike ChatAnnouncePresenter's details fetch, no uid is sent here, and a new map replaces
     * any previous one.
     */
    public void addParams2Info(String group_id){
        params = new HashMap<>();
        params.put("gid",group_id);
    }
}
