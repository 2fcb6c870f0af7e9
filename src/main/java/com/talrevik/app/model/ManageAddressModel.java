/*
 * Serializable delivery address mapping the address_id, name, addr, tel, wechat_id and
 * is_mraddress keys, with isDefault testing the default flag.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;
import com.talrevik.app.utils.TextUtils;

import java.io.Serializable;

public class ManageAddressModel implements Serializable{
	@SerializedName("address_id")
	public String addr_id;
	
	@SerializedName("name")
	public String addr_name;
	
	@SerializedName("addr")
	public String addr_location;
	
	@SerializedName("tel")
	public String addr_call;
	
	@SerializedName("wechat_id")
	public String addr_wechat;
	
	/** 1 is default 0 not default*/
	@SerializedName("is_mraddress")
	public String is_default;
	
	public boolean isDefault(String _default)
	{
		// Delegates to TextUtils.isEquals against "1", so "1" means default and "0" does not.
		return TextUtils.isEquals(_default, "1");
	}
}
