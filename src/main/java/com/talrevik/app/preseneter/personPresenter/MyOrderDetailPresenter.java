/*
 * Loads one order's detail for the view. addParams2Info builds a fresh params map with uid and
 * order id; fetchInfo, called directly or through the startRequest override, then adds module,
 * action and token and posts the map. The action name and the string from beforeTokenStr both
 * depend on whether OrderDetailConstants.OrderType equals ORDER_NEW, so the two change together.
 * The response is parsed into ResultModel<OrderProjectDetailModel>. Code "0001" goes to
 * showInfo2UI, while any other code, a parse exception or a network failure goes to hideLoading
 * with a message.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.OrderProjectDetailModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.OrderDetailConstants;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class MyOrderDetailPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<OrderProjectDetailModel>>> {
    /**
     * Request parameters. The field is null until addParams2Info creates it, so that call has to
     * come before fetchInfo.
     */
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel<OrderProjectDetailModel>> viewInterface;

    public MyOrderDetailPresenter(Context context, BaseLoadDataInterface<ResultModel<OrderProjectDetailModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchInfo(String token) {
        params.put("m", "User_Api");
        // ORDER_NEW selects the "my_menpiao1" action and any other OrderType selects "my_menpiao".
        // beforeTokenStr tests the same flag, so both sides of the request agree.
        if(OrderDetailConstants.OrderType == OrderDetailConstants.ORDER_NEW){
            params.put("a", "my_menpiao1");
        }else{
            params.put("a", "my_menpiao");
        }
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();

                try {
                    // The anonymous TypeToken keeps the generic argument, so Gson builds an
                    // OrderProjectDetailModel inside the result instead of a plain map. A
                    // malformed body throws into the catch below, and that path ends loading with
                    // a fixed message.
                    ResultModel<OrderProjectDetailModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<OrderProjectDetailModel>>() {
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
                // Transport failures end loading with the library's own message, the same call the
                // non-"0001" branch uses.
                viewInterface.hideLoading(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // The result joins "Wap", the module and the action that fetchInfo sends, as in
        // "WapUser_Api" + "my_menpiao1". requestType is not consulted.
        String method = "";
        if(OrderDetailConstants.OrderType == OrderDetailConstants.ORDER_NEW){
            method = "WapUser_Apimy_menpiao1";
        }else{
            method = "WapUser_Apimy_menpiao";
        }
        return method;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }

    public void addParams2Info(String uid, String order_id) {
        // A new map on each call, so keys from an earlier request are not carried over.
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", order_id);
    }
}
