/*
 * Serializable wrapper carrying a single crowdfunding remark string and nothing else.
 */
package com.talrevik.app.model;

import java.io.Serializable;

/**
 * 众筹备注
 *
 */
public class CrowdFundingRemarksModel implements Serializable{
	
	public String remark;

}
