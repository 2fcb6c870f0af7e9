/*
 * Sends a report about a discussion comment or a group. addParams2Info or addParams2Group fills a
 * new map with user, target id, report type, explanation and the matching action, and fetchReport
 * adds module and token and POSTs it. beforeTokenStr picks the prefix from the request type, but
 * startRequest ignores the type and always calls fetchReport, so the action actually sent is
 * whichever addParams method ran last. Callers therefore pair REQUEST_DISSCUSS_REPORT with
 * addParams2Info and REQUEST_GROUP_REPORT with addParams2Group, and call it before the request
 * starts.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 举报功能业务类
 */
public class ReportPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel>> {

    private HashMap<Object, Object> params;
    private BaseLoadDataInterface<ResultModel> viewInterface;

    public ReportPresenter(Context context, BaseLoadDataInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 举报接口
     *
     * @param token
     */
    public void fetchReport(String token) {
        // No "a" key is set here; it comes from the addParams call, either comment_report or
        // group_report.
        params.put("m", "Shop_Api");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    // Only code and msg are read, so the reply is parsed into an untyped
                    // ResultModel.
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // On "0001" the view receives the result; any other code dismisses loading
                    // with the server's msg.
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    // Bad JSON, or a null parse result that makes rst.code throw, is reported with
                    // the fixed server-error message.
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
     * 返回一个对应的前缀字符串
     * 如果请求有requestType判断的话
     */
    @Override
    protected String beforeTokenStr(int requestType) {
        // Any request type other than the two report types gets an empty prefix.
        String s = "";
        switch (requestType) {
            case RequestType.REQUEST_DISSCUSS_REPORT:
                s = "WapShop_Apicomment_report";
                break;
            case RequestType.REQUEST_GROUP_REPORT:
                s = "WapShop_Apigroup_report";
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
        // requestType is not consulted here, because the comment-or-group choice was already made
        // by the addParams call.
        fetchReport(token);
    }

    public void addParams2Info(String uid,String discuss_id,String type,String explain_content){
        params = new HashMap<>();
        params.put("uid",uid);
        // The comment id goes under "cid", while addParams2Group uses "gid"; the uid, type and
        // explain keys are shared.
        params.put("cid",discuss_id);
        params.put("type",type);
        params.put("explain",explain_content);
        params.put("a","comment_report");
    }

    public void addParams2Group(String uid,String group_id,String type,String explain_content){
        params = new HashMap<>();
        params.put("uid",uid);
        params.put("gid",group_id);
        params.put("type",type);
        params.put("explain",explain_content);
        params.put("a","group_report");
    }

}
