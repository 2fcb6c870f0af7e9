/*
 * Loads a user's system notification list. Call addParams2Info first to create the parameter map
 * with the uid. startRequest, the ParentPresenter hook, then hands the token to fetchInfo.
 * fetchInfo adds the Vip_Api/web_msg route and the token, shows loading, sends a GET through
 * Net2Request and parses the reply with Gson into a ResultModel holding a LinkedList of
 * SystemNotificationModel. The view gets showInfo2UI when the code is "0001" and hideLoading with
 * a message in every other outcome.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SystemNotificationModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * @描述 ${系统消息P层}
 */
public class   SystemNotificationPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<SystemNotificationModel>>>> {
    private BaseLoadDataInterface< ResultModel<LinkedList<SystemNotificationModel>>> viewInterface;
    /**
     * Only addParams2Info creates this map, and fetchInfo writes into it without creating one, so
     * addParams2Info must run before each request. A repeated fetchInfo on the same map just
     * overwrites the m, a and token keys.
     */
    private HashMap<Object, Object> params;

    public SystemNotificationPresenter(Context context, BaseLoadDataInterface<ResultModel<LinkedList<SystemNotificationModel>>> viewI) {
        super(context);
        this.viewInterface = viewI;
    }

    /**
     * @描述 ${网络请求获取数据}
     */
    public void fetchInfo(final String token) {
        params.put("m", "Vip_Api");
        params.put("a", "web_msg");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.get( params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            /** json解析 */
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds SystemNotificationModel elements rather than untyped
                            // maps.
                            ResultModel<LinkedList<SystemNotificationModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<SystemNotificationModel>>>() {
                            }.getType());
                            // Only the exact code "0001" counts as success; any other code passes
                            // the server's msg to hideLoading.
                            if (StatusUtils.isEquels("0001",rst.code)) {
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
        // "Wap" + "Vip_Api" + "web_msg", the same m and a that fetchInfo sends; returned whatever
        // requestType is.
        return "WapVip_Apiweb_msg";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }

    /**
     * @描述 ${添加Params参数}
     */
    public void addParams2Info(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }
}
