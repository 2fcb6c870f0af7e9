/*
 * Deletes a saved bank card after the server checks the user's payment password, and reports
 * success, a password check failure or another failure to the view. addParams2Delete builds the
 * params map with the card id, user id and password. When the base class calls startRequest with
 * REQUEST_DELETE_BANK, fetchDeleteBank adds module, action and token and posts the map. Other
 * request types go to CheckAuthBasePresenter, both in startRequest and in beforeTokenStr.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.DeleteBankInterface;
import com.talrevik.app.model.BankListModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.CheckAuthBasePresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class DeleteBankPresenter extends CheckAuthBasePresenter<DeleteBankInterface<ResultModel>> {

	private HashMap<Object, Object> params;
	private DeleteBankInterface<ResultModel> viewInterface;

	public DeleteBankPresenter(Context context, DeleteBankInterface<ResultModel> viewInterface) {
		super(context, viewInterface);
		this.viewInterface = viewInterface;
	}

	/**
	 * 删除银行卡
	 *
	 * @param token
	 */
	public void fetchDeleteBank(String token) {
		params.put("m", "Vip_Api");
		params.put("a", "del_bank");
		params.put("token", token);
		viewInterface.showLoading();
		Net2Request.post(params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					Gson gson = new Gson();
					// The reply is parsed with a list of BankListModel as its data, but only the
					// code and msg are read afterwards.
					ResultModel<LinkedList<BankListModel>> rst = gson.fromJson(responseInfo.result, new TypeToken<ResultModel<LinkedList<BankListModel>>>() {
					}.getType());
					// There are three outcomes: 0001 reports deletion, 10045 sends the server
					// message to checkPayPwdFail so the view can handle a wrong password on its
					// own, and every other code goes to deleteFail.
					if (StatusUtils.isEquels("0001", rst.code))//信息返回成功
					{
						viewInterface.deleteSuccess();
					} else if (StatusUtils.isEquels("10045", rst.code))//支付校验失败
					{
						viewInterface.checkPayPwdFail(rst.msg);
					} else//其他异常
					{
						viewInterface.deleteFail(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					viewInterface.deleteFail("服务器发生异常，稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Network errors always go to deleteFail, never to checkPayPwdFail.
				viewInterface.deleteFail(msg);
			}
		});

	}

	@Override
	protected void startRequest(int requestType, String token) {
		super.startRequest(requestType, token);
		switch (requestType) {
		case RequestType.REQUEST_DELETE_BANK:
			fetchDeleteBank(token);
			break;

		default:
			break;
		}
	}

	@Override
	protected String beforeTokenStr(int requestType) {
		String strTokenBefore = "";
		switch (requestType) {
		case RequestType.REQUEST_DELETE_BANK:
			// The prefix is "Wap" + Vip_Api + del_bank, matching the keys that fetchDeleteBank
			// sends.
			strTokenBefore = "WapVip_Apidel_bank";
			break;
		default:
			strTokenBefore = super.beforeTokenStr(requestType);
			break;
		}
		return strTokenBefore;
	}

	/**
	 * 添加参数
	 *
	 * @param bank_id
	 * @param uid
	 * @param payPwd
	 */
	public void addParams2Delete(String bank_id, String uid, String payPwd) {
		params = new HashMap<Object, Object>();
		params.put("id", bank_id);
		params.put("uid", uid);
		// The payment password is sent under pwd and stays in the map until the next
		// addParams2Delete call replaces it.
		params.put("pwd", payPwd);
	}

}
