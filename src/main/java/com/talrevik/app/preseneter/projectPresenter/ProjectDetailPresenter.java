/*
 * Loads one project's detail, joins a group from that screen, and inherits project liking from
 * ProjectAndInformationPraisePresenter. addParams2Info or addParams2AddGroup builds this class's
 * own params map. Given a token, startRequest runs the parent's switch and then its own, calling
 * fetchInfo or fetchAddGroup. Detail results are parsed into a ResultModel of ProjectDetailModel,
 * shown on screen, and the raw JSON is saved through SPUtils. Join results map server codes to a
 * success, an already-joined or a failure callback.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ProjectDetailInterface;
import com.talrevik.app.model.ProjectDetailModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

public class ProjectDetailPresenter<T> extends ProjectAndInformationPraisePresenter<ProjectDetailInterface<T>> {

    private ProjectDetailInterface<ResultModel<?>> viewInterface;
    /**
     * Separate from the parent's private params. The two addParams methods here fill only this
     * map, so liking still needs the parent's addParams2LikeByProject.
     */
    private HashMap<Object, Object> params;

    public ProjectDetailPresenter(Context context, ProjectDetailInterface<ResultModel<?>> viewInterface) {
        super(context, viewInterface);
        this.viewInterface = viewInterface;
    }

    /**
     * 网络请求：加载项目信息
     */
    public void fetchInfo(String token) {
        // Needs addParams2Info to have created params first; uid, id and type stay in the map
        // alongside these entries.
        params.put("m", "Shop_Api");
        params.put("a", "pro_detail");
        params.put("token", token);

        // Sent by get; on code 0001 the parsed detail model arrives in rst.data through
        // showInfo2UI.
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<ProjectDetailModel> rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel<ProjectDetailModel>>() {
                            }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                        // Stores the unparsed response string, not rst, after the view has the
                        // data. An exception from the save is caught below and reported through
                        // hideLoading.
                        SPUtils.savePobjDetail(context, responseInfo.result);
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

    /**
     * 网络请求：加组
     */
    public void fetchAddGroup(String token) {
        params.put("m", "Shop_Api");
        params.put("a", "join_group");
        params.put("token", token);

        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result,
                            new TypeToken<ResultModel>() {
                            }.getType());
                    // 0001 calls addGroupSuccess, 20082 calls existGroup, and any other code calls
                    // addGroupFail with the server msg; parse errors also end in addGroupFail.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.addGroupSuccess();
                    } else if (StatusUtils.isEquels("20082", rst.code)) {
                        viewInterface.existGroup();
                    } else {
                        viewInterface.addGroupFail(rst.msg);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    viewInterface.addGroupFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.addGroupFail(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        String sign_str = "";
        switch (requestType) {
            case RequestType.REQUEST_PROJECT_DETAIL:
                sign_str = "WapShop_Apipro_detail";
                break;
            case RequestType.REQUEST_DETAIL_ADD_GROUP:
                sign_str = "WapShop_Apijoin_group";
                break;
            default:
                // The like types, and any unknown type, take the parent's string.
                sign_str = super.beforeTokenStr(requestType);
                break;
        }
        return sign_str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // The parent runs first, so the like types still start their requests; its switch ignores
        // the detail and join types.
        super.startRequest(requestType, token);
        switch (requestType) {
            case RequestType.REQUEST_PROJECT_DETAIL:
                fetchInfo(token);
                break;
            case RequestType.REQUEST_DETAIL_ADD_GROUP:
                fetchAddGroup(token);
                break;
        }
    }

    /**
     * Fresh map with uid, id from pobj_id, and type, all as the given strings.
     */
    public void addParams2Info(String uid, String pobj_id, String type) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("id", pobj_id);
        params.put("type", type);
    }

    /**
     * Fresh map with uid and gid for fetchAddGroup, which adds m, a and token.
     */
    public void addParams2AddGroup(String uid, String group_id) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("gid", group_id);
    }

}
