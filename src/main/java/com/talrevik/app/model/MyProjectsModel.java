/*
 * Project summary extended with target and current amounts, read from total_price and now_price as
 * strings.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyProjectsModel extends ProjectModel implements Serializable{

	/** 目标金额 */
	@SerializedName("total_price")
	public String pobj_target_num;
	
	/** 当前金额 */
	@SerializedName("now_price")
	public String pobj_current_num;
}
