/*
 * Loads the groups the user belongs to and keeps a copy of the raw reply. addParams sets uid, and
 * fetchInfo then adds module, action and token and sends them with Net2Request.get. The reply is
 * parsed into a ResultModel holding a list of EaseGroupModel. On 0001 the unparsed JSON string is
 * saved through SPUtils before the view is updated. On 0002 the view's showInfoNull is called, and
 * any other code shows the server's msg.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.EaseGroupModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * desc   : 我的群组
 */

public class MyGroupPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>>> {
    private BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>> viewInterface;

    /**
     * Stays null until addParams runs, and each call to addParams replaces it.
     */
    private HashMap<Object, Object> params;

    public MyGroupPresenter(Context context,
                            BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchInfo(String token) {
        params.put("m", "Shop_Api");
        params.put("a", "get_user_group");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<EaseGroupModel>> rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<LinkedList<EaseGroupModel>>>() {
                            }.getType());
                    if ("0001".equals(rst.code)) {
                        //保存到本地一份
                        SPUtils.saveGroupInfo(context, responseInfo.result);
                        // The view is notified after the save, so the stored copy is the exact
                        // reply text and not the parsed model.
                        viewInterface.showInfo2UI(rst);
                    } else if (TextUtils.isEquals("0002", rst.code))
                        viewInterface.showInfoNull();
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

    @Override
    protected String beforeTokenStr(int requestType) {
        // Returns a constant because this presenter makes only one request. The string contains
        // the module and action that fetchInfo sends.
        return "WapShop_Apiget_user_group";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }

    /**
     * Creates a new map, so it must run before every fetchInfo call.
     */
    public void addParams(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }

}
