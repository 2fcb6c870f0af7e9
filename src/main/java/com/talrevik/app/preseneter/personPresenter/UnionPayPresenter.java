/*
 * Handles recharge requests for a pay-order view. TAG 48 posts the recharge form built by
 * addParams2Order. TAG 50 sends nothing here and only hands the token back to the view through
 * getTokenSuccess. The recharge reply is parsed twice: Gson reads code and msg, and a JSONObject
 * over the same text supplies the raw data object for showOrderToPaySuccess. Every failure path
 * ends with hideLoading and a message.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.PayOrderInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值的方式
 */
public class UnionPayPresenter extends
        ParentPresenter<PayOrderInterface<ResultModel>> {

    /**
     * Created by addParams2Order, which has to run before fetchOrder.
     */
    private HashMap<Object, Object> params;
    private PayOrderInterface<ResultModel> viewInterface;

    public UnionPayPresenter(Context context, PayOrderInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 充值成功回调信息
     */
    public void fetchOrder(String token) {
        // The routing keys and token go into the map that addParams2Order built, replacing any
        // values left from a previous call.
        params.put("m", "Vip_Api");
        params.put("a", "zh_cz");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson g = new Gson();
                    // This untyped ResultModel is used only for code and msg.
                    ResultModel rst = g.fromJson(responseInfo.result,
                            new TypeToken<ResultModel>() {
                            }.getType());
                    JSONObject json;
                    try {
                        // A second parse keeps data as a plain JSONObject, so the view gets the
                        // server's fields without a model class.
                        json = new JSONObject(responseInfo.result);
                        if (StatusUtils.isEquels("0001", rst.code)) {
                            // getJSONObject throws when data is absent or not an object. That
                            // JSONException is caught just below and reported to the view.
                            viewInterface.showOrderToPaySuccess(json.getJSONObject("data"));
                        } else {
                            viewInterface.hideLoading(rst.msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        viewInterface.hideLoading("服务器发生异常，稍后重试");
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

    @Override
    protected String beforeTokenStr(int TAG) {
        // An unknown TAG yields an empty string.
        String url = "";
        switch (TAG) {
            case 50:
                url = "WapShop_Apipayment";
                break;
            case 48:
                url = "WapVip_Apizh_cz";
                break;

            default:
                break;
        }
        return url;
    }

    @Override
    protected void startRequest(int TAG, String token) {
        switch (TAG) {
            case 50:
                // No request is made for this TAG; the view receives the token to use itself.
                viewInterface.getTokenSuccess(token);
                break;
            case 48:
                fetchOrder(token);
                break;

            default:
                break;
        }
    }

    public void addParams2Order(String uid, String money, String paytype) {
        // Each call starts a new map, and apptype is always set to "1" here.
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("money", money);
        params.put("paytype", paytype);
        params.put("apptype", "1");
    }
}
