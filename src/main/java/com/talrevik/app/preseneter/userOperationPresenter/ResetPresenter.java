/*
 * Handles password reset in two steps over one shared parameter map. First, addParams2RstCode with
 * a phone, then request type REQUEST_RESETPWD_CODE, makes fetchResetCode ask for a verification
 * code. Second, addParams with phone, code and both passwords, then REQUEST_RESETPWD, makes
 * fetchReset submit the new password. beforeTokenStr and startRequest both switch on the same two
 * request types. The code step reports only through loadCodeSuccess or loadCodeFail. The reset
 * step uses showLoading, showInfo2UI and hideLoading, and on success stores the raw reply through
 * SPUtils.
 */
package com.talrevik.app.preseneter.userOperationPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.ResetPwdLoadInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.RequestType;

import java.util.HashMap;

/** 
 * @描述      ${密码重置P层}
 */
public class ResetPresenter extends ParentPresenter<ResetPwdLoadInterface<ResultModel>> {

    private ResetPwdLoadInterface<ResultModel> viewInterface;
    /**
     * Each addParams method replaces this map, and the fetch methods add m, a and token to
     * whichever map was built last. The matching addParams call must therefore come right before
     * its fetch.
     */
    private HashMap<Object, Object> params;

    public ResetPresenter(Context context, ResetPwdLoadInterface< ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    /**
     * @描述     ${网络请求获取验证码}
     */
    public void fetchResetCode(final String token) {
        params.put("m", "Vip_Api");
        params.put("a", "getpwd_yzcode");
        params.put("token", token);
        Net2Request.post( params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    // The ResultModel is parsed without a type argument; only code, msg and the
                    // string form of data are used.
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    if ("20060".equals(rst.code)) {
                        // A null data makes toString throw, which lands in the catch and reports
                        // the fixed retry message through loadCodeFail.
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

    public void fetchReset(final String token) {
        params.put("m", "User_Api");
        params.put("a", "forgot");
        params.put("token", token);
        // Only the reset step shows loading; the code step does not call showLoading.
        viewInterface.showLoading();
        Net2Request.post( params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    /**json解析*/
                    Gson gson = new Gson();
                    ResultModel<UserModel> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<UserModel>>() {}.getType());
                    // "10030" is the only success code here. The raw response string is saved
                    // before showInfo2UI, as in login.
                    if ("10030".equals(rst.code)) {
                        /**保存用户数据IO**/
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
    protected String beforeTokenStr(int requestType) {
        // Unknown request types get an empty string.
        String str = "";
        switch (requestType) {
            case RequestType.REQUEST_RESETPWD_CODE:
                // "Wap" + "Vip_Api" + "getpwd_yzcode", matching fetchResetCode.
                str = "WapVip_Apigetpwd_yzcode";
                break;
            case RequestType.REQUEST_RESETPWD:
                str = "WapUser_Apiforgot";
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
            case RequestType.REQUEST_RESETPWD_CODE:
                fetchResetCode(token);
                break;
            case RequestType.REQUEST_RESETPWD:
                fetchReset(token);
                break;
            default:
                break;
        }

    }

    public void addParams(String phone, String telcode, String pwd, String confirmPwd) {
        params = new HashMap<>();
        params.put("phone", phone);
        params.put("telcode", telcode);
        params.put("pwd", pwd);
        // The confirmation password is sent under "pwd2", next to "pwd".
        params.put("pwd2", confirmPwd);
    }

    /**
     * Only the phone is needed for the code request, so any password keys from an earlier
     * addParams are discarded.
     */
    public void addParams2RstCode(String phone) {
        params = new HashMap<>();
        params.put("phone", phone);
    }
}
