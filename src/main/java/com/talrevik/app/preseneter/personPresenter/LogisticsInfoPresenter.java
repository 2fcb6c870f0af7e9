/*
 * Fetches shipment tracking for an order and passes the parsed list to a view. There are two ways
 * to look a shipment up. addParams2InfoNew uses a courier and a waybill number; addParams2InfoOld
 * uses pid and oid. fetchInfo and beforeTokenStr both choose the action from the keys in the
 * current map, so a builder must run before either of them. The JSON reply is read into a
 * LogisticsResultModel that holds a LinkedList of LogisticsInfoModel.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.LogisticsInfoModel;
import com.talrevik.app.model.LogisticsResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * desc   : 物流信息
 */

public class LogisticsInfoPresenter extends ParentPresenter<BaseLoadDataInterface<LogisticsResultModel<LinkedList<LogisticsInfoModel>>>> {
    private BaseLoadDataInterface<LogisticsResultModel<LinkedList<LogisticsInfoModel>>> viewInterface;

    /**
     * Holds only one builder's keys at a time, because each builder replaces the map. This is why
     * checking for express_sn reliably separates the two lookups.
     */
    private HashMap<Object, Object> params;

    public LogisticsInfoPresenter(Context context, BaseLoadDataInterface<LogisticsResultModel<LinkedList<LogisticsInfoModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchInfo(String token) {
        params.put("m", "User_Api");
        // Courier and waybill (addParams2InfoNew) select get_express_info1. beforeTokenStr makes
        // the same test.
        if (params.containsKey("express_sn"))
            params.put("a", "get_express_info1");
        else
            params.put("a", "get_express_info");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the full generic type, so Gson builds
                    // LogisticsInfoModel elements instead of untyped maps.
                    LogisticsResultModel<LinkedList<LogisticsInfoModel>> rst
                            = gson.fromJson(responseInfo.result,
                            new TypeToken<LogisticsResultModel<LinkedList<LogisticsInfoModel>>>() {
                            }.getType());
                    // Only code 0001 reaches showInfo2UI. Every other code passes the server's msg
                    // to hideLoading.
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
        // After addParams2InfoNew this returns the get_express_info1 string; after
        // addParams2InfoOld it returns the plain one. A builder must have run first, because
        // params starts out null.
        return params.containsKey("express_sn") ?
                "WapUser_Apiget_express_info1" :
                "WapUser_Apiget_express_info";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }

    public void addParams2InfoNew(String express_company, String express_sn) {
        params = new HashMap<>();
        params.put("express", express_company);
        params.put("express_sn", express_sn);
    }

    /**
     * Leaves out express_sn, which sends the request to get_express_info.
     */
    public void addParams2InfoOld(String pobj_id, String order_id) {
        params = new HashMap<>();
        params.put("pid", pobj_id);
        params.put("oid", order_id);

    }
}
