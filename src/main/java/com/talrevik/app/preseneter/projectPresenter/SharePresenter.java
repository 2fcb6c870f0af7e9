/*
 * Reports a completed share to the server. addParams2Share fills a new map with the item id and
 * share type, then fetchShareCallback adds module Article_Api, action share_success and the token
 * and POSTs it. beforeTokenStr returns one fixed prefix, and startRequest calls fetchShareCallback
 * for any request type, so every request through this presenter is a share report. addParams2Share
 * must run first, because it is the only place the map is created.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 分享成功
 */
public class SharePresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel>> {
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel> viewInterface;

    public SharePresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 分享成功回调接口
     *
     * @param token
     */
    public void fetchShareCallback(String token) {
        params.put("m", "Article_Api");
        params.put("a", "share_success");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // Only code and msg are read, so the reply is parsed into an untyped
                    // ResultModel.
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // On "0001" the view gets the result; any other code dismisses loading with
                    // the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // Unparseable bodies, or a null result that makes rst.code throw, end here
                    // with the fixed server-error message.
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
     * 返回一个对应的前缀字符串
     */
    @Override
    protected String beforeTokenStr(int requestType) {
        // The prefix is "Wap" followed by module Article_Api and action share_success, matching
        // what fetchShareCallback sends, and it is the same for every request type.
        String s = "WapArticle_Apishare_success";
        return s;
    }

    /**
     * 请求请求拼接了token后进行的业务请求
     *
     * @param token
     */
    @Override
    protected void startRequest(int requestType, String token) {
        // requestType is ignored, so any type routed here triggers the share report.
        fetchShareCallback(token);
    }

    /**
     *
     * @param pobj_id   项目ID
     * @param type      分享类型
     */
    public void addParams2Share(String pobj_id,String type) {
        params = new HashMap<>();
        params.put("id", pobj_id);
        params.put("type", type);
    }
}
