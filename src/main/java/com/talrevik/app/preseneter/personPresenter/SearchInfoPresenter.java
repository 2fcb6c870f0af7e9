/*
 * Searches articles by keyword, page by page, through the Article_Api module with action
 * article_search. addParams2Info must create the map with keyword and page first. The token-driven
 * startRequest then calls fetchSearchInfo, which adds module, action and token and posts. The
 * parsed list of InfomationModel entries reaches the view through showInfo2UI or, on any other
 * result, hideLoading.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 搜索文章
 */
public class SearchInfoPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<InfomationModel>>>> {
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel<LinkedList<InfomationModel>>> viewInterface;


    public SearchInfoPresenter(Context context, BaseLoadDataInterface<ResultModel<LinkedList<InfomationModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Shows loading, then adds m, a and token to the keyword map from addParams2Info before
     * posting.
     */
    public void fetchSearchInfo(String token) {
        params.put("m", "Article_Api");
        params.put("a", "article_search");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Logs the raw response body at error level under tag "Home" before parsing,
                // including bodies that later fail to parse.
                Log.e("Home", responseInfo.result + "--->");
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<InfomationModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<InfomationModel>>>() {
                    }.getType());
                    // Only "0001" delivers the whole result, wrapper included, to showInfo2UI;
                    // other codes pass the server's msg to hideLoading.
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


    @Override
    protected String beforeTokenStr(int requestType) {
        return "WapArticle_Apiarticle_search";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchSearchInfo(token);
    }


    /**
     * A new map per call means each search sends only the current keyword and page.
     */
    public void addParams2Info(String keyword, String page) {
        params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("p", page);
    }
}
