/*
 * Loads the bank cards stored for a uid from Vip_Api bank_info. It builds on
 * CheckAuthBasePresenter, so the same presenter can also run the inherited user_check request.
 * addParams2Info sets the uid in this class's own params map, which is separate from the base
 * class map filled by addParams2Check. After the token step, startRequest first lets the base
 * class act and then handles REQUEST_BANK_LIST itself. Code 0001 sends the parsed list to
 * showInfo2UI, code 0002 calls showInfoNull, and other codes or failures call hideLoading.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.CheckAuthInterface;
import com.talrevik.app.model.BankInfoModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.CheckAuthBasePresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class BankPresenter extends CheckAuthBasePresenter<CheckAuthInterface<ResultModel<LinkedList<BankInfoModel>>>> {
    private HashMap<Object, Object> params;
    private CheckAuthInterface<ResultModel<LinkedList<BankInfoModel>>> viewInterface;

    public BankPresenter(Context context, CheckAuthInterface<ResultModel<LinkedList<BankInfoModel>>> view) {
        super(context, view);
        viewInterface = view;
    }

    public void fetchInfo(String token) {
        viewInterface.showLoading();
        params.put("m", "Vip_Api");
        params.put("a", "bank_info");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<BankInfoModel>> rst = gson.fromJson(responseInfo.result
                            , new TypeToken<ResultModel<LinkedList<BankInfoModel>>>(){}.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else if (StatusUtils.isEquels("0002", rst.code)) {
                        // Code 0002 is handled apart from errors: the view gets showInfoNull
                        // rather than a message through hideLoading.
                        viewInterface.showInfoNull();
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
        String str = "";
        switch (requestType) {
            case RequestType.REQUEST_BANK_LIST:
                str = "WapVip_Apibank_info";
                break;
            default:
                // Types other than REQUEST_BANK_LIST fall back to the base prefix, which is
                // "WapShop_Apiuser_check" for 61 and empty for any other type.
                str = super.beforeTokenStr(requestType);
                break;
        }
        return str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // The base call runs first for every type and posts user_check only when the type is 61.
        // The switch below then handles REQUEST_BANK_LIST.
        super.startRequest(requestType, token);
        switch (requestType) {
            case RequestType.REQUEST_BANK_LIST:
                fetchInfo(token);
                break;
        }
    }

    public void addParams2Info(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }
}
