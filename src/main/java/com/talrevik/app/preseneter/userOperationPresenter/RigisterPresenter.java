/*
 * Drives registration and the login that follows it, over one shared parameter map. Three request
 * types, REQUEST_RIGISTER_CODE, REQUEST_RIGISTER and REQUEST_LOGIN, each map in beforeTokenStr to
 * a token string and in startRequest to one fetch method. Before each one, the matching addParams
 * method must build the map. Each fetch POSTs through Net2Request and parses the reply with Gson.
 * The outcome goes to its own pair of view callbacks: loadCodeSuccess/loadCodeFail,
 * rigisterSuccess/rigisterFail, or loginSuccess/hideLoading. Only a successful login, code
 * "10012", stores the raw reply through SPUtils.
 */
package com.talrevik.app.preseneter.userOperationPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.RigisterLoadInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.RequestType;

import java.util.HashMap;

/**  
 * @描述      ${注册P层}    
 */
public class RigisterPresenter extends ParentPresenter<RigisterLoadInterface<ResultModel<UserDetailModel>>> {

    private RigisterLoadInterface<ResultModel<UserDetailModel>> viewInterface;
    /**
     * Replaced by every addParams method, and never created by the fetch methods, so a fetch
     * without a prior addParams call has no map to write into.
     */
    private HashMap<Object, Object> params;

    public RigisterPresenter(Context context, RigisterLoadInterface<ResultModel<UserDetailModel>> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * 描述：获取验证码
     */
    public void fetchRigisterCode(final String token) {
        // No showLoading here. Results and errors go only to loadCodeSuccess or loadCodeFail.
        params.put("m", "Vip_Api");
        params.put("a", "reg_yzcode");
        params.put("token", token);
        Net2Request.post( params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {}.getType());
                    // "20060" is the success code for the code request, as in ResetPresenter. Any
                    // other code sends the server msg to loadCodeFail.
                    if ("20060".equals(rst.code)) {
                        viewInterface.loadCodeSuccess(rst.data.toString());
                    } else {
                        viewInterface.loadCodeFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.loadCodeFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.loadCodeFail(msg);
            }
        });
    }

    /**
     * 描述：注册
     */
    public void fetchRigister(final String token) {
        // Expects the map built by addParams2Rigster. It does not show loading, and all failures,
        // parse exceptions included, go to rigisterFail.
        params.put("m", "User_Api");
        params.put("a", "register");
        params.put("token", token);
        Net2Request.post( params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Only "10029" counts as success. The string form of data goes to
                    // rigisterSuccess, and a null data throws into the catch.
                    if ("10029".equals(rst.code)) {
                        viewInterface.rigisterSuccess(rst.data.toString());
                    } else {
                        viewInterface.rigisterFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.rigisterFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.rigisterFail(msg);
            }
        });
    }

    /**
     * 描述：登录
     */
    public void fetchLogin(final String token) {
        // Expects the map from addParams2login. It mirrors LoginPresenter.fetchLogin but reports
        // success through loginSuccess.
        params.put("m", "User_Api");
        params.put("a", "login");
        params.put("token", token);
        Net2Request.post( params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    ResultModel<UserDetailModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<UserDetailModel>>() {}.getType());
                    if ("10012".equals(rst.code)) {
                        /**  保存用户数据IO*/
                        SPUtils.saveUser2Sp(context, responseInfo.result);
                        viewInterface.loginSuccess(rst);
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
    protected  String beforeTokenStr(int requestType) {
        // Each string is "Wap" + m + a for the matching fetch, for example "WapUser_Apiregister"
        // for m "User_Api" and a "register". Unknown types get an empty string.
        String str = "";
        switch (requestType) {
            case RequestType.REQUEST_LOGIN:
                str = "WapUser_Apilogin";
                break;
            case RequestType.REQUEST_RIGISTER:
                str = "WapUser_Apiregister";
                break;
            case RequestType.REQUEST_RIGISTER_CODE:
                str = "WapVip_Apireg_yzcode";
                break;
            default:
                break;
        }
        return str;
    }

    @Override
    protected void startRequest(int requestType, String token) {
        // Unknown request types start no request.
        switch (requestType) {
            case RequestType.REQUEST_LOGIN:
                fetchLogin(token);
                break;
            case RequestType.REQUEST_RIGISTER:
                fetchRigister(token);
                break;
            case RequestType.REQUEST_RIGISTER_CODE:
                fetchRigisterCode(token);
                break;
            default:
                break;
        }

    }

    /**添加 Rigister参数*/
    public void addParams2Rigster(String phone, String telcode, String nickname, String pwd, String read) {
        // Besides the user's fields, this always adds the fixed apptype "android" and appname
        // values. The nickname is sent under the key "name".
        params = new HashMap<>();
        params.put("phone", phone);
        params.put("telcode", telcode);
        params.put("pwd", pwd);
        params.put("read", read);
        params.put("name", nickname);
        params.put("apptype", "android");
        params.put("appname", "众筹");
    }

    /**
     * 描述：添加注册验证码参数
     */
    public void addParams2rgtCode(String phone) {
        // Only the phone, so a code request built after a register attempt carries none of its
        // fields.
        params = new HashMap<>();
        params.put("phone", phone);
    }

    /**
     * 描述：添加登录参数
     */
    public void addParams2login(String phone, String pwd) {
        // A fresh map with phone and pwd, ready for fetchLogin.
        params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
    }
}
