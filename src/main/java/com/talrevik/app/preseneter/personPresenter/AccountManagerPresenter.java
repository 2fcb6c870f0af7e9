/*
 * Loads account-management data for a uid from the Vip_Api account_manage endpoint. addParams2Info
 * creates the parameter map holding the uid. ParentPresenter's token step then calls startRequest,
 * which adds the endpoint fields and the token, shows loading and posts the request. Code 0001
 * sends the parsed model to showInfo2UI. Any other code, a parse error or a network failure calls
 * hideLoading with a message instead.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.AccountModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class AccountManagerPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<AccountModel>>> {
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel<AccountModel>> viewInterface;

    public AccountManagerPresenter(Context context, BaseLoadDataInterface<ResultModel<AccountModel>> view) {
        super(context);
        viewInterface = view;
    }

    /**
     * addParams2Info must have run first, because params stays null until then. The uid stored
     * there is sent along with m, a and token.
     */
    public void fetchInfo(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "account_manage");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<AccountModel> rst = gson.fromJson(responseInfo.result
                            , new TypeToken<ResultModel<AccountModel>>(){}.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.hideLoading("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                viewInterface.hideLoading(s);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        return "WapVip_Apiaccount_manage";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }

    public void addParams2Info(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }
}
