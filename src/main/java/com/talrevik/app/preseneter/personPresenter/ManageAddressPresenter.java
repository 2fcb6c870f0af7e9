/*
 * Lists the user's delivery addresses, sets one as the default, or deletes one, and reports each
 * result on a ManageAddressInterface view. addParams2Info (uid) prepares the list request.
 * addParams2Update (uid and address id) prepares either the default request or the delete request.
 * startRequest maps a RequestType to one of the three fetch methods, and beforeTokenStr returns
 * the matching module-and-action string. Each fetch method adds module, action and token to the
 * shared map, posts it, parses the reply with Gson and calls the view method for that operation.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ManageAddressInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * desc   : 管理地址
 */

public class ManageAddressPresenter extends ParentPresenter<ManageAddressInterface<ResultModel<LinkedList<ManageAddressModel>>>> {
    private ManageAddressInterface<ResultModel<LinkedList<ManageAddressModel>>> viewInterface;

    /**
     * Call the matching builder before each request. The fetch methods only add m, a and token to
     * whichever map is current, so they do not remove keys left by an earlier request.
     */
    private HashMap<Object, Object> params;

    public ManageAddressPresenter(Context context, ManageAddressInterface<ResultModel<LinkedList<ManageAddressModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Posts without calling showLoading first, unlike the delete request.
     */
    public void fetchAddressList(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "address_admin");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<ManageAddressModel>> rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<LinkedList<ManageAddressModel>>>() {
                            }.getType());
                    // Code 0001 shows the list, 0002 calls dataNull instead of hideLoading, and
                    // any other code shows the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code))
                        viewInterface.showInfo2UI(rst);
                    else if (StatusUtils.isEquels("0002", rst.code))
                        viewInterface.dataNull();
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

    /**
     * Takes the address id from the map built by addParams2Update. Like the list request, it posts
     * without calling showLoading.
     */
    public void fetchAddressToDefault(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "mr_address");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // The parsed body is not passed to the view. Only success or failure is
                    // reported, and a parse error reports a fixed message through setDefAddrFail.
                    if (StatusUtils.isEquels("0001", rst.code))
                        viewInterface.setDefAddrSuccess();
                    else
                        viewInterface.setDefAddrFail(rst.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.setDefAddrFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.setDefAddrFail(msg);
            }
        });
    }

    /**
     * Calls showLoading before posting. As with the default request, the address id comes from
     * addParams2Update.
     */
    public void fetchAddressToDelete(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "del_address");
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
                        viewInterface.deleteAddrSuccess();
                    else
                        viewInterface.deleteAddrFail(rst.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.deleteAddrFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.deleteAddrFail(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // Each string contains the module and action that the matching fetch method sends. A
        // request type not listed here returns "".
        String result = "";
        switch (requestType) {
            case RequestType.REQUEST_ADDRESS_INFO:
                result = "WapVip_Apiaddress_admin";
                break;
            case RequestType.REQUEST_SET_DEFAULT:
                result = "WapVip_Apimr_address";
                break;
            case RequestType.REQUEST_DELETE_ADDRESS:
                result = "WapVip_Apidel_address";
                break;
        }
        return result;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // A request type not listed here starts no request.
        switch (requestType) {
            case RequestType.REQUEST_ADDRESS_INFO:
                fetchAddressList(token);
                break;
            case RequestType.REQUEST_SET_DEFAULT:
                fetchAddressToDefault(token);
                break;
            case RequestType.REQUEST_DELETE_ADDRESS:
                fetchAddressToDelete(token);
                break;
        }
    }


    public void addParams2Info(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }

    public void addParams2Update(String uid, String addr_id) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", addr_id);
    }
}
