/*
 * Sets the payment password by posting uid and both password entries to Shop_Api with action
 * trading_pwd. addParams2Setting must run first to create the map. The token-driven startRequest
 * calls fetchSetting, which adds module, action and token and posts. Unlike the presenters around
 * it, this one treats code "10035" as the result that goes to showInfo2UI.
 */
package com.talrevik.app.preseneter.personPresenter;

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
 * 设置支付密码
 */
public class SettingPayPwdFirstPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel>> {
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel> viewInterface;


    public SettingPayPwdFirstPresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Shows loading, then adds m, a and token to the map built by addParams2Setting and posts it.
     */
    public void fetchSetting(String token) {
        viewInterface.showLoading();
        params.put("m", "Shop_Api");
        params.put("a", "trading_pwd");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Only code "10035" reaches showInfo2UI; any other code, "0001" included,
                    // closes loading with the server's msg.
                    if (StatusUtils.isEquels("10035", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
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
        return "WapShop_Apitrading_pwd";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchSetting(token);
    }


    /**
     * The second password is sent under key "pwd2"; both values are sent as given, and any
     * comparison of them happens elsewhere.
     */
    public void addParams2Setting(String uid, String pwd, String pwd_again) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("pwd", pwd);
        params.put("pwd2", pwd_again);
    }
}
