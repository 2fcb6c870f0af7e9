/*
 * Serializable recharge record with amount, date, time, payment state and channel type, plus two
 * helpers that label codes passed in.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeRecordModel implements Serializable {
	/** 支付金额 */
	@SerializedName("money")
	public String order_price;
	@SerializedName("addDate")
	public String order_date;
	@SerializedName("addTime")
	public String order_time;
	/**
	 * 支付状态 0 未支付 1 支付成功 -1 充值失败
	 */
	public String pay_state;
	/** 充值方式 type 1 online 0 offline */
	public String type;

	public String getPayState(String _state) {
		// "0" gives unpaid and "1" gives succeeded; "-1" and any other code read recharge failed,
		// and a null code throws NullPointerException.
		if (_state.equals("0")) {
			_state = "未支付";
		} else if (_state.equals("1")) {
			_state = "支付成功";
		} else if (_state.equals("-1")) {
			_state = "充值失败";
		} else {
			_state = "充值失败";
		}
		return _state;
	}

	public String getPayType(String _payType) {
		// Anything but "1", such as "0" or "2", reads offline recharge.
		if (_payType.equals("1")) {
			_payType = "线上充值";
		} else {
			_payType = "线下充值";
		}
		return _payType;
	}
}
