/*
 * Holds one search category from JSON: id, name, icon URL and background image URL.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchTypeModel implements Serializable{

    @SerializedName("id")
    public String st_id;

    @SerializedName("name")
    public String st_name;

    @SerializedName("icon_url")
    public String st_logo;

    @SerializedName("bg_url")
    public String st_pic_bg;
}
