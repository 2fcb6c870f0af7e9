/*
 * Service title and content mapped from the title and info keys; this class is not Serializable.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

public class ProjectWannaStartModel {
	@SerializedName("title")
	public String service_title;
	
	@SerializedName("info")
	public String service_content;
}
