/*
 * Adds a new delivery address or edits an existing one on the server for an address view.
 * addParams2Add or addParams2Update first replaces the shared params map. startRequest, given
 * REQUEST_ADD_ADDRESS or REQUEST_UPDATE_ADDRESS with a token, then runs the matching fetch method,
 * which adds module, action and token and posts the map. A reply code of "0001" calls addSuccess
 * or updateSuccess. Any other code, parse error or network failure calls addFail or updateFail
 * with a message, and after showLoading no hideLoading call follows.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.UpdateAddressInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 更新地址，添加地址信息
 */
public class UpdateAddressPresenter extends
        ParentPresenter<UpdateAddressInterface> {
    /**
     * Shared by both requests, so whichever addParams2 method ran last decides what is sent. For
     * example, addParams2Add followed by the update TAG posts the add fields, with no id, under
     * edit_address.
     */
    private HashMap<Object, Object> params;
    private UpdateAddressInterface viewInterface;

    public UpdateAddressPresenter(Context context,
                                  UpdateAddressInterface viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Needs addParams2Add first, so the map already holds uid, name, tel, wechat_id and addr.
     */
    public void fetchAddAddr(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "add_address");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson g = new Gson();
                    // The reply is typed as a list of addresses, but only code and msg decide the
                    // callback, and the list is not handed to the view.
                    ResultModel<LinkedList<ManageAddressModel>> rst = g
                            .fromJson(responseInfo.result,
                                    new TypeToken<ResultModel<LinkedList<ManageAddressModel>>>() {
                                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.addSuccess();
                    } else {
                        viewInterface.addFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.addFail("服务器发生异常，稍后重试");

                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.addFail(msg);
            }
        });
    }

    /**
     * Needs addParams2Update first, whose id key tells the server which address to edit.
     */
    public void fetchUpdateAddr(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "edit_address");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson g = new Gson();
                    // Only code and msg are read from this untyped result.
                    ResultModel rst = g.fromJson(responseInfo.result,
                            new TypeToken<ResultModel>() {
                            }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.updateSuccess();
                    } else {
                        viewInterface.updateFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.updateFail("服务器发生异常，稍后重试");

                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.updateFail(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int TAG) {
        // Unknown TAGs return an empty string, and startRequest ignores them as well.
        String url = "";
        switch (TAG) {
            case RequestType.REQUEST_ADD_ADDRESS:
                url = "WapVip_Apiadd_address";
                break;
            case RequestType.REQUEST_UPDATE_ADDRESS:
                url = "WapVip_Apiedit_address";
                break;

            default:
                break;
        }
        return url;
    }

    @Override
    protected void startRequest(int TAG, String token) {
        switch (TAG) {
            case RequestType.REQUEST_ADD_ADDRESS:
                fetchAddAddr(token);
                break;
            case RequestType.REQUEST_UPDATE_ADDRESS:
                fetchUpdateAddr(token);
                break;

            default:
                break;
        }
    }

    public void addParams2Add(String uid, String name, String tel,
                              String wechat_no, String addr) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("name", name);
        params.put("tel", tel);
        // The server key is wechat_id, although the argument is named wechat_no.
        params.put("wechat_id", wechat_no);
        params.put("addr", addr);
    }

    public void addParams2Update(String uid, String addr_id, String name,
                                 String tel, String wechat_no, String addr) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        // The address id is sent under the key id, which the add request does not include.
        params.put("id", addr_id);
        params.put("name", name);
        params.put("tel", tel);
        params.put("wechat_id", wechat_no);
        params.put("addr", addr);
    }
}
