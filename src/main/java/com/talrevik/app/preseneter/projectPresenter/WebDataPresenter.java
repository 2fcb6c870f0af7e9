/*
 * Fetches one WebDataModel for whichever page supplies a ParamsListener, so a single presenter
 * serves many requests. beforeTokenStr asks the listener for the token string. startRequest passes
 * the resulting token to fetchInfo, which builds a fresh parameter map, lets the listener fill it,
 * adds the token and sends a GET through Net2Request. The Gson-parsed reply reaches showInfo2UI on
 * code "0001"; any other code, a parse exception or an HTTP failure reaches hideLoading.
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
import com.talrevik.app.model.WebDataModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**   
 * @描述     ${通用数据获取P层}    
 * @注明     各个页面的请求参数和token串由ParamsListener指定
 */
public class WebDataPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<WebDataModel>>> {
    private BaseLoadDataInterface<ResultModel<WebDataModel>> viewInterface;
    private HashMap<Object, Object> params;
    /**
     * Set either directly, since it is public, or through setParamsListener. When it is null, the
     * request carries only the token.
     */
    public ParamsListener paramsListener;

    public WebDataPresenter(Context context, BaseLoadDataInterface<ResultModel<WebDataModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
    * @描述     ${网络请求获取数据}
    */
    public void fetchInfo(final String token) {
        // The map is rebuilt on every call, so keys from an earlier request never carry over.
        params = new HashMap<>();
        if (paramsListener != null) paramsListener.initParams(params);
        // The token is put after the listener runs, so it replaces any "token" key the listener
        // added.
        params.put("token", token);
        Net2Request.get(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    ResultModel<WebDataModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<WebDataModel>>() {}.getType());
                    if (StatusUtils.isEquels("0001",rst.code)) {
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
        // With no listener the token string is empty rather than null.
        return paramsListener != null ? paramsListener.getTokenStr() : "";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchInfo(token);
    }
    
    /**
     * @描述       ${设置paramsListener}
     */
    public void setParamsListener(ParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * @描述    ${外界参数设置}    
     */
    public interface ParamsListener{
        /**
         * Receives the new, empty map on each fetchInfo; every entry added here becomes a request
         * parameter.
         */
        void initParams(HashMap<Object, Object> params);
        /**
         * Read by beforeTokenStr for every request type.
         */
        String getTokenStr();//token
    }
}
