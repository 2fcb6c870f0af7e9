/*
 * Serializable comment base mapping the content, addtime, portrait and id keys; content, portrait
 * and id default to empty strings, while discuss_time has no default.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscussModel implements Serializable{
	@SerializedName("content")
	public String discuss_content = "";
	@SerializedName("addtime")
	public String discuss_time;
	@SerializedName("portrait")
	public String discuss_head = "";
	@SerializedName("id")
	public String discuss_id = "";
	
}
