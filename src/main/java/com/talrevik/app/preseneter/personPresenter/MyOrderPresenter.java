/*
 * Drives the order list and order deletion for one view through a shared params map.
 * addParams2Info (uid, type, page) or addParams2Delete (uid, id) builds the map first; fetchInfo
 * or fetchDeleteOrder then adds module, action and token and posts it. startRequest and
 * beforeTokenStr send request type 67 to the list and REQUEST_ORDER_DELETE to deletion, and each
 * pairs with the same action name. List results reach showInfo2UI or hideLoading, and deletion
 * results reach deleteOrderSuccess or deleteOrderFail. Code "0001" is the only success in both.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.MyOrderInterface;
import com.talrevik.app.model.OrderProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class MyOrderPresenter extends ParentPresenter<MyOrderInterface<ResultModel<LinkedList<OrderProjectModel>>>> {
    /**
     * Parameters for the current request. Each addParams call replaces the map, and the fetch
     * methods then add to it in place.
     */
    private HashMap<Object, Object> params;
    private MyOrderInterface<ResultModel<LinkedList<OrderProjectModel>>> viewInterface;

    public MyOrderPresenter(Context context, MyOrderInterface<ResultModel<LinkedList<OrderProjectModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Requires addParams2Info first. The map is otherwise null, or it still holds the "id" key
     * left by addParams2Delete.
     */
    public void fetchInfo(String token) {
        params.put("m", "User_Api");
        params.put("a", "total_order");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();

                try {
                    ResultModel<LinkedList<OrderProjectModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<OrderProjectModel>>>() {
                    }.getType());
                    // Only "0001" counts as success. Other codes pass the server's msg to
                    // hideLoading, so the loading state ends on every path.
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

    public void fetchDeleteOrder(String token) {
        params.put("m", "User_Api");
        params.put("a", "del_order");
        params.put("token", token);
        // Progress is signalled through deleting() rather than showLoading, and the outcome goes
        // to the delete callbacks, not to hideLoading.
        viewInterface.deleting();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();

                try {
                    // Parsed as a raw ResultModel because only code and msg are read.
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.deleteOrderSuccess();
                    } else {
                        viewInterface.deleteOrderFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.deleteOrderFail("服务器发生异常，稍后重试");
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.deleteOrderFail(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        String method = "";
        // Request type 67 and REQUEST_ORDER_DELETE give "Wap" + module + the action that fetchInfo
        // or fetchDeleteOrder sends. Any other type returns the empty string.
        switch (requestType) {
            case 67:
                method = "WapUser_Apitotal_order";
                break;
            case RequestType.REQUEST_ORDER_DELETE:
                method = "WapUser_Apidel_order";
                break;
        }
        return method;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // Uses the same two cases as beforeTokenStr. Any other request type starts nothing.
        switch (requestType) {
            case 67:
                fetchInfo(token);
                break;
            case RequestType.REQUEST_ORDER_DELETE:
                fetchDeleteOrder(token);
                break;

        }
    }

    /**
     * Call before fetchInfo. order_type is sent under key "type" and page under "p".
     */
    public void addParams2Info(String uid, String order_type, String page) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("type", order_type);
        params.put("p", page);
    }

    /**
     * Call before fetchDeleteOrder. The fresh map drops the list keys, so the delete request
     * carries only uid, id, module, action and token.
     */
    public void addParams2Delete(String uid, String order_id) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", order_id);
    }
}
