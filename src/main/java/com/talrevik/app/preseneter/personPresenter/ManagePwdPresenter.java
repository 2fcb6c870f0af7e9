/*
 * Changes either the login password or the payment password through one request path.
 * addParams2Modify stores uid with the old and new passwords. The caller registers a
 * ModifyParamsListener, and fetchModify calls it to add the module and action keys before it adds
 * the token and posts. beforeTokenStr picks the string for the RequestType, but startRequest
 * ignores the type and lets the listener choose the endpoint. Replies are parsed into a
 * ResultModel, and 0001 counts as success.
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
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * desc   : 修改密码
 */

public class ManagePwdPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel>> {

    private BaseLoadDataInterface<ResultModel> viewInterface;

    private HashMap<Object, Object> params;
    /**
     * Set through setModifyParamsListener and passed to fetchModify by startRequest. What it
     * writes must match the request type that beforeTokenStr was asked about, login or payment.
     */
    public ModifyParamsListener modifyParamsListener;

    public ManagePwdPresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchModify(String token, ModifyParamsListener listener) {
        // the listener fills in the request's module and action
        if (listener != null)
            listener.modifyParams(params);
        // The token is added after the listener runs, so it replaces any token the listener may
        // have set.
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code))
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
        String result = "";
        switch (requestType) {
            case RequestType.REQUEST_MODIFY_LOGIN_PWD:
                result = "WapUser_Apiupdate_pwd";
                break;
            case RequestType.REQUEST_MODIFY_PAY_PWD:
                result = "WapVip_Apiupdate_pay_pass";
                break;
        }
        return result;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchModify(token, modifyParamsListener);
    }


    /**
     * new and new2 are both sent exactly as given; nothing here compares them.
     */
    public void addParams2Modify(String uid, String past_pwd, String new_pwd, String new_pwd2) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("pwd", past_pwd);
        params.put("new", new_pwd);
        params.put("new2", new_pwd2);
    }

    public void setModifyParamsListener(ModifyParamsListener mLsner) {
        this.modifyParamsListener = mLsner;
    }

    /**
     * Lets the calling screen choose which endpoint fetchModify reaches, by writing directly into
     * the request map.
     */
    public interface ModifyParamsListener {
        void modifyParams(HashMap<Object, Object> map);
    }

}
