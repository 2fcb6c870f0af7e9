/*
 * Loads the return details for one order, in an online or an offline variant chosen by an int
 * type. addParams2Info puts only the record id into a fresh params map. startRequest then maps
 * REQUEST_ORDER_RETURNS_ONLINE to type 1 and REQUEST_ORDER_RETURNS_OFFLINE to type 2 and calls
 * fetchInfo, which adds module, action and token and posts the map. The type is passed back with
 * every view callback, so one view can tell the two results apart.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ReturnsByOrderInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.ReturnsByOrderProjectDetailModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class MyReturnsByOrderDetailPresenter extends ParentPresenter<ReturnsByOrderInterface<ResultModel<ReturnsByOrderProjectDetailModel>>> {
    private HashMap<Object, Object> params;
    private ReturnsByOrderInterface<ResultModel<ReturnsByOrderProjectDetailModel>> viewInterface;

    public MyReturnsByOrderDetailPresenter(Context context, ReturnsByOrderInterface<ResultModel<ReturnsByOrderProjectDetailModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * type is final so the anonymous callback can pass it to showInfo2UI and hideLoading.
     */
    public void fetchInfo(String token, final int type) {
        params.put("m", "User_Api");
        // 1 selects "online_support_info" and 2 selects "offline_support_info". For any other
        // value the switch adds no "a" key, and the map keeps whatever action it already held.
        switch (type) {
            case 1:
                params.put("a", "online_support_info");
                break;
            case 2:
                params.put("a", "offline_support_info");
                break;

        }
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();

                try {
                    ResultModel<ReturnsByOrderProjectDetailModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<ReturnsByOrderProjectDetailModel>>() {
                    }.getType());
                    // "0001" shows the parsed detail along with the type. Any other code reports
                    // the server's msg together with the same type.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst, type);
                    } else {
                        viewInterface.hideLoading(rst.msg, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.hideLoading("服务器发生异常，稍后重试", type);
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.hideLoading(msg, type);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        String method = "";
        // The strings match the action fetchInfo sends for each type, prefixed with "WapUser_Api".
        // Other request types return the empty string.
        switch (requestType) {
            case RequestType.REQUEST_ORDER_RETURNS_ONLINE:
                method = "WapUser_Apionline_support_info";
                break;
            case RequestType.REQUEST_ORDER_RETURNS_OFFLINE:
                method = "WapUser_Apioffline_support_info";
                break;
        }
        return method;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // Translates request types into the 1/2 codes fetchInfo switches on, so the two switches
        // must stay in step.
        switch (requestType) {
            case RequestType.REQUEST_ORDER_RETURNS_ONLINE:
                fetchInfo(token, 1);
                break;
            case RequestType.REQUEST_ORDER_RETURNS_OFFLINE:
                fetchInfo(token, 2);
                break;
        }
    }

    public void addParams2Info(String returns_id) {
        // The map holds just "id". The user's uid is not sent with this request.
        params = new HashMap<>();
        params.put("id", returns_id);
    }
}
