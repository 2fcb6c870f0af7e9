/*
 * Loads a paged article list for one category and inherits article liking from
 * ProjectAndInformationPraisePresenter. addParams2Info creates this class's own params map, which
 * fetchInfo completes with m, a and token before posting; a parsed list with code 0001 goes to
 * showInfo2UI. beforeTokenStr and startRequest handle the list type here and pass other types to
 * the parent. The parent's like requests use the parent's separate params map, which is filled by
 * the parent's own addParams methods.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectAndInformationPraiseInterface;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class InfoListPresenter<T> extends ProjectAndInformationPraisePresenter<ProjectAndInformationPraiseInterface<T>> {

    private ProjectAndInformationPraiseInterface<ResultModel<?>> viewInterface;
    /**
     * Separate from the parent's private field of the same name. addParams2Info fills only this
     * map, so a like request needs the parent's addParams2LikeByInformation instead.
     */
    private HashMap<Object, Object> params;

    public InfoListPresenter(Context context, ProjectAndInformationPraiseInterface<ResultModel<?>> viewInterface) {
        super(context, viewInterface);
        this.viewInterface = viewInterface;
    }

    /**
     * 网络请求：加载资讯信息
     */
    public void fetchInfo(String token) {
        // Needs addParams2Info to have created params first; the paging entries cateid and p stay
        // in the map alongside these.
        params.put("m", "Article_Api");
        params.put("a", "article_list");
        params.put("token", token);

        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<InfomationModel>> rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<LinkedList<InfomationModel>>>() {
                            }.getType());
                    // Only code 0001 passes the list to the view; any other code shows the server
                    // msg, and parse errors show a fixed message.
                    if (StatusUtils.isEquels("0001", rst.code)){
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e){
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

    @Override
    protected String beforeTokenStr(int requestType) {
        String sign_str = "";
        switch (requestType){
            case RequestType.REQUEST_INFORMATION_LIST:
                sign_str = "WapArticle_Apiarticle_list";
                break;
            case RequestType.REQUEST_INFORMATION_LIKE:
                sign_str = "WapArticle_Apiarticle_praise";
                break;
            // Types not handled here, such as REQUEST_PROJECT_LIKE, get the parent's string, which
            // is empty for types the parent does not know either.
            default:
                sign_str = super.beforeTokenStr(requestType);
                break;
        }
        return sign_str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // The parent's switch runs first for every type, starting a like request for the two like
        // types and ignoring all others; the list request is then started below.
        super.startRequest(requestType, token);
        switch (requestType){
            case RequestType.REQUEST_INFORMATION_LIST:
                fetchInfo(token);
                break;
        }
    }

    /**
     * Fresh map with cateid and page number p, both passed through as the given strings.
     */
    public void addParams2Info(String category_id, String page) {
        params = new HashMap<Object, Object>();
        params.put("cateid", category_id);
        params.put("p", page);
    }
}
