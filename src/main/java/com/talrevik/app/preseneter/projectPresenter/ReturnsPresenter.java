/*
 * Loads a project's reward tiers and submits a support order for the chosen tiers. addParams2Info,
 * with the project id, must come before fetchInfo, which GETs action support_list and passes the
 * parsed tier list to showInfo2UI. addParams2Support, with user, project id and reward JSON, must
 * come before fetchSupport, which POSTs action support and hands the returned data to
 * supportSuccess. Both fetches share one params field, so the last addParams call decides what
 * either fetch sends. The two switch statements map REQUEST_RETURNS_LIST and
 * REQUEST_RETURNS_SUPPORT to their prefix and method.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ReturnsInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.ReturnsListModel;
import com.talrevik.app.model.ReturnsModel;
import com.talrevik.app.model.SupportResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 回报列表业务类
 */
public class ReturnsPresenter extends ParentPresenter<ReturnsInterface<ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>>>> {

    /**
     * Created only by the addParams methods; the fetch methods add keys to it but never create it.
     */
    private HashMap<Object, Object> params;
    private ReturnsInterface<ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>>> viewInterface;

    public ReturnsPresenter(Context context, ReturnsInterface<ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 回报接口
     *
     * @param token
     */
    public void fetchInfo(String token) {
        // Module, action and token are added to the map; the project id was stored under "id"
        // here, whereas the support params use "pid".
        params.put("m", "Shop_Api");
        params.put("a", "support_list");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>>>() {
                    }.getType());
                    // On "0001" the whole result, wrapper included, goes to showInfo2UI; other
                    // codes end the loading state with the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // A parse failure or a null result lands here and uses the same hideLoading
                    // path as a server error code.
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
     * 支持接口
     *
     * @param token
     */
    public void fetchSupport(String token) {
        params.put("m", "Shop_Api");
        params.put("a", "support");
        params.put("token", token);
        // Both fetches call showLoading, but the support outcome is reported through
        // supportSuccess or supportFail instead of hideLoading.
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // The support reply's data is a SupportResultModel typed with
                    // ManageAddressModel, and only that data object reaches the view on success.
                    ResultModel<SupportResultModel<ManageAddressModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<SupportResultModel<ManageAddressModel>>>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.supportSuccess(rst.data);
                    } else {
                        viewInterface.supportFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.supportFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.supportFail(msg);
            }
        });
    }

    /**
     * 返回一个对应的前缀字符串
     * 如果请求有requestType判断的话
     */
    @Override
    protected String beforeTokenStr(int requestType) {
        // Request types other than the list and support types get an empty prefix.
        String s = "";
        switch (requestType) {
            case RequestType.REQUEST_RETURNS_LIST:
                s = "WapShop_Apisupport_list";
                break;
            case RequestType.REQUEST_RETURNS_SUPPORT:
                s = "WapShop_Apisupport";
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
        // Unmatched request types send nothing, because the parent's startRequest is not called.
        switch (requestType) {
            case RequestType.REQUEST_RETURNS_LIST:
                fetchInfo(token);
                break;
            case RequestType.REQUEST_RETURNS_SUPPORT:
                fetchSupport(token);
                break;
        }
    }

    public void addParams2Info(String pobj_id) {
        params = new HashMap<>();
        params.put("id", pobj_id);
    }

    public void addParams2Support(String uid, String pobj_id, String rJson) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pobj_id);
        // rJson is passed through unchanged as the support_info string value and is not parsed
        // here.
        params.put("support_info", rJson);
    }


}
