/*
 * Serializable triple of priceid, number and remark strings, with no mapping annotations.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class RModel implements Serializable{
	public String priceid;
	public String number;
	public String remark;
}
