/*
 * Searches shop items by keyword and page through the Shop_Api module with action pro_search.
 * addParams2Info creates the parameter map with keyword and page, and must run before the search.
 * The token-driven startRequest calls fetchSearchInfo, which adds module, action and token and
 * posts. A "0001" result carrying a list of SearchResultModel goes to showInfo2UI, and anything
 * else ends in hideLoading.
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
import com.talrevik.app.model.SearchResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 搜索项目
 */
public class SearchProjectPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<LinkedList<SearchResultModel>>>> {
    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel<LinkedList<SearchResultModel>>> viewInterface;


    public SearchProjectPresenter(Context context, BaseLoadDataInterface<ResultModel<LinkedList<SearchResultModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Shows loading first, then fills the map created by addParams2Info with m, a and token.
     */
    public void fetchSearchInfo(String token) {
        params.put("m", "Shop_Api");
        params.put("a", "pro_search");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<SearchResultModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<SearchResultModel>>>() {
                    }.getType());
                    // The view gets the full result on "0001"; other codes, parse errors and
                    // network failures all end in hideLoading.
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
        return "WapShop_Apipro_search";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchSearchInfo(token);
    }


    /**
     * Replacing the map on each call keeps a new search from carrying token or action entries from
     * the previous one.
     */
    public void addParams2Info(String keyword, String page) {
        params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("p", page);
    }
}
