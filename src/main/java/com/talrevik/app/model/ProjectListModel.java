/*
 * Project list entry extending ProjectModel with type, category, target price, intro, counts,
 * start time and number, plus a reply list of caller-chosen type T.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills cate_name from the cateid key and cate_id from the cate key, so each field holds what
 * its JSON key carries.
 */
public class ProjectListModel<T> extends ProjectModel implements Serializable{
	/** 项目状态 -1 failed 0 audit 1 has release   0 文章不展示*/
	@SerializedName("type")
	public String pobj_type;
	
	/** 热门标签 */ 
	@SerializedName("cateid")
	public String cate_name;
	
	 /** 领先档位 */
	@SerializedName("cate")
	public String cate_id;
	
	/** 目标金额 */
	@SerializedName("total_price")
	public String target_price;
	
	/** 项目简介h5  */
	@SerializedName("intro")
	public String pojb_desc;
	
	/** 评价数  */
	@SerializedName("comment_num")
	public String pobj_discuss_num;
	
	/** 点赞数  */
	@SerializedName("praise_num")
	public String pobj_like_num;
	
	/** 项目发布时间 */
	@SerializedName("starttime")
	public String pobj_start_time;
	
	/** 领先档位 */
	@SerializedName("number")
	public String rp_num;
	
	@SerializedName("reply")
	public T discuss_list;
}
