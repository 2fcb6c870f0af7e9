/*
 * Sends like requests for a project or for an article and reports each outcome to the view. Either
 * addParams method replaces the params map; then startRequest, given a token, calls the matching
 * fetch method, which adds m, a and token and posts. The server code chooses the callback: 20062
 * leads to the success callback, 20063 to the cancel callback, and any other code to the failure
 * callback with msg. Subclasses extend beforeTokenStr and startRequest and call these versions for
 * the like types.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectAndInformationPraiseInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class ProjectAndInformationPraisePresenter<T> extends ParentPresenter<T> {

    /**
     * Held here as well as in subclasses because the field is private; subclasses pass the same
     * view in through this constructor.
     */
    private ProjectAndInformationPraiseInterface<ResultModel<?>> viewInterface;
    private HashMap<Object, Object> params;

    public ProjectAndInformationPraisePresenter(Context context, ProjectAndInformationPraiseInterface<ResultModel<?>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }


    /**
     * 网络请求：点赞项目
     */
    public void fetchLikeByProject(String token) {
        params.put("m", "Shop_Api");
        params.put("a", "praise_pro");
        params.put("token", token);

        // liking is called before sending, and every path afterwards calls one of the three
        // project callbacks.
        viewInterface.liking();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel>() {
                            }.getType());
                    // The success codes here are 20062 and 20063 rather than 0001. The same
                    // request can report either a like or a cancel, and only this code tells them
                    // apart.
                    if (StatusUtils.isEquels("20062", rst.code)){
                        viewInterface.likeByProjectSuccess();
                    } else if (StatusUtils.isEquels("20063", rst.code)) {
                        viewInterface.cancelLikeByProjectSuccess();
                    } else {
                        viewInterface.likeByProjectFail(rst.msg);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    // Malformed JSON, or a null rst whose code is then read, is reported as a like
                    // failure with a fixed message.
                    viewInterface.likeByProjectFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.likeByProjectFail(msg);
            }
        });
    }


    /**
     * 网络请求：资讯点赞
     */
    public void fetchLikeByInformation(String token) {
        // Same flow as fetchLikeByProject, but against Article_Api article_praise and reporting to
        // the information callbacks. Needs addParams2LikeByInformation to have run first.
        params.put("m", "Article_Api");
        params.put("a", "article_praise");
        params.put("token", token);

        viewInterface.liking();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel>() {
                            }.getType());
                    if (StatusUtils.isEquels("20062", rst.code)){
                        viewInterface.likeByInformationSuccess();
                    } else if (StatusUtils.isEquels("20063", rst.code)){
                        viewInterface.cancelLikeByInformationSuccess();
                    } else {
                        viewInterface.likeByInformationFail(rst.msg);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    viewInterface.likeByInformationFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.likeByInformationFail(msg);
            }
        });
    }
    
    @Override
    protected String beforeTokenStr(int requestType) {

        // Empty for every type other than the two like types; subclasses fall back to this for
        // types they do not handle.
        String sign_str = "";
        switch (requestType) {
            case RequestType.REQUEST_PROJECT_LIKE:
                sign_str = "WapShop_Apipraise_pro";
                break;
            case RequestType.REQUEST_INFORMATION_LIKE:
                sign_str = "WapArticle_Apiarticle_praise";
                break;
        }
        return sign_str;
    }

    @Override
    protected void startRequest(int requestType, String token) {

        // Other types are ignored, so subclasses can call super.startRequest for every type
        // without starting an extra request.
        switch (requestType){
            case RequestType.REQUEST_PROJECT_LIKE:
                fetchLikeByProject(token);
                break;
            case RequestType.REQUEST_INFORMATION_LIKE:
                fetchLikeByInformation(token);
                break;
        }
    }

    /**
     * Replaces the map with uid, and pid taken from pobj_id, for fetchLikeByProject.
     */
    public void addParams2LikeByProject(String uid, String pobj_id) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("pid", pobj_id);
    }

    /**
     * Replaces the map with uid and article_id for fetchLikeByInformation.
     */
    public void addParams2LikeByInformation(String uid, String article_id) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("article_id", article_id);
    }

}
