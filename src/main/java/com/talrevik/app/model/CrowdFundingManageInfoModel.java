/*
 * Gson-mapped detail of one supported crowdfunding order, covering recipient, project, payment,
 * shipping and receipt flags, plus a list of ReturnsPayListModel entries. Its four text helpers
 * turn a flag string into a display label. Exactly "1" gives the done state, and any other value,
 * or one that TextUtils.isEmpty reports empty, gives the pending state. The helpers read only
 * their argument, so callers pass the matching field, such as is_pay.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;
import com.talrevik.app.utils.TextUtils;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 
 * 管理  参与 收货 支持的众筹单详情和物流 信息展示实体model类
 *
 */
public class CrowdFundingManageInfoModel implements Serializable{
	
	/** 支持数 */
	@SerializedName("support_number")
	public String number;
	
	/** 收货地址信息 */
	public String addr_detail;
	
	public String is_return;
	
	/** 收件人姓名 */
	@SerializedName("recipients")
	public String recever_name;
	
	/** 收件人联系电话 */
	public String addr_tel;
	
	/** 备注 */
	public String remark;
	
	/** 订单编号 */
	@SerializedName("oid")
	public String order_id;
	
	/** 项目名称 */
	@SerializedName("pro_name")
	public String pobj_name;
	
	/** 项目ID */
	@SerializedName("pid")
	public String pobj_id;
	
	/** 订单编号 */
	public String order_sn;
	
	/** 点击时间 */
	public String time;
	
	/** 众筹回报名称 */
	@SerializedName("support_name")
	public String returns_name;
	
	/** 实际支付 */
	@SerializedName("support_price")
	public String price;
	
	/** 是否支付 */
	public String is_pay;
	
	/** 是否发货 */
	public String is_send;
	
	/** 是否收货	 */
	public String is_receive;
	
	/** 快递公司 */
	public String express;
	
	/** 快递单号 */
	public String express_sn;
	
	public String return_type;
	
	public String return_evidence;
	
	@SerializedName("support_info")
	public LinkedList<ReturnsPayListModel> support_returns_info;

	public String getPayTxt(String _txt)
	{
		String txt = "";
		if(!TextUtils.isEmpty(_txt))
		{
			// For example, "1" yields the paid label and "0" the awaiting-payment label.
			txt = _txt.equals("1") ? "已支付" : "待支付";
		}else
		{
			txt = "待支付";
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
	
	public String getReturnTxt(String _txt)
	{
		String txt = "";
		if(!TextUtils.isEmpty(_txt))
		{
			// Unlike its siblings, the negative label here reads not experienced rather than
			// pending.
			txt = _txt.equals("1") ? "已体验" : "未体验";
		}else
		{
			txt = "未体验";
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
}
