/*
 * Runs three signed Shop_Api calls for binding a bank card, chosen by request type. bank fetches a
 * list of BankListModel, binbank_yzcode returns a value passed as a string to loadCodeSuccess, and
 * bank_list posts the bind parameters and returns an IsSettingPayPwdModel. Each call goes through
 * ParentPresenter's token step, which takes the prefix from beforeTokenStr and then uses
 * startRequest to dispatch to the matching fetch method. fetchBankList builds its own map. The
 * other two reuse the map prepared by addParams2Code or addParams2Bind, so those must be called
 * first.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BindBankInterface;
import com.talrevik.app.model.BankListModel;
import com.talrevik.app.model.IsSettingPayPwdModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class BindBankPresenter extends ParentPresenter<BindBankInterface<ResultModel<IsSettingPayPwdModel>>> {
    private HashMap<Object, Object> params;
    private BindBankInterface<ResultModel<IsSettingPayPwdModel>> viewInterface;

    public BindBankPresenter(Context context, BindBankInterface<ResultModel<IsSettingPayPwdModel>> view) {
        super(context);
        viewInterface = view;
    }

    public void fetchBankList(String token) {
        // A fresh map here means the list request carries only m, a and token. It also replaces
        // any map filled by addParams2Code or addParams2Bind, so a later code or bind request
        // needs those called again.
        params = new HashMap<>();
        params.put("m", "Shop_Api");
        params.put("a", "bank");
        params.put("token", token);
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<BankListModel>> rst = gson.fromJson(responseInfo.result
                            , new TypeToken<ResultModel<LinkedList<BankListModel>>>(){}.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.loadBankListSuccess(rst);
                    } else {
                        viewInterface.loadBankListFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadBankListFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                viewInterface.loadBankListFail(s);
            }
        });
    }

    public void fetchBindBankCode(String token) {
        params.put("m", "Shop_Api");
        params.put("a", "binbank_yzcode");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // The response is parsed as a raw ResultModel, so data holds whatever Gson
                    // builds for an untyped value. For example, a JSON number 1234 becomes the
                    // Double 1234.0, and toString then yields "1234.0". If data is null, toString
                    // throws, and the catch calls loadCodeFail.
                    ResultModel rst = gson.fromJson(responseInfo.result
                            , new TypeToken<ResultModel>(){}.getType());
                    // Success for this call is code 20060, not the 0001 that the other two calls
                    // check for.
                    if (StatusUtils.isEquels("20060", rst.code)) {
                        viewInterface.loadCodeSuccess(rst.data.toString());
                    } else {
                        viewInterface.loadCodeFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadCodeFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                viewInterface.loadCodeFail(s);
            }
        });
    }

    public void fetchBindBank(String token) {
        // Only this call shows loading, and its outcomes go through showInfo2UI and hideLoading.
        // The other two report through their own success and fail callbacks.
        viewInterface.showLoading();
        params.put("m", "Shop_Api");
        params.put("a", "bank_list");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<IsSettingPayPwdModel> rst = gson.fromJson(responseInfo.result
                            , new TypeToken<ResultModel<IsSettingPayPwdModel>>(){}.getType());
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
            public void onFailure(HttpException e, String s) {
                viewInterface.hideLoading(s);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // An unknown request type gets an empty prefix, and startRequest below does nothing for
        // it.
        String str = "";
        switch (requestType) {
            case RequestType.REQUEST_BANK_LIST:
                str = "WapShop_Apibank";
                break;
            case RequestType.REQUEST_BIND_BANK_CODE:
                str = "WapShop_Apibinbank_yzcode";
                break;
            case RequestType.REQUEST_BIND_BANK:
                str = "WapShop_Apibank_list";
                break;
        }
        return str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        switch (requestType) {
            case RequestType.REQUEST_BANK_LIST:
                fetchBankList(token);
                break;
            case RequestType.REQUEST_BIND_BANK_CODE:
                fetchBindBankCode(token);
                break;
            case RequestType.REQUEST_BIND_BANK:
                fetchBindBank(token);
                break;
        }
    }

    public void addParams2Code(String phone) {
        params = new HashMap<>();
        params.put("phone", phone);
    }

    /**
     * bank_id and bank_branch are sent under the keys bank and sub_branch, and read is always set
     * to 1.
     */
    public void addParams2Bind(String uid, String name, String idcard,
                               String card_num, String bank_id, String address,
                               String bank_branch, String phone, String telcode) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("name", name);
        params.put("idcard", idcard);
        params.put("card_num", card_num);
        params.put("bank", bank_id);
        params.put("address", address);
        params.put("sub_branch", bank_branch);
        params.put("phone", phone);
        params.put("telcode", telcode);
        params.put("read", "1");
    }
}
