/*
 * Loads the user's profile for a view. addParams2Info creates the params map with uid, and
 * fetchInfo, also reached through startRequest, adds the "Vip_Api" module, the "userinfo" action
 * and the token. Unlike the other presenters here, it sends them with Net2Request.get. The body is
 * parsed as ResultModel<UserModel>. Code "0001" goes to showInfo2UI, and any other outcome goes to
 * hideLoading with a message.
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
import com.talrevik.app.model.UserModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class PersonPresenter<T>
        extends ParentPresenter<BaseLoadDataInterface<ResultModel<T>>> {
    private HashMap<Object, Object> params;
    /**
     * The view takes a raw ResultModel, so the UserModel result passes to it whatever T is.
     */
    private BaseLoadDataInterface<ResultModel> viewInterface;

    public PersonPresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchInfo(String token) {
        // showLoading runs before params is touched, so the view enters its loading state even
        // when addParams2Info was skipped and the map is still null.
        viewInterface.showLoading();
        params.put("m", "Vip_Api");
        params.put("a", "userinfo");
        params.put("token", token);
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();

                try {
                    ResultModel<UserModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<UserModel>>() {
                    }.getType());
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
            public void onFailure(HttpException error, String msg) {
                viewInterface.hideLoading(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // The same value for every requestType: "Wap" + module + action of the only request this
        // presenter makes.
        return "WapVip_Apiuserinfo";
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
