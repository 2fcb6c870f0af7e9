/*
 * Gson-mapped list item for a crowdfunding order, with flag strings for payment, shipping,
 * receipt, reward and address need. Each helper reads only its argument. The text helpers return a
 * done label for exactly "1" and a pending label otherwise, getTxtColor picks a colour resource by
 * the same test, and isNeesAddr returns true only for "1".
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;
import com.talrevik.app.R;
import com.talrevik.app.utils.TextUtils;

import java.io.Serializable;

/**
 * 
 * 众筹列表item
 *
 */
public class CrowdFundingOrderModel implements Serializable{
	
	/** 订单 编号 */
	@SerializedName("oid")
	public String order_id;
	
	/** 项目ID */
	@SerializedName("pid")
	public String pobj_id;
	
	/** 项目图标 */
	public String pic;
	
	/** 收货人 */
	@SerializedName("recipients")
	public String receiver_name;
	
	/** 订单 编号 */
	@SerializedName("order_sn")
	public String order_no;
	
	/** 是否支付 */
	public String is_pay;
	
	/** 支持订单时间 */
	public String order_time;
	
	/** 是否发货 */
	public String is_send;
	
	/** 是否体验 */
	@SerializedName("offline_return")
	public String is_returned;
	
	/** 是否需要填写回报地址 */
	public String need_addr;
	
	/** 是否收货 */
	public String is_receive;
	
	/** 订单时间 */
	public String order_date;
	
	/** 支持数 */
	public String number;

	public String getPayTxt(String _txt)
	{
		String txt = "";
		if(!TextUtils.isEmpty(_txt))
		{
			txt = _txt.equals("1") ? "已付款" : "待付款";
		}else
		{
			txt = "待付款";
		}
		return txt;
	}
	
	public String getSendTxt(String _txt)
	{
		String txt = "";
		if(!TextUtils.isEmpty(_txt))
		{
			txt = _txt.equals("1") ? "已发货" : "待发货";
		}else
		{
			txt = "待发货";
		}
		return txt;
	}
	
	public String getReceiveTxt(String _txt)
	{
		String txt = "";
		if(!TextUtils.isEmpty(_txt))
		{
			txt = _txt.equals("1") ? "已收货" : "待收货";
		}else
		{
			txt = "待收货";
		}
		return txt;
	}
	
	public String getReturnedTxt(String _txt)
	{
		String txt = "";
		if(!TextUtils.isEmpty(_txt))
		{
			txt = _txt.equals("1") ? "已回报" : "待回报";
		}else
		{
			txt = "待回报";
		}
		return txt;
	}
	
	public int getTxtColor(String _txt)
	{
		// Returns a resource id, not a colour value: "1" gives R.color.u_purple and "0" gives
		// R.color.gray, so callers must resolve it before painting.
		return (!TextUtils.isEmpty(_txt) && _txt.equals("1")) ? R.color.u_purple : R.color.gray; 
	}
	
	
	public boolean isNeesAddr(String _txt)
	{
		// When TextUtils.isEmpty reports the flag empty, the result is false without calling
		// equals.
		return !TextUtils.isEmpty(_txt) ? _txt.equals("1") : false;
	}
}
