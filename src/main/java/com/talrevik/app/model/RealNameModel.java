/*
 * Serializable identity submission with uid, name, ID card, phone and image fields; the
 * front_thumb and behind_thumb keys fill the two image fields.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 实名认证
 *
 */
public class RealNameModel implements Serializable{
	
	public String uid;
	
	public String name;
	
	/** 身份证 */
	public String id_card;
	
	/** 正面图 */
	@SerializedName("front_thumb")
	public String positive_thumb;
	
	/** 背面图 */
	@SerializedName("behind_thumb")
	public String inverse_thumb;

	/** 联系电话 */
	@SerializedName("userinfo_phone")
	public String phone;
}
