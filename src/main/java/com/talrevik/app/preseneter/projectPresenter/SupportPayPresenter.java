/*
 * Confirms payment for a project support order. addParams2Pay builds a new map with user, project,
 * address, reward JSON, WeChat id, pay type, password and a fixed apptype, and fetchPay adds
 * module, action confirm_pay and token and POSTs it. The reply's code picks one of three outcomes:
 * "0001" passes the raw data JSON object to paySuccess, "10045" goes to checkPayPwdFail, and any
 * other code dismisses loading with the server message. beforeTokenStr defers every type but 38 to
 * CheckAuthBasePresenter, and startRequest lets the parent act on every type before handling 38.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.SupportPayInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.CheckAuthBasePresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 支持支付
 */
public class SupportPayPresenter extends CheckAuthBasePresenter<SupportPayInterface<ResultModel>> {
    private HashMap<Object, Object> params;
    private SupportPayInterface<ResultModel> viewInterface;

    public SupportPayPresenter(Context context, SupportPayInterface<ResultModel> viewInterface) {
        super(context,viewInterface);
        this.viewInterface = viewInterface;
    }

    /**
     * 项目确认支付接口
     *
     * @param token
     */
    public void fetchPay(String token) {
        // The map must already exist from addParams2Pay; only module, action and token are added
        // here.
        params.put("m", "Shop_Api");
        params.put("a", "confirm_pay");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // Gson is used here only to read code and msg; the payload is taken separately
                    // below.
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        // The body is parsed a second time with org.json so that data reaches the
                        // view as a JSONObject. If data is missing or is not an object,
                        // getJSONObject throws a JSONException, and the catch reports the generic
                        // server error.
                        JSONObject json = new JSONObject(responseInfo.result);
                        viewInterface.paySuccess(json.getJSONObject("data"));
                    }else if(StatusUtils.isEquels("10045",rst.code)){
                        viewInterface.checkPayPwdFail(rst.msg);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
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


    /**
     * 返回一个对应的前缀字符串
     * 如果请求有requestType判断的话
     */
    @Override
    protected String beforeTokenStr(int requestType) {
        String s = "";
        switch (requestType){
            // Request type 38 is the only one this class answers itself; every other type is
            // handled by the parent's prefix logic.
            case 38:
                s = "WapShop_Apiconfirm_pay";
                break;
            default:
                s = super.beforeTokenStr(requestType);
                break;
        }
        return s;
    }

    /**
     * 请求请求拼接了token后进行的业务请求
     *
     * @param token
     */
    @Override
    protected void startRequest(int requestType, String token) {
        // The parent runs first for every type, 38 included, and then the pay request is sent for
        // type 38.
        super.startRequest(requestType, token);
        switch (requestType){
            case 38:
                fetchPay(token);
                break;
        }
    }

    /**
     * 支付项目
     *
     * @param uid           用户名
     * @param pobj_id       项目ID
     * @param addr_id       地址ID
     * @param rJson         回报Json字符串
     * @param wechat_id     微信ID
     * @param paytype       支付方式
     * @param pay_pwd       支付密码
     *
     */
    public void addParams2Pay(String uid, String pobj_id, String addr_id, String rJson,
                              String wechat_id,String paytype,String pay_pwd) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pobj_id);
        params.put("addr_id", addr_id);
        params.put("support_info", rJson);
        params.put("wechat_id", wechat_id);
        params.put("paytype", paytype);
        params.put("pwd", pay_pwd);
        // apptype is always sent as "1", whatever arguments are given.
        params.put("apptype","1");
    }

}
