/*
 * Logs a user in with phone and password. addParams creates the parameter map, and startRequest
 * forwards the token to fetchLogin. fetchLogin adds the User_Api/login route, shows loading and
 * sends a POST. On code "10012" the raw reply is stored with SPUtils before the view gets
 * showInfo2UI; otherwise the view gets hideLoading with a message.
 */
package com.talrevik.app.preseneter.userOperationPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;

import java.util.HashMap;

/** 
 * @描述    ${登录P层} 
 */
public class LoginPresenter extends ParentPresenter<BaseLoadDataInterface<ResultModel<UserDetailModel>>> {

    private BaseLoadDataInterface<ResultModel<UserDetailModel>> viewInterface;
    /**
     * Created by addParams and filled further by fetchLogin, so addParams must run before each
     * login.
     */
    private HashMap<Object, Object> params;

    public LoginPresenter(Context context, BaseLoadDataInterface<ResultModel<UserDetailModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * @描述     ${网络请求获取数据}
     */
    public void fetchLogin(final String token) {
        viewInterface.showLoading();
        params.put("m", "User_Api");
        params.put("a", "login");
        params.put("token", token);
        // This is a POST, unlike the notification and web data presenters, which use GET.
        Net2Request.post(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    ResultModel<UserDetailModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<UserDetailModel>>() {
                    }.getType());
                    // "10012" is the only success code. The whole response string, not the parsed
                    // model, is handed to saveUser2Sp, using the context held by ParentPresenter.
                    if ("10012".equals(rst.code)) {
                        /**    保存用户数据IO     **/
                        SPUtils.saveUser2Sp(context, responseInfo.result);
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
    protected String beforeTokenStr(int requestType){
        // "Wap" + "User_Api" + "login", matching the m and a sent by fetchLogin.
        return  "WapUser_Apilogin";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        fetchLogin(token);
    }

   /**
    * @描述       ${添加Params}
    */
    public void addParams(String phone, String pwd) {
        // A new map each time, so keys left by an earlier fetchLogin are dropped.
        params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
    }
}
