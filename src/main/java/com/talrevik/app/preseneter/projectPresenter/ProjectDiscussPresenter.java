/*
 * Loads the comment list for a project and passes comment-posting status on to the view. Given a
 * token, startRequest routes REQUEST_PROJECT_DISCUSS_INFO to fetchInfo here and
 * REQUEST_PROJECT_DISCUSS to the inherited fetchProjectDiscuss. The discussing, discussSuccess and
 * discussFail overrides pass each call straight to ProjectsDiscussInterface. fetchInfo reads the
 * params map built by addParams2Info and parses comments together with their nested replies.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectsDiscussInterface;
import com.talrevik.app.model.DiscussDetailModel;
import com.talrevik.app.model.ReplyModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 项目评论
 */
public class ProjectDiscussPresenter extends DiscussCommonPresenter<ProjectsDiscussInterface<ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>>>> {

    /**
     * Null until addParams2Info runs; each call replaces the map with a new one.
     */
    private HashMap<Object, Object> params;
    private ProjectsDiscussInterface<ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>>> viewInterface;

    public ProjectDiscussPresenter(Context context, ProjectsDiscussInterface<ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>>> viewInterface) {
        // Only the context goes to the parent; the view is kept here and reached through fetchInfo
        // and the three relay overrides.
        super(context);
        this.viewInterface = viewInterface;
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        // Empty string for any type other than the two comment types.
        String sign_str = "";
        switch (requestType){
            case RequestType.REQUEST_PROJECT_DISCUSS_INFO:
                sign_str = "WapShop_Apipro_comment";
                break;
            case RequestType.REQUEST_PROJECT_DISCUSS:
                sign_str = "WapShop_Apipro_make_comment";
                break;
        }
        return sign_str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // Other types start no request.
        switch (requestType){
            case RequestType.REQUEST_PROJECT_DISCUSS_INFO:
                fetchInfo(token);
                break;
            case RequestType.REQUEST_PROJECT_DISCUSS:
                fetchProjectDiscuss(token);
                break;
        }
    }

    /**
     * 网络请求：加载评论具体信息
     */
    public void fetchInfo(String token) {
        // Needs addParams2Info to have created params first; pid, type and p stay in the map
        // alongside these entries.
        params.put("m", "Shop_Api");
        params.put("a", "pro_comment");
        params.put("token", token);

        viewInterface.showLoading();
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // The full nested TypeToken lets Gson build each comment's reply list as
                    // ReplyModel objects instead of maps.
                    ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>> rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>>>() {
                            }.getType());
                    // Only code 0001 sends the list to showInfo2UI; other codes show the server
                    // msg, and parse errors show a fixed message.
                    if (StatusUtils.isEquels("0001", rst.code)) {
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
    public void discussing() {
        // Each of these three overrides only forwards the call, with its message where there is
        // one, to the view.
        viewInterface.discussing();
    }

    @Override
    public void discussSuccess() {
        viewInterface.discussSuccess();
    }

    @Override
    public void discussFail(String msg) {
        viewInterface.discussFail(msg);
    }

    /**
     * Fresh map with pid from pobj_id, type and page p, to which fetchInfo adds m, a and token.
     */
    public void addParams2Info(String pobj_id, String type, String page) {
        params = new HashMap<Object, Object>();
        params.put("pid", pobj_id);
        params.put("type", type);
        params.put("p", page);
    }
}
