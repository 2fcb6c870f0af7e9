/*
 * Checks a user's authorization through the Shop_Api user_check endpoint, for any view type V that
 * implements CheckAuthInterface. Subclasses keep its request type 61 and add their own request
 * types on top of it. The caller sets uid and type with addParams2Check, and then the token step
 * in ParentPresenter calls startRequest. For type 61, startRequest shows loading and posts the
 * request. Every parsed response, whatever its code, goes to checkSuccess; only parse errors and
 * network failures reach checkFail.
 */
package com.talrevik.app.preseneter.basePresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.CheckAuthInterface;
import com.talrevik.app.model.AuthResultModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;

import java.util.HashMap;

public class CheckAuthBasePresenter<V extends CheckAuthInterface<?>> extends ParentPresenter<V>{
    /**
     * This map is private, so subclasses that keep their own params map never share it.
     * addParams2Check creates it and must come before fetchCheckInfo.
     */
    private HashMap<Object, Object> params;
    private V viewInterface;

    public CheckAuthBasePresenter(Context context,V view) {
        super(context);
        viewInterface=view;
    }

    public void fetchCheckInfo(String token){
        params.put("m","Shop_Api");
        params.put("a","user_check");
        params.put("token",token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson=new Gson();
                    ResultModel<AuthResultModel> rst=gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<AuthResultModel>>(){}.getType());
                    viewInterface.checkSuccess(rst);
                }catch (Exception e){
                    e.printStackTrace();
                    viewInterface.checkFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                viewInterface.checkFail(s);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // Any request type other than 61 signs with an empty prefix, so its token is just the MD5
        // of the server time followed by APPID.
        String str="";
        switch (requestType){
            case 61:
                str="WapShop_Apiuser_check";
                break;
        }
        return str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        switch (requestType){
            case 61:
                fetchCheckInfo(token);
                break;
        }
    }

    public void addParams2Check(String uid,String type){
        params=new HashMap<>();
        params.put("uid",uid);
        params.put("type",type);
    }
}
