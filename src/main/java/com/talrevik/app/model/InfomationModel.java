/*
 * Serializable information article whose Gson annotations map title, pic, id, text, createtime and
 * praise_num onto display fields, all kept as strings.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfomationModel implements Serializable {
	@SerializedName("title")
	public String info_title;

	@SerializedName("pic")
	public String info_logo;

	@SerializedName("id")
	public String info_id;

	@SerializedName("text")
	public String info_desc;

	@SerializedName("createtime")
	public String info_time;

	@SerializedName("praise_num")
	public String info_like_num;
}
