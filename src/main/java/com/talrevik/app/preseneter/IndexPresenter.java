/*
 * Loads app information from the Common_Api getAppInfo endpoint once a signed token is available.
 * The caller first fills params through addParams2Info, then starts ParentPresenter's token step,
 * which fetches the server time and calls startRequest with an MD5 token built from
 * beforeTokenStr. startRequest adds the endpoint fields and the token to the map and sends a GET.
 * A parsed result with code 0001 goes to showInfo2UI, while other codes, parse errors and network
 * failures all end in hideLoading with a message.
 */
package com.talrevik.app.preseneter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.VersionModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;

import java.util.HashMap;

public class IndexPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<VersionModel>>>{
    /**
     * Only addParams2Info creates this map, so it must run before fetchInfo or the put calls have
     * no map to write into.
     */
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel<VersionModel>> viewInterface;
    public IndexPresenter(Context context,BaseLoadDataInterface<ResultModel<VersionModel>> view) {
        super(context);
        viewInterface=view;
    }

    public void fetchInfo(String token){
        params.put("m","Common_Api");
        params.put("a","getAppInfo");
        params.put("token",token);
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson=new Gson();
                    ResultModel<VersionModel> rst=gson.fromJson(responseInfo.result
                            ,new TypeToken<ResultModel<VersionModel>>(){}.getType());
                    // The constant comes first, so a response whose code is null falls into the
                    // else branch and hideLoading receives rst.msg.
                    if("0001".equals(rst.code)){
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
            public void onFailure(HttpException e, String s) {
                viewInterface.hideLoading(s);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        return "WapCommon_ApigetAppInfo";
    }

    @Override
    protected void startRequest(int requestType,String token) {
        fetchInfo(token);
    }

    public void addParams2Info(){
        params=new HashMap<>();
        params.put("app_type","1");
    }
}
