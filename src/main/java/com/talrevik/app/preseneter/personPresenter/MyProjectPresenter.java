/*
 * Loads the user's project lists into one view: liked, supported, started, and a guest list of
 * suggested projects. Callers first build the shared params map with addParams2Info (uid) or
 * addParams2InfoInPage (uid, page). startRequest then picks a fetch method by request type, and
 * that method adds module, action and token and posts the map. beforeTokenStr returns "Wap" +
 * module + action for the same request types. The three list requests parse into
 * ResultModel<LinkedList<MyProjectsModel>> and report through showInfo2UI or hideLoading. The
 * guest request parses a single ProjectModel and reports through its own callbacks.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.MyProjectsInterface;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class MyProjectPresenter extends ParentPresenter<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>> {
    /**
     * Shared by all four fetch methods. It is null until one of the addParams methods runs, and
     * each fetch adds m, a and token to whatever map is current.
     */
    private HashMap<Object, Object> params;
    private MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> viewInterface;

    public MyProjectPresenter(Context context, MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * Posts the "like_project" action. Code "0001" shows the list; any other code, a parse error
     * or a network failure ends loading with a message.
     */
    public void fetchLikeProjects(String token) {
        params.put("m", "User_Api");
        params.put("a", "like_project");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                try {
                    ResultModel<LinkedList<MyProjectsModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<MyProjectsModel>>>() {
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
                viewInterface.hideLoading(msg);
            }
        });
    }

    /**
     * Posts the "random_project" action. It opens with showLoading like the others, but its
     * outcome goes to showGuestLikeInfo2UI or loadGuestLikeFail, never to hideLoading.
     */
    public void fetchGuestLikeProjects(String token) {
        params.put("m", "User_Api");
        params.put("a", "random_project");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                try {
                    // The payload here is a single ProjectModel, not a LinkedList of
                    // MyProjectsModel, which is why it needs separate view callbacks.
                    ResultModel<ProjectModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<ProjectModel>>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showGuestLikeInfo2UI(rst);
                    } else {
                        viewInterface.loadGuestLikeFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadGuestLikeFail("服务器发生异常，稍后重试");
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadGuestLikeFail(msg);
            }
        });
    }

    /**
     * Posts the "support_project" action. It is the only fetch here with a third outcome, for code
     * "0002".
     */
    public void fetchSupportProjects(String token) {
        params.put("m", "User_Api");
        params.put("a", "support_project");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                try {
                    ResultModel<LinkedList<MyProjectsModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<MyProjectsModel>>>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else if (StatusUtils.isEquels("0002", rst.code)) {
                        viewInterface.showInfoNull();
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
     * Posts the "my_fq" action and handles the result in the same way as fetchLikeProjects.
     */
    public void fetchStartProjects(String token) {
        params.put("m", "User_Api");
        params.put("a", "my_fq");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                try {
                    ResultModel<LinkedList<MyProjectsModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<MyProjectsModel>>>() {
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
                viewInterface.hideLoading(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        String method = "";
        // Each request type yields "WapUser_Api" followed by the action its fetch method sends, as
        // in "WapUser_Apimy_fq" for REQUEST_START_PROJECT. Unknown types return the empty string.
        switch (requestType) {
            case RequestType.REQUEST_LIKE_PROJECT:
                method = "WapUser_Apilike_project";
                break;
            case RequestType.REQUEST_SUPPORT_PROJECT:
                method = "WapUser_Apisupport_project";
                break;
            case RequestType.REQUEST_START_PROJECT:
                method = "WapUser_Apimy_fq";
                break;
            case RequestType.REQUEST_GUEST_LIKE_PROJECT:
                method = "WapUser_Apirandom_project";
                break;
        }
        return method;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // Same four request types as beforeTokenStr. Any other value starts no request.
        switch (requestType) {
            case RequestType.REQUEST_LIKE_PROJECT:
                fetchLikeProjects(token);
                break;
            case RequestType.REQUEST_SUPPORT_PROJECT:
                fetchSupportProjects(token);
                break;
            case RequestType.REQUEST_START_PROJECT:
                fetchStartProjects(token);
                break;
            case RequestType.REQUEST_GUEST_LIKE_PROJECT:
                fetchGuestLikeProjects(token);
                break;
        }
    }

    /**
     * Creates a new map holding uid and the page under "p", for the paged lists.
     */
    public void addParams2InfoInPage(String uid, String page) {
        params = new HashMap<>();
        params.put("uid", uid);
        params.put("p", page);
    }

    /**
     * Creates a new map holding only uid, so any "p" left by addParams2InfoInPage is dropped.
     */
    public void addParams2Info(String uid) {
        params = new HashMap<>();
        params.put("uid", uid);
    }
}
