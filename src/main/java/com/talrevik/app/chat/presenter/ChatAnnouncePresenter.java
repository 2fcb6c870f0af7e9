/*
 * Fetches a group's announcement details with a GET request and hands the parsed result or an
 * error message to a BaseLoadDataInterface view. addParams2Info must run first, because it creates
 * a fresh params map with uid and gid. fetchAnnounceInfo then adds the module, action and token
 * keys before sending. startRequest routes every request type to that fetch.
 */
package com.talrevik.app.chat.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.ChatAnnounceModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.chat.Model.ResultAnnounceModel;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class ChatAnnouncePresenter extends ParentPresenter<BaseLoadDataInterface<ResultAnnounceModel<LinkedList<ChatAnnounceModel>>>> {
    /**
     * Recreated by each addParams2Info call, so values from an earlier request never carry over.
     * It stays null until the first call.
     */
    private HashMap<Object,Object> params;
    private BaseLoadDataInterface<ResultAnnounceModel<LinkedList<ChatAnnounceModel>>> viewInterface;
    public ChatAnnouncePresenter(Context context, BaseLoadDataInterface<ResultAnnounceModel<LinkedList<ChatAnnounceModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // The same fixed string is returned whatever requestType is.
        return "WapShop_Apigroup_show_notice";
    }

    public void fetchAnnounceInfo(String token){
        params.put("m","Shop_Api");
        params.put("a","group_show_notice");
        params.put("token",token);
        Net2Request.get(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson = new Gson();
                    ResultAnnounceModel<LinkedList<ChatAnnounceModel>> rst = gson.fromJson(responseInfo.result,new TypeToken<ResultAnnounceModel<LinkedList<ChatAnnounceModel>>>(){}.getType());
                    // Only code "0001" sends the parsed result to the view, and any other code
                    // passes the server's msg to hideLoading. If the body does not parse, or
                    // parses to null so reading code throws, the catch shows a fixed server-error
                    // message instead.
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

    public void addParams2Info(String uid, String group_id){
        params = new HashMap<>();
        params.put("uid",uid);
        params.put("gid",group_id);
    }
}
