/*
 * Serializable category with an id, a name and a string selection flag that is read through
 * isSelected.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoCateModel implements Serializable{

	@SerializedName("cateid")
	public String cate_id;
	
	@SerializedName("cate")
	public String cate_name;
	
	/** 0not selected 1 selected */
	@SerializedName("is_check")
	public String is_select;
	
	public boolean isSelected(String _select)
	{
		// Only exactly "1" counts as selected; a null argument throws NullPointerException.
		return _select.equals("1");
	}
}
