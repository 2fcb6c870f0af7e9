/*
 * Date-grouped order entry whose order payload type T the caller chooses.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderModel<T> implements Serializable {
	@SerializedName("date")
	public String order_date;
	@SerializedName("order")
	public T order_projects;
}
