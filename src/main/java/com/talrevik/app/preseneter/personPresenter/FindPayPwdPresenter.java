/*
 * Runs the two steps for recovering a payment password: asking for a verification code, then
 * sending the reset. Each step pairs a builder with a fetch method. addParams2Code sets phone
 * before fetchResetCode, and addParams sets uid, phone, code and both passwords before fetchReset.
 * Both fetch methods add module, action and token to the shared map and post it. Code replies go
 * to loadCodeSuccess or loadCodeFail, and reset replies go to showInfo2UI or hideLoading.
 * beforeTokenStr and startRequest choose the step by RequestType.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ResetPwdLoadInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;

import java.util.HashMap;

/**
 * desc   : 找回交易密码
 */

public class FindPayPwdPresenter extends ParentPresenter<ResetPwdLoadInterface<ResultModel>> {
    private ResetPwdLoadInterface<ResultModel> viewInterface;

    /**
     * Each builder replaces this map, so keys from the code step are not carried into the reset
     * step. The fetch methods add to whichever map is current.
     */
    private HashMap<Object, Object> params;

    public FindPayPwdPresenter(Context context, ResetPwdLoadInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchResetCode(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "zhifu_yzcode");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Code 20060 counts as success for the code request. A present data field is
                    // turned into a string for the view; a missing one gives an empty string
                    // instead of null.
                    if ("20060".equals(rst.code))
                        viewInterface.loadCodeSuccess(rst.data != null ? rst.data.toString() : "");
                    else
                        viewInterface.loadCodeFail(rst.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors use the same loadCodeFail path as server rejections, with a
                    // fixed message.
                    viewInterface.loadCodeFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadCodeFail(msg);
            }
        });
    }

    public void fetchReset(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "zhifu_forgot");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // The reset step treats 0001 as success, unlike the 20060 used by the code
                    // step.
                    if ("0001".equals(rst.code))
                        viewInterface.showInfo2UI(rst);
                    else
                        viewInterface.hideLoading(rst.msg);
                } catch (Exception e) {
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
        // A request type not listed here falls through and returns the empty string.
        String result = "";
        switch (requestType) {
            case RequestType.REQUEST_FIND_PAYPWD_CODE:
                result = "WapVip_Apizhifu_yzcode";
                break;
            case RequestType.REQUEST_FIND_PAYPWD:
                result = "WapVip_Apizhifu_forgot";
                break;
        }
        return result;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // A request type not listed here starts no request.
        switch (requestType) {
            case RequestType.REQUEST_FIND_PAYPWD_CODE:
                fetchResetCode(token);
                break;
            case RequestType.REQUEST_FIND_PAYPWD:
                fetchReset(token);
                break;
        }
    }


    /**
     * pwd and pwd2 are both sent exactly as given; nothing here checks that they match.
     */
    public void addParams(String uid, String phone, String telcode, String pwd, String confirmPwd) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("phone", phone);
        params.put("telcode", telcode);
        params.put("pwd", pwd);
        params.put("pwd2", confirmPwd);
    }

    public void addParams2Code(String phone) {
        params = new HashMap<>();
        params.put("phone", phone);
    }
}
