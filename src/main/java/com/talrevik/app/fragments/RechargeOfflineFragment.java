/*
 * Offline recharge screen: it shows the bank details the user should pay into and submits an
 * amount plus the user's reserved account as a recharge request. onCreateView asks the presenter
 * for the bank details with code 44, and showInfo2UI fills the three info TextViews when they
 * arrive. Tapping tv_pay checks both inputs, stages them with addParams2Recharge and sends code
 * 45. The presenter answers through rechargeSuccess, rechargeFail or nonePayPwd, and the loading
 * dialog and shake animation are inherited from MVPFragment.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.PayPwdFirstSettingAty;
import com.talrevik.app.interfaces.RechargeInterface;
import com.talrevik.app.model.OfflineDataModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.RechargeOfflinePresenter;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * Description: 线下充值Fragment
 */

public class RechargeOfflineFragment extends MVPFragment<RechargeInterface<ResultModel<OfflineDataModel>>,
		RechargeOfflinePresenter> implements RechargeInterface<ResultModel<OfflineDataModel>> {

	// 充值金额
	@BindView(R.id.et_price)
	EditText et_price;

	// 银行预留账号
	@BindView(R.id.et_account)
	EditText et_account;

	// 银行名称
	@BindView(R.id.tv_bank_info)
	TextView tv_bank_info;

	// 银行卡号
	@BindView(R.id.tv_card_info)
	TextView tv_card_info;

	// 银行账户名称
	@BindView(R.id.tv_name_info)
	TextView tv_name_info;

	// 提交充值
	@BindView(R.id.tv_pay)
	TextView tv_pay;

	// 金额布局
	@BindView(R.id.rl_price)
	RelativeLayout rl_price;

	// 预留账号布局
	@BindView(R.id.rl_account)
	RelativeLayout rl_account;

	private View offlineRechargeView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		offlineRechargeView = inflater.inflate(R.layout.fragment_recharge_offline, null);
		initData();
		ButterKnife.bind(this, offlineRechargeView);
		return offlineRechargeView;
	}

	/**
	 * Exposes the arguments the host set; onClick reads "uid" from them.
	 */
	public Bundle getArgs() {
		return getArguments();
	}

	private void initData() {
		if (mPst != null) {
			mPst.fetchServerForToken(44);
		}
	}

	@Override
	public RechargeOfflinePresenter createPresenter() {
		return new RechargeOfflinePresenter(getActivity(), this);
	}

	@Override
	public void rechargeSuccess() {
		new ToastUtils(getActivity(), "您的请求已提交，请等待客服与您联系");
		loadingUtils.dismiss();
		et_price.setText("");
		et_account.setText("");
		// Clearing the inputs and then finishing the host activity ends the flow after a
		// successful submission.
		getActivity().finish();

	}

	@Override
	public void rechargeFail(String msg) {
		new ToastUtils(getActivity(), msg);
		loadingUtils.dismiss();
	}

	@Override
	public void nonePayPwd() {
		new ToastUtils(getActivity(), "请先设置支付密码");
		gotoActivity(PayPwdFirstSettingAty.class, null);
	}

	@Override
	public void showInfo2UI(ResultModel<OfflineDataModel> offlineDataModelResultModel) {
		loadingUtils.dismiss();
		OfflineDataModel data = offlineDataModelResultModel.data;
		tv_bank_info.setText(data.bank_name);
		tv_card_info.setText(data.account);
		tv_name_info.setText(data.account_name);
	}


	@Override
	public void showLoading() {
		loadingUtils.show();
	}

	@Override
	public void showInfoNull() {
		loadingUtils.dismiss();

	}

	@Override
	public void hideLoading(String str) {
		loadingUtils.dismiss();
	}

	@OnClick(R.id.tv_pay)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_pay:
				// Fields are checked in order, amount then account, and only the first empty one
				// shakes its row; e.g. both empty shakes rl_price alone and sends nothing.
				if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_price.getText()))) {
					rl_price.startAnimation(shakeAnim);
				} else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_account.getText()))) {
					rl_account.startAnimation(shakeAnim);
				} else {
					if (mPst != null) {
						// Arguments go as uid, then account, then amount. They must be staged
						// before code 45 is sent, since fetchServerForToken takes only the code.
						mPst.addParams2Recharge(getArgs().getString("uid"),
								TextUtils.noneTrimStr(et_account.getText()),
								TextUtils.noneTrimStr(et_price.getText()));
						mPst.fetchServerForToken(45);
					}
				}
				break;
		}
	}
}
