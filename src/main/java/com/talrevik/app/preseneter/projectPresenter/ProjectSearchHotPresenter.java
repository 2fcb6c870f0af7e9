/*
 * Serves the project search screen with three separate calls: the subcategory list used as search
 * types, the hot search words, and the tips shown when a user wants to start a project. Each fetch
 * method builds its own fresh map with module Shop_Api, its action and the token, so no setup call
 * is needed beforehand. Each fetch reports to its own success and fail callbacks on the view.
 * beforeTokenStr and startRequest pair each RequestType constant with an action prefix and a fetch
 * method, so the two switches must stay in step when a type is added. None of these calls shows a
 * loading state first.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectSearchHotInterface;
import com.talrevik.app.model.ProjectWannaStartModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 首页项目搜索业务类
 */
public class ProjectSearchHotPresenter extends ParentPresenter<ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>>> {

    /**
     * Replaced by a new map in every fetch, so a later fetch never alters the map an earlier one
     * already passed to Net2Request.
     */
    private HashMap<Object, Object> params;
    private ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>> viewInterface;

    public ProjectSearchHotPresenter(Context context, ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 搜索类型列表接口
     *
     * @param token
     */
    public void fetchProjectType(String token) {
        params = new HashMap<>();
        params.put("m", "Shop_Api");
        params.put("a", "pro_subcate");
        params.put("token", token);
        // The type list is sent as POST, like the hot words; only the tips request uses GET.
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<LinkedList<SearchTypeModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<SearchTypeModel>>>() {
                    }.getType());
                    // On "0001" the view gets the whole result, including code and msg, while the
                    // other two fetches pass only rst.data.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.loadSearchTypeSuccess(rst);
                    } else {
                        viewInterface.loadSearchTypeFail(rst.msg);
                    }
                } catch (Exception e) {
                    // Parse errors and a null result both end here and go through the same fail
                    // callback as a non-success code, so the view has one failure path.
                    e.printStackTrace();
                    viewInterface.loadSearchTypeFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadSearchTypeFail(msg);
            }
        });
    }


    /**
     * 热词接口
     *
     * @param token
     */
    public void fetchHotKey(String token) {
        params = new HashMap<>();
        params.put("m", "Shop_Api");
        params.put("a", "hot_search");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // Hot words arrive as a plain string array in data, inside the same code and
                    // msg wrapper as the other replies.
                    ResultModel<String[]> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<String[]>>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.loadHotKeySuccess(rst.data);
                    } else {
                        viewInterface.loadHotKeyFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadHotKeyFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadHotKeyFail(msg);
            }
        });
    }

    /**
     * 想发起弹窗接口
     *
     * @param token
     */
    public void fetchWannaStartTips(String token) {
        params = new HashMap<>();
        params.put("m", "Shop_Api");
        params.put("a", "project_contact");
        params.put("token", token);
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // The tips reply's data is a single ProjectWannaStartModel object, and only
                    // that object reaches loadWannaTipsSuccess.
                    ResultModel<ProjectWannaStartModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<ProjectWannaStartModel>>() {
                    }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.loadWannaTipsSuccess(rst.data);
                    } else {
                        viewInterface.loadWannaTipsFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadWannaTipsFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadWannaTipsFail(msg);
            }
        });
    }

    /**
     * 返回一个对应的前缀字符串
     * 如果请求有requestType判断的话
     */
    @Override
    protected String beforeTokenStr(int requestType) {
        // Starts empty, so a request type not listed here yields an empty prefix rather than being
        // handed to a parent class.
        String s = "";
        switch (requestType) {
            // Each prefix is "Wap" followed by the m and a values of the matching fetch; for
            // example, "Wap" + "Shop_Api" + "pro_subcate".
            case RequestType.REQUEST_PROJECT_SEARCH_TYPE:
                s = "WapShop_Apipro_subcate";
                break;
            case RequestType.REQUEST_PROJECT_SEARCH_KEY:
                s = "WapShop_Apihot_search";
                break;
            case RequestType.REQUEST_PROJECT_WANNA_START:

                s = "WapShop_Apiproject_contact";
                break;
        }
        return s;
    }

    /**
     * 请求请求拼接了token后进行的业务请求
     *
     * @param token
     */
    @Override
    protected void startRequest(int requestType, String token) {
        // A request type not matched here sends nothing, because this class does not call the
        // parent's startRequest.
        switch (requestType) {
            case RequestType.REQUEST_PROJECT_SEARCH_TYPE:
                fetchProjectType(token);
                break;
            case RequestType.REQUEST_PROJECT_SEARCH_KEY:
                fetchHotKey(token);
                break;
            case RequestType.REQUEST_PROJECT_WANNA_START:
                fetchWannaStartTips(token);
                break;
        }
    }
}
