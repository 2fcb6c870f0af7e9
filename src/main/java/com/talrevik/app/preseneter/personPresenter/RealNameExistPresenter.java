/*
 * Fetches a user's real-name record from the Vip_Api module with action sm_success and passes the
 * parsed RealNameModel result to a view. addParams2Info must run first because it creates the
 * parameter map holding the uid. The token-driven startRequest then calls fetchInfo, which adds
 * module, action and token to that map and posts it.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.RealNameModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 是否实名认证
 */
public class RealNameExistPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<RealNameModel>>> {
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel<RealNameModel>> viewInterface;


    public RealNameExistPresenter(Context context, BaseLoadDataInterface<ResultModel<RealNameModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Shows the loading state before building the request. It needs the map from addParams2Info,
     * since this method only adds entries to it.
     */
    public void fetchInfo(String token) {
        viewInterface.showLoading();
        params.put("m", "Vip_Api");
        params.put("a", "sm_success");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<RealNameModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<RealNameModel>>() {
                    }.getType());
                    // Code "0001" sends the full result to showInfo2UI; any other code closes
                    // loading with the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // A parse failure or empty body ends here, so the view still leaves its
                    // loading state.
                    e.printStackTrace();
                    viewInterface.hideLoading("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.hideLoading(msg);
            }
        });
    }


    @Override
    protected String beforeTokenStr(int requestType) {
        return "WapVip_Apism_success";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }


    /**
     * Starts a fresh map holding only the uid, discarding any previous request's entries.
     */
    public void addParams2Info(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }
}
