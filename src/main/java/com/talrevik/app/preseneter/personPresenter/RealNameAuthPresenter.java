/*
 * Sends a user's real-name verification data to the server and reports the result to a view.
 * addParams2Update builds a fresh parameter map with the identity fields and two image values.
 * startRequest then routes by request type either to the inherited fetchUploadImg or to
 * fetchUpdateInfo, which adds module, action and token to that same map and posts it.
 * addParams2Update is the only place in this class that creates the map, so it must run before a
 * verification request.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.RealNameAuthInterface;
import com.talrevik.app.model.RealNameModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 实名认证
 */
public class RealNameAuthPresenter extends UploadImgPresenter<RealNameAuthInterface<ResultModel<?>>> {
    private Context context;
    private HashMap<Object, Object> params;
    private RealNameAuthInterface<ResultModel<?>> viewInterface;

    public RealNameAuthPresenter(Context context, RealNameAuthInterface<ResultModel<?>> viewInterface) {
        super(context, viewInterface);
        this.context = context;
        this.viewInterface = viewInterface;
    }

    /**
     * Adds m, a and token on top of whatever addParams2Update stored, then shows the loading state
     * before posting. Each outcome ends in exactly one view call: showInfo2UI on success,
     * otherwise hideLoading with a message.
     */
    public void fetchUpdateInfo(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "sm_authentication");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<RealNameModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<RealNameModel>>() {
                    }.getType());
                    // Only code "0001" hands the whole parsed model to the view; any other code
                    // forwards the server's msg through hideLoading instead.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // Reached on malformed JSON, or on an empty body, which Gson turns into null
                    // so that reading rst.code fails; the view then gets a fixed message rather
                    // than server text.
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
        String before = "";
        switch (requestType) {
            case RequestType.REQUEST_UPLOAD_IMG:
                before = "WapQuan_Apitieimg_upload";
                break;
            case RequestType.REQUEST_CENTIFY_AUTH:
                before = "WapVip_Apism_authentication";
                break;
        }
        return before;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        switch (requestType) {
            case RequestType.REQUEST_UPLOAD_IMG:
                fetchUploadImg(token);
                break;
            case RequestType.REQUEST_CENTIFY_AUTH:
                fetchUpdateInfo(token);
                break;
        }
    }


    /**
     * Creates a new map on each call, so fields left over from an earlier submission are dropped
     * before the request adds its own entries.
     */
    public void addParams2Update(String uid, String name, String id_card, String phone, String sf_zm, String sf_fm) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("name", name);
        params.put("id_card", id_card);
        params.put("phone", phone);
        params.put("sf_zm", sf_zm);
        params.put("sf_fm", sf_fm);
    }
}
