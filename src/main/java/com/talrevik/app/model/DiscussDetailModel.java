/*
 * Comment detail extending DiscussModel with nickname and uid, plus a reply payload whose type T
 * the caller chooses.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscussDetailModel<T> extends DiscussModel implements Serializable {
	@SerializedName("nickname")
	public String name;
	
	@SerializedName("uid")
	public String discuss_uid;
	
	public T reply;
}
