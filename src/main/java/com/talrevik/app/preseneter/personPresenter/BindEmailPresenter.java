/*
 * Sends the two requests of the email-binding flow, fetching a verification code and then binding
 * the address, and reports each outcome to the view interface given at construction. The caller
 * first fills the shared params map with addParams2Code or addParams2Bind. The base class then
 * calls startRequest with a token, which routes by request type to the matching fetch method. Each
 * fetch method adds the module, action and token keys to that same map, posts it, parses the JSON
 * reply into a ResultModel with Gson, and picks the success or failure callback by the returned
 * code.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BindEmailInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class BindEmailPresenter extends ParentPresenter<BindEmailInterface<ResultModel>> {

    /**
     * Replaced by each addParams method and completed by the fetch methods. It is null until an
     * addParams method runs, so calling a fetch method first throws NullPointerException on put.
     */
    private HashMap<Object, Object> params;
    private BindEmailInterface<ResultModel> viewInterface;

    public BindEmailPresenter(Context context, BindEmailInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 获取绑定邮箱验证码
     *
     * @param token
     */
    public void fetchBindEmailCode(String token) {
        // Adds m, a and token to the map built by addParams2Code, so the request carries email
        // plus these three keys.
        params.put("m", "Vip_Api");
        params.put("a", "get_email_verifycode");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Only code 20060 counts as success here, whereas fetchBindEmail checks for
                    // 0001.
                    if (StatusUtils.isEquels("20060", rst.code))//获取邮箱验证码成功
                    {
                        // If data is null, toString throws inside the try and the catch below
                        // reports the generic server error instead.
                        viewInterface.loadCodeSuccess(rst.data.toString());
                    } else//获取邮箱验证码失败
                    {
                        viewInterface.loadCodeFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadCodeFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadCodeFail(msg);
            }
        });
    }

    /**
     * 绑定邮箱
     *
     * @param token
     */
    public void fetchBindEmail(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "bind_email");
        params.put("token", token);
        // Only the bind request shows the loading state; its failure paths end it through
        // hideLoading with a message.
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code))//信息返回成功
                    {
                        viewInterface.showInfo2UI(rst);
                    } else
                        viewInterface.hideLoading(rst.msg);
                } catch (Exception e) {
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
        // Request types not listed here fall into default and send nothing.
        switch (requestType) {
            case RequestType.REQUEST_BIND_EMAIL_CODE:
                fetchBindEmailCode(token);
                break;
            case RequestType.REQUEST_BIND_EMAIL:
                fetchBindEmail(token);
                break;

            default:
                break;
        }
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        String strTokenBefore = "";
        switch (requestType) {
            case RequestType.REQUEST_BIND_EMAIL_CODE:
                strTokenBefore = "WapVip_Apiget_email_verifycode";
                break;
            case RequestType.REQUEST_BIND_EMAIL:
                strTokenBefore = "WapVip_Apibind_email";
                break;

            default:
                break;
        }
        return strTokenBefore;
    }

    /**
     * 添加参数，获取邮箱验证码
     *
     * @param email
     */
    public void addParams2Code(String email) {
        // A new map each time drops the keys of the previous request, so bind parameters are not
        // sent with a code request.
        params = new HashMap<Object, Object>();
        params.put("email", email);
    }

    /**
     * 添加参数，绑定邮箱
     *
     * @param uid
     * @param email
     * @param email_code
     */
    public void addParams2Bind(String uid, String email, String email_code) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("email", email);
        params.put("email_code", email_code);
    }
}
