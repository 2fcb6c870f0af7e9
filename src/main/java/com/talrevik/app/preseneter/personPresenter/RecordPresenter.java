/*
 * Loads paged recharge and withdrawal history for a user and passes each list to its own view
 * callback. addParams2Info builds one shared map holding uid and page. startRequest then picks
 * fetchRechargeInfo or fetchWithdrawralInfo by request type, and either one adds m, a and token to
 * that map and posts it. Because both methods write into the same map, a second request reuses the
 * first one's uid and page and overwrites its action.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.RecordInterface;
import com.talrevik.app.model.RechargeRecordModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.WithdrawalRecordModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 充值记录、提现记录
 */
public class RecordPresenter extends ParentPresenter<RecordInterface> {
    private HashMap<Object, Object> params;
    private RecordInterface viewInterface;


    public RecordPresenter(Context context, RecordInterface viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Needs the map from addParams2Info and does not show a loading state first; a successful call
     * delivers only rst.data to loadRechargeRecordSuccess.
     */
    public void fetchRechargeInfo(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "pay_log");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<RechargeRecordModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<RechargeRecordModel>>>() {
                    }.getType());
                    // On "0001" the view receives just the parsed list, not the wrapper; any other
                    // code closes loading with the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.loadRechargeRecordSuccess(rst.data);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // Bad or empty responses close loading with a fixed message so the list screen
                    // is not left waiting.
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
     * Same flow as the recharge history but with action tx_log, and the list is parsed as
     * WithdrawalRecordModel entries.
     */
    public void fetchWithdrawralInfo(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "tx_log");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<WithdrawalRecordModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<WithdrawalRecordModel>>>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        // Only the list in rst.data is handed on, through
                        // loadWithdrawlRecordSuccess.
                        viewInterface.loadWithdrawlRecordSuccess(rst.data);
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


    @Override
    protected String beforeTokenStr(int requestType) {
        String before = "";
        switch (requestType) {
            case RequestType.REQUEST_RECHARG_RECORD:
                before = "WapVip_Apipay_log";
                break;
            case RequestType.REQUEST_WITHDRAWAL_RECORD:
                before = "WapVip_Apitx_log";
                break;
        }
        return before;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        switch (requestType) {
            case RequestType.REQUEST_RECHARG_RECORD:
                fetchRechargeInfo(token);
                break;
            case RequestType.REQUEST_WITHDRAWAL_RECORD:
                fetchWithdrawralInfo(token);
                break;
        }
    }


    /**
     * Page is passed as a string under key "p"; a new map is made on each call, so the previous
     * page's entries are dropped.
     */
    public void addParams2Info(String uid, String page) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("p", page);
    }
}
