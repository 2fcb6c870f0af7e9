/*
 * Serializable capital detail row holding name, time and price as strings.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class CapitalDetailModel implements Serializable{
	public String detail_name;
	public String detail_time;
	public String detail_price;
}
