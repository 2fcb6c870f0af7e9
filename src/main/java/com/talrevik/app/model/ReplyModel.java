/*
 * Serializable reply mapping the from_user, from_uid, to_user, content and addtime keys onto reply
 * fields; sender_id carries no annotation.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReplyModel implements Serializable{
	@SerializedName("from_user")
	public String responder_name;
	
	@SerializedName("from_uid")
	public String responder_id;
	
	@SerializedName("to_user")
	public String sender_name;
	
	public String sender_id;
	
	@SerializedName("content")
	public String reply_content;
	
	@SerializedName("addtime")
	public String reply_time;
}
