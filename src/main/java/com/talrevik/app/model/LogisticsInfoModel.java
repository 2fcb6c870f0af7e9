/*
 * One tracking step, mapping the AcceptStation and AcceptTime keys onto description and time
 * strings.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogisticsInfoModel implements Serializable{
	@SerializedName("AcceptStation")
	public String logi_desc;
	
	@SerializedName("AcceptTime")
	public String logi_time;
}
