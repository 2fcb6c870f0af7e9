/*
 * Serializable project detail with ids, group ids, title, picture, praise flag, times, intro,
 * content and video fields.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;
import com.talrevik.app.utils.TextUtils;

import java.io.Serializable;

public class ProjectDetailModel implements Serializable{
	
	@SerializedName("id")
	public String pobj_id;
	
	@SerializedName("gid")
	public String group_id;
	
	@SerializedName("groupid")
	public String hx_group_id;
	
	@SerializedName("title")
	public String pobj_title;
	
	@SerializedName("pic")
	public String pobj_pic;
	
	public String is_praise;
	
	public String starttime;
	
	public String intro;
	
	public String content;
	
	public String video;
	
	public String video_cover;
	
	public boolean isPraise(String _isPraise)
	{
		// True only for exactly "1"; a flag that TextUtils.isEmpty reports empty gives false.
		return !TextUtils.isEmpty(_isPraise) ? _isPraise.equals("1") : false;
	}
	

}
