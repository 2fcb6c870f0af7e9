/*
 * Serializable withdrawal quote mapping the id, date, real_price and cost keys onto uid, arrival
 * time, actual fee and counter fee, plus a balance.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawalFormatModel implements Serializable{
	@SerializedName("id")
	public String uid;
	
	@SerializedName("date")
	public String arrival_time;
	
	@SerializedName("real_price")
	public String actual_fee;
	
	@SerializedName("cost")
	public String counter_fee;
	
	public String balance;
}
