/*
 * Drives a withdrawal from the user's balance in three server calls: quoting the fee for an
 * amount, sending a verification code for a chosen bank card, and submitting the withdrawal. The
 * three calls share one params map, and each addParams call replaces it, so each call needs its
 * own addParams method to run just before it. The fetch methods then add module, action and token
 * and post the map. The base class calls startRequest with a token, which forwards the type to
 * CheckAuthBasePresenter and then dispatches the three withdrawal types. Replies are parsed with
 * Gson, and their code picks the view callback: 20060 for the code request and 0001 for the other
 * two.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.DrawalCounterInterface;
import com.talrevik.app.model.DrawalFormatModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.CheckAuthBasePresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 提现手续费获取
 *
 */
public class DrawalFormalityPresenter extends CheckAuthBasePresenter<DrawalCounterInterface<ResultModel<?>>> {

    /**
     * Holds only the parameters of the latest addParams call. For example, addParams2SendCode
     * followed by fetchDrawals sends uid and bank_id without money or pwd.
     */
    private HashMap<Object, Object> params;
    private DrawalCounterInterface<ResultModel<?>> viewInterface;

    public DrawalFormalityPresenter(Context context, DrawalCounterInterface<ResultModel<?>> viewInterface) {
        super(context, viewInterface);
        this.viewInterface = viewInterface;
    }

    /**
     * 获取提现手续费
     *
     * @param token
     */
    public void fetchDrawalsCount(String token) {
        // Shows no loading state; the view learns the outcome only through counterFeeSuccess or
        // counterFeeFail.
        params.put("m", "Vip_Api");
        params.put("a", "zh_tx_user");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel<DrawalFormatModel> rst =
                            gson.fromJson(responseInfo.result, new TypeToken<ResultModel<DrawalFormatModel>>() {
                            }.getType());
                    if (StatusUtils.isEquels("0001", rst.code))//提现手续费信息获取成功
                    {
                        // Passes the whole ResultModel, so the view reads the fee from its
                        // DrawalFormatModel data.
                        viewInterface.counterFeeSuccess(rst);
                    } else {
                        viewInterface.counterFeeFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.counterFeeFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.counterFeeFail(msg);
            }
        });
    }

    /**
     * 获取提现验证码
     *
     * @param token
     */
    public void fetchDrawalsCode(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "tixian_yzcode");
        params.put("token", token);
        // codeOfSending takes the place of showLoading for this request, and every outcome ends in
        // sendCodeSuccess or sendCodeFail.
        viewInterface.codeOfSending();
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst =
                            gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                            }.getType());
                    if (StatusUtils.isEquels("20060", rst.code))//提现验证码发送成功
                    {
                        // A null data field throws here inside the try and is reported through
                        // sendCodeFail as the generic server error.
                        viewInterface.sendCodeSuccess(rst.data.toString());
                    } else {
                        viewInterface.sendCodeFail(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.sendCodeFail("服务器发生异常，稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.sendCodeFail(msg);
            }
        });
    }

    /**
     * 提现申请
     *
     * @param token
     */
    public void fetchDrawals(String token) {
        params.put("m", "Vip_Api");
        params.put("a", "zh_tx");
        params.put("token", token);
        // Of the three calls, only the withdrawal itself uses showLoading and hideLoading.
        viewInterface.showLoading();
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    ResultModel rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel>() {
                    }.getType());
                    // Success passes the ResultModel, without a typed data model, to showInfo2UI.
                    if (StatusUtils.isEquels("0001", rst.code))//信息返回成功
                    {
                        viewInterface.showInfo2UI(rst);
                    } else
                        viewInterface.hideLoading(rst.msg);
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
    protected void startRequest(int requestType, String token) {
        // The base class sees the type first; types that only it handles reach default here and do
        // nothing more.
        super.startRequest(requestType, token);
        switch (requestType) {
            case RequestType.REQUEST_DRAWALS_COUNT:
                fetchDrawalsCount(token);
                break;
            case RequestType.REQUEST_DRAWALS:
                fetchDrawals(token);
                break;
            case RequestType.REQUEST_DRAWALS_CODE:
                fetchDrawalsCode(token);
                break;

            default:
                break;
        }
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        String strTokenBefore = "";
        switch (requestType) {
            case RequestType.REQUEST_DRAWALS_COUNT:
                strTokenBefore = "WapVip_Apizh_tx_user";
                break;
            case RequestType.REQUEST_DRAWALS:
                strTokenBefore = "WapVip_Apizh_tx";
                break;
            case RequestType.REQUEST_DRAWALS_CODE:
                strTokenBefore = "WapVip_Apitixian_yzcode";
                break;
            default:
                strTokenBefore = super.beforeTokenStr(requestType);
                break;
        }
        return strTokenBefore;
    }

    /**
     * 添加手续费获取参数
     *
     * @param uid
     * @param money
     */
    public void addParams2formality(String uid, String money) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("money", money);
    }

    /**
     * 添加验证码发送参数
     *
     * @param uid
     * @param card_id
     */
    public void addParams2SendCode(String uid, String card_id) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        // The card id is sent as bank_id here but as card_id in addParams2Drawals.
        params.put("bank_id", card_id);
    }

    /**
     * 添加提现申请参数
     *
     * @param uid
     * @param money
     * @param yzcode
     * @param card_id
     * @param pay_pwd
     */
    public void addParams2Drawals(String uid, String money, String yzcode, String card_id, String pay_pwd) {
        params = new HashMap<Object, Object>();
        params.put("uid", uid);
        params.put("money", money);
        params.put("yzcode", yzcode);
        params.put("card_id", card_id);
        params.put("pwd", pay_pwd);
        // apptype is set to "2" for every withdrawal request, whatever the arguments.
        params.put("apptype", "2");
    }

}
