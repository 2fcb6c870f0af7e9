package com.talrevik.app.model;

import java.io.Serializable;

/**
 * 
 * 众筹回报详情
 *
 */
public class CrowdFundingReturnsModel implements Serializable{
	/** 回报档位 */
	public String return_price;
	
	/** 限购份数 */
	public String return_num;
	
	/** 回报模式 */
	public String return_name;
	
	/** 需要地址 */
	public String need_addr;
	
	/** 回报内容 */
	public String return_intro;
	
	/** 回报时间 */
	public String return_time;
}
