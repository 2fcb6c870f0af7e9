/*
 * Serializable order entry mapping the name, id and price keys, plus type and order_sn strings
 * that pass through under their own names.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModel implements Serializable{
	@SerializedName("name")
	public String order_name;
	
	@SerializedName("id")
	public String order_id;
	
	@SerializedName("price")
	public String order_price;
	
	/** 0 charge 1  order*/
	public String type;
	
	public String order_sn;
}
