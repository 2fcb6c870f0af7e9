/*
 * Drives offline recharge: one request reads offline recharge details and another submits a
 * recharge. startRequest maps request type 44 to fetchInfo and 45 to fetchRecharge, and
 * beforeTokenStr returns the matching string for each. Both requests share one params field, but
 * fetchInfo replaces it while fetchRecharge adds to what addParams2Recharge built. The recharge
 * data must therefore be set right before request 45, with no detail request in between. Recharge
 * outcomes go to dedicated view callbacks instead of hideLoading.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.RechargeInterface;
import com.talrevik.app.model.OfflineDataModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.TextUtils;

import java.util.HashMap;

/**
 * 线下充值
 */
public class RechargeOfflinePresenter extends ParentPresenter<RechargeInterface<ResultModel<OfflineDataModel>>> {
    private HashMap<Object, Object> params;
    private RechargeInterface<ResultModel<OfflineDataModel>> viewInterface;


    public RechargeOfflinePresenter(Context context, RechargeInterface<ResultModel<OfflineDataModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Sent as a GET and without calling showLoading, unlike fetchRecharge; its results go through
     * showInfo2UI or hideLoading.
     */
    public void fetchInfo(String token) {
        // Replacing the map here discards any uid, bank and price entries stored by
        // addParams2Recharge.
        params = new HashMap<>();
        params.put("m", "Vip_Api");
        params.put("a", "offline_cz_info");
        params.put("token", token);
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<OfflineDataModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<OfflineDataModel>>() {
                    }.getType());
                    // Code "0001" passes the OfflineDataModel result to the view; any other code
                    // shows the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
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
     * Relies on the map from addParams2Recharge and adds m, a and token to it, so the posted body
     * carries uid, bank, price, apptype and these three.
     */
    public void fetchRecharge(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "offline_cz");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Three outcomes: "0001" calls rechargeSuccess, "20093" calls nonePayPwd so
                    // the view can ask for a pay password, and any other code calls rechargeFail
                    // with the server's message.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.rechargeSuccess();
                    } else {
                        // 未设置支付密码
                        if (TextUtils.isEquals("20093", rst.code)) {
                            viewInterface.nonePayPwd();
                        } else {
                            viewInterface.rechargeFail(rst.msg);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors and empty bodies report through rechargeFail, not hideLoading,
                    // which keeps all recharge outcomes on the same callback family.
                    e.printStackTrace();
                    viewInterface.rechargeFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.rechargeFail(msg);
            }
        });
    }


    @Override
    protected String beforeTokenStr(int requestType) {
        String before = "";
        switch (requestType) {
            case 44:
                before = "WapVip_Apioffline_cz_info";
                break;
            case 45:
                before = "WapVip_Apioffline_cz";
                break;
        }
        return before;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        switch (requestType) {
            case 44:
                fetchInfo(token);
                break;
            case 45:
                fetchRecharge(token);
                break;
        }
    }


    /**
     * apptype is always sent as "2"; the other three values are passed through unchanged.
     */
    public void addParams2Recharge(String uid, String bank, String price) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("bank", bank);
        params.put("price", price);
        params.put("apptype", "2");
    }
}
