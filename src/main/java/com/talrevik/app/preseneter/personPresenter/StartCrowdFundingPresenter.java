/*
 * Submits a crowdfunding launch form to the server and reports the result to a loading-data view.
 * The caller first fills the params map through addParams2Info. startRequest, the override that
 * receives a token, then runs fetchStart, which adds the module, action and token keys and posts
 * the map. A reply code of "0001" hands the whole parsed model to showInfo2UI, while any other
 * code, a parse error or a network failure ends loading with a message.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 发起众筹的Presenter
 */
public class StartCrowdFundingPresenter extends
        ParentPresenter<BaseLoadDataInterface<ResultModel>> {

    /**
     * View that receives the loading, result and error callbacks; it is set once in the
     * constructor.
     */
    private BaseLoadDataInterface<ResultModel> viewInterface;
    /**
     * Request body shared by addParams2Info and fetchStart; it stays null until addParams2Info
     * runs, so that call has to come first.
     */
    private HashMap<Object, Object> params;

    public StartCrowdFundingPresenter(Context context,
                                      BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Because the same map is reused, a second call without a new addParams2Info resends the
     * earlier form fields. HashMap.put replaces the old m, a and token values, so only the token
     * changes.
     */
    public void fetchStart(String token) {
        viewInterface.showLoading();
        params.put("m", "Shop_Api");
        params.put("a", "originate_crowd");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson g = new Gson();
                    // The data part is typed as UserModel, but only code and msg are read here; on
                    // success the whole model goes to the view.
                    ResultModel<UserModel> rst = g.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<UserModel>>() {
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
                // Transport errors pass the library's message straight to the view.
                viewInterface.hideLoading(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int TAG) {
        return "WapShop_Apioriginate_crowd";
    }

    @Override
    protected void startRequest(int TAG, String token) {
        fetchStart(token);
    }

    public void addParams2Info(String uid, String title, String province,
                               String city, String total_price, String intro, String pic,
                               String subcat, String cycle, String info, String return_data,
                               String remark, String real_name, String phone, String idcard,
                               String addr, String bank_name, String sub_branch,
                               String account_name, String bank_card) {
        // A new map is made on each call, so no field from an earlier form carries over;
        // fetchStart adds the routing keys and token later.
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("title", title);
        params.put("province", province);
        params.put("city", city);
        params.put("total_price", total_price);
        params.put("intro", intro);
        params.put("pic", pic);
        params.put("subcat", subcat);
        params.put("cycle", cycle);
        params.put("info", info);
        params.put("return_data", return_data);
        params.put("remark", remark);
        params.put("real_name", real_name);
        params.put("phone", phone);
        params.put("idcard", idcard);
        params.put("addr", addr);
        params.put("bank_name", bank_name);
        params.put("sub_branch", sub_branch);
        params.put("account_name", account_name);
        params.put("bank_card", bank_card);
    }
}
