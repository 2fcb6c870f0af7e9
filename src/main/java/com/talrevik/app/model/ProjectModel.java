/*
 * Serializable project summary extended by the list and owner models, with getPobjStatus turning a
 * status code into a review or funding-stage label.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectModel implements Serializable{
	@SerializedName("id")
	public String pobj_id;
	
	/** 项目logo地址 */
	@SerializedName("pic")
	public String pobj_logo;
	
	/** 项目状态 -1 failed 0 audit 1 has release 2 going 3 over 4 succeed */
	@SerializedName("state")
	public String pobj_status;
	
	/** 项目名称 */
	@SerializedName("name")
	public String pobj_name;
	
	@SerializedName("origin_name")
	public String pobj_promoter;
	
	/** 剩余天数 */
	@SerializedName("endtime")
	public String pobj_join_date;
	
	/** 项目进度  */
	@SerializedName("rate")
	public String pobj_rate;

	
	public String getPobjStatus(String _status)
	{
		// Codes -1 to 4 map in turn to review failed, under review, not started, in progress,
		// ended and succeeded. Any other code, an empty string or null becomes failed, so "5" also
		// reads failed.
		if(_status != null && !_status.equals("")){
			if(_status.equals("-1"))
			{
				_status = "审核失败";
			}else if(_status.equals("0"))
			{
				_status = "审核中";
			}else if(_status.equals("1"))
			{
				_status = "未开始";
			}else if(_status.equals("2"))
			{
				_status = "进行中";
			}else if(_status.equals("3"))
			{
				_status = "已结束";
			}else if(_status.equals("4"))
			{
				_status = "已成功";
			}else
			{
				_status = "已失败";
			}
		}else
		{
			_status = "已失败";
		}
		
		return _status;
		
	}
}
