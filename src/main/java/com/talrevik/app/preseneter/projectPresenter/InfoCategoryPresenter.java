/*
 * Drives the article-category screen: it loads the category list, loads selector data and submits
 * an edited set of categories, each over Net2Request with the reply parsed by Gson into a
 * ResultModel. A caller first builds the shared params map with addParams2CateInfo or
 * addParams2UpdateCate, then starts a request type. beforeTokenStr gives ParentPresenter a fixed
 * string for each type, and startRequest, given a token, routes the type to the matching fetch
 * method. Each fetch adds m, a and token to that same map, so the addParams call must come first.
 * Results reach the screen only through the view interface.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.InfoCategoryInterface;
import com.talrevik.app.model.InfoCateModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class InfoCategoryPresenter extends ParentPresenter<InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>>> {

    private InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>> viewInterface;
    /**
     * Request body used by every fetch method. It is null until an addParams method runs, and each
     * addParams call replaces it with a new map, so entries from an earlier request do not carry
     * over.
     */
    private HashMap<Object, Object> params;

    public InfoCategoryPresenter(Context context, InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 网络请求：加载分类信息
     */
    public void fetchLoadCate(String token) {
        // Needs params to exist already. The m and a entries select the server action and
        // overwrite any earlier values under the same keys.
        params.put("m", "Article_Api");
        params.put("a", "article_type");
        params.put("token", token);

        // Loading is shown before sending, and each callback path below then calls either
        // showInfo2UI or hideLoading.
        viewInterface.showLoading();
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so Gson builds a LinkedList of
                    // InfoCateModel in data rather than raw maps.
                    ResultModel<LinkedList<InfoCateModel>> rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<LinkedList<InfoCateModel>>>() {
                            }.getType());
                    // Only code 0001 passes the result on; any other code shows the server's msg
                    // instead.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing, such as malformed JSON or a null rst whose code
                    // is then read, ends here with a fixed message rather than escaping the
                    // callback.
                    viewInterface.hideLoading("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Transport failures pass the library's message straight to the view.
                viewInterface.hideLoading(msg);
            }
        });
    }

    /**
     * 网络请求：加载选择器信息
     */
    public void fetchSelector(String token) {
        params.put("m", "Article_Api");
        params.put("a", "article_header");
        params.put("token", token);

        viewInterface.showLoading();
        // Same flow as fetchLoadCate, but sent by post with action article_header, and on success
        // only the data list goes to showInfo2Selector.
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                Gson gson = new Gson();
                ResultModel<LinkedList<InfoCateModel>> rst = gson.fromJson(responseInfo.result,
                        new TypeToken<ResultModel<LinkedList<InfoCateModel>>>() {
                        }.getType());
                if (StatusUtils.isEquels("0001", rst.code)) {
                    viewInterface.showInfo2Selector(rst.data);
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
                viewInterface.hideLoading(msg);
            }
        });
    }

    /**
     * 网络请求：更新资讯分类
     */
    public void fetchUpdateCate(String token) {
        params.put("m", "Article_Api");
        params.put("a", "article_type_edit");
        params.put("token", token);

        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                Gson gson = new Gson();
                // Parsed as a raw ResultModel because only code and msg are read.
                ResultModel rst = gson.fromJson(responseInfo.result,
                        new TypeToken<ResultModel>() {
                        }.getType());
                if (StatusUtils.isEquels("0001", rst.code)){
                    // On every path this request reports through updateSuccess or updateFail,
                    // never through hideLoading.
                    viewInterface.updateSuccess();
                }else {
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
    protected String beforeTokenStr(int requestType) {
        // Request types other than the three below leave this empty string.
        String sign_str = "";
        switch (requestType){
            case RequestType.REQUEST_LOAD_CATEGORY:
                sign_str = "WapArticle_Apiarticle_type";
                break;
            case RequestType.REQUEST_LOAD_SELECTOR_CATEGORY:
                sign_str = "WapArticle_Apiarticle_header";
                break;
            case RequestType.REQUEST_UPDATE_CATEGORY:
                sign_str = "WapArticle_Apiarticle_type_edit";
                break;
        }
        return sign_str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // Types other than the three listed start no request.
        switch (requestType){
            case RequestType.REQUEST_LOAD_CATEGORY:
                fetchLoadCate(token);
                break;
            case RequestType.REQUEST_LOAD_SELECTOR_CATEGORY:
                fetchSelector(token);
                break;
            case RequestType.REQUEST_UPDATE_CATEGORY:
                fetchUpdateCate(token);
                break;
        }
    }

    /**
     * Fresh map holding only uid, which the load and selector fetches then extend.
     */
    public void addParams2CateInfo(String uid) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
    }

    /**
     * Fresh map with uid and article_type set to the category ids string as given, for
     * fetchUpdateCate to extend with m, a and token.
     */
    public void addParams2UpdateCate(String uid, String category_ids) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("article_type", category_ids);
    }
}
