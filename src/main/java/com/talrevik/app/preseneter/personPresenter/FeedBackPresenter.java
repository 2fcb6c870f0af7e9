/*
 * Sends the user's feedback text to the server and reports the outcome to a view.
 * addParams2FeedBack creates a fresh params map holding uid and content. The startRequest hook
 * then calls fetchFeedBack with a token, which adds module, action and token to that map and posts
 * it. The reply is parsed with Gson into a ResultModel and sent to either showInfo2UI or
 * hideLoading. addParams2FeedBack must run first, because fetchFeedBack writes into the map it
 * creates.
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
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * desc   : 意见反馈
 */

public class FeedBackPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel>> {
    private BaseLoadDataInterface<ResultModel> viewInterface;

    /**
     * Request map shared by addParams2FeedBack and fetchFeedBack. It stays null until
     * addParams2FeedBack runs, and each call to that method replaces it.
     */
    private HashMap<Object, Object> params;

    public FeedBackPresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public void fetchFeedBack(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "feedback");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Success here is code 30001. Any other code passes the server's msg to
                    // hideLoading.
                    if (StatusUtils.isEquels("30001", rst.code))
                        viewInterface.showInfo2UI(rst);
                    else
                        viewInterface.hideLoading(rst.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed, or that leaves rst null, ends the loading
                    // state with a fixed message. The exception is not passed on.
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
        // Returns a constant because this presenter makes only one kind of request. The string
        // contains the same module and action values that fetchFeedBack puts in params.
        return "WapVip_Apifeedback";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchFeedBack(token);
    }

    public void addParams2FeedBack(String uid, String content) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("content", content);
    }

}
