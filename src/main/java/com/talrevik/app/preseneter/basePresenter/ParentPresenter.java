/*
 * Provides the shared token step: before each signed API call it fetches the server time and
 * derives an MD5 token, which the subclass then uses for the real request. fetchServerForToken
 * posts Common_Api getTime. On code 0001 it hashes the subclass prefix from beforeTokenStr, the
 * returned server time and APPID, and hands the token to startRequest with the same requestType.
 * Any failure in that step goes through tokenFail. fetchKey requests Common_Api getKey and only
 * checks the parsed code. mosaicAppId2Token builds the same kind of token from a time and app id
 * that the caller supplies.
 */
package com.talrevik.app.preseneter.basePresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SecretKeyModel;
import com.talrevik.app.model.ServerTimeModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.MD5Utils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.HashMap;

public abstract class ParentPresenter<T>  extends LBasePresenter{
    /**
     * This map is rebuilt on each fetch call, so fetchServerForToken and fetchKey never carry
     * fields over from an earlier request.
     */
    HashMap<Object, Object> map;
    protected Context context;
    public static final String APPID="APP_SECRET_PLACEHOLDER";

    public ParentPresenter(Context context) {
        super();
        this.context=context;
    }

    public void fetchServerForToken(final int requestType){
       this.map=new HashMap<Object, Object>();
        map.put("m","Common_Api");
        map.put("a","getTime");
        Net2Request.post(map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson=new Gson();
                    ResultModel<ServerTimeModel> rst=gson.fromJson(responseInfo.result
                            ,new TypeToken<ResultModel<ServerTimeModel>>(){}.getType());
                    // For IndexPresenter with server time T, the token is the MD5 of
                    // "WapCommon_ApigetAppInfo" + T + APPID, and startRequest receives the
                    // unchanged requestType together with it.
                    if(TextUtils.isEquals("0001",rst.code)){
                        //因为token的签名算法不定，所有在子层处理，但必须按照签名顺序填写
                        startRequest(requestType, MD5Utils.MD5(beforeTokenStr(requestType) + rst.data.serverTime + APPID));
                    }else{
                        tokenFail(rst.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    tokenFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                tokenFail(s);
            }
        });
    }

    /** 获取服务器时间失败：告知所附的页面（有hideLoading的经hideLoading，否则提示） */
    private void tokenFail(String msg) {
        // If mViewRef is null or has been cleared, view is null, the instanceof check fails and
        // the message is shown as a toast.
        Object view = mViewRef == null ? null : mViewRef.get();
        if (view instanceof BaseLoadDataInterface) {
            ((BaseLoadDataInterface) view).hideLoading(msg);
        } else {
            new ToastUtils(context, msg);
        }
    }

    public void fetchKey(final int requestType,final String serverTime){
        this.map=new HashMap<Object, Object>();
        map.put("m","Common_Api");
        map.put("a","getKey");
        map.put("appid","APP_ID_PLACEHOLDER");
        Net2Request.get(map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    Gson gson=new Gson();
                    ResultModel<SecretKeyModel> rst=gson.fromJson(responseInfo.result
                            ,new TypeToken<ResultModel<SecretKeyModel>>(){}.getType());
                    // The result of the check is not used
                    TextUtils.isEquals("0001",rst.code);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * This computes the same hash as the getTime path, but the caller supplies both the time and
     * the app id, so startRequest runs at once with no network round trip.
     */
    public void mosaicAppId2Token(int requestType,String serverTime,String appId){
        startRequest(requestType, MD5Utils.MD5(beforeTokenStr(requestType) + serverTime + appId));
    }

    protected abstract String beforeTokenStr(int requestType);

    protected abstract void startRequest(int requestType,String token);
}
