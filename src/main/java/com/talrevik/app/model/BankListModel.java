/*
 * Serializable bank entry mapping JSON keys id and name to bank_id and bank_name.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankListModel implements Serializable{
	@SerializedName("id")
	public String bank_id;
	
	@SerializedName("name")
	public String bank_name;
}
