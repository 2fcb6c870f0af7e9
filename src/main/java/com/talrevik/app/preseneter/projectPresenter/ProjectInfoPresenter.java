/*
 * Loads the home-page project list. addParams2Info builds the request map with user, category and
 * page. fetchInfo then adds module, action and token, sends a GET, and parses the JSON reply into
 * a list of projects, each carrying a list of discussions. Request routing sits on top of the
 * praise presenter it extends: beforeTokenStr and startRequest handle REQUEST_PROJECT_INDEX_INFO
 * here and pass every other type to the parent. The params field is only created in
 * addParams2Info, so that call must come before fetchInfo runs.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectAndInformationPraiseInterface;
import com.talrevik.app.model.DiscussModel;
import com.talrevik.app.model.ProjectListModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 首页项目列表业务类
 */
public class ProjectInfoPresenter<T> extends ProjectAndInformationPraisePresenter<T> {

    private HashMap<Object, Object> params;
    /**
     * Kept here as well as passed to the parent, so the list callbacks below can call showInfo2UI
     * and hideLoading directly.
     */
    private ProjectAndInformationPraiseInterface<ResultModel<?>> viewInterface;

    public ProjectInfoPresenter(Context context, ProjectAndInformationPraiseInterface<ResultModel<?>> viewInterface) {
        super(context, viewInterface);
        this.viewInterface = viewInterface;
    }

    /**
     * 首页项目列表接口
     *
     * @param token
     */
    public void fetchInfo(String token) {
        // These keys are added on top of the map from addParams2Info. The map is reused, so a
        // second fetch without a new addParams2Info call resends the same uid, cate and p values.
        params.put("m", "Shop_Api");
        params.put("a", "index");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<ProjectListModel<LinkedList<DiscussModel>>>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<ProjectListModel<LinkedList<DiscussModel>>>>>() {
                    }.getType());
                    // Only code "0001" hands the whole parsed result to the view; any other code
                    // dismisses the loading state with the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // Malformed JSON, or a body that parses to null so that rst.code throws, ends
                    // here with a fixed server-error message.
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
        String s;
        switch (requestType) {
            case RequestType.REQUEST_PROJECT_INDEX_INFO:
                // The prefix is "Wap" followed by the m and a values that fetchInfo sends,
                // Shop_Api and index.
                s = "WapShop_Apiindex";
                break;
            default:
                s = super.beforeTokenStr(requestType);
                break;
        }
        return s;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // The parent acts on every request type first; this switch only adds the index-list
        // request, and other types do nothing more here.
        super.startRequest(requestType, token);
        switch (requestType) {
            case RequestType.REQUEST_PROJECT_INDEX_INFO:
                fetchInfo(token);
                break;
        }
    }

    /**
     * 填写参数模板
     * @param uid       用户名 游客登录可为空
     * @param cate_id   栏目ID
     * @param page      页数
     */
    public void addParams2Info(String uid, String cate_id, String page) {
        params = new HashMap<>();
        params.put("uid",uid);
        params.put("cate",cate_id);
        params.put("p",page);
    }
}
