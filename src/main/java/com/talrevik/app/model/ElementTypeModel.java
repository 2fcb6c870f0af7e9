/*
 * Serializable type entry: type_id defaults to empty, and the JSON name fills type_name.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElementTypeModel implements Serializable{
	public String type_id = "";
	@SerializedName("name")
	public String type_name;
}
