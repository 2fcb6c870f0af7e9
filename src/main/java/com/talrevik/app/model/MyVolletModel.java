/*
 * Serializable wallet summary mapping server keys onto the total crowdfunded, available,
 * pending-reward, profit and frozen amounts, all kept as strings, so any arithmetic needs parsing
 * first.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyVolletModel implements Serializable{
	public String uid;
	
	/** 累计众筹 */
	@SerializedName("total_price")
	public String total_balance;
	
	/** 可用余额 */
	@SerializedName("balance")
	public String available_balance;
	
	/** 待领回报 */
	@SerializedName("total_wait")
	public String wait_receive_balance;
	
	/** 累计收益 */
	@SerializedName("total_profit")
	public String profit_balance;
	
	/** 冻结金额 */
	@SerializedName("frozen")
	public String frozen_balance;
}
