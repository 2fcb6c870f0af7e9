/*
 * Serializable reward line of an order, mapping the id, support_name and support_number keys, with
 * need_addr under its own name.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderReturnsModel implements Serializable {
    @SerializedName("id")
    public String returns_id;
    @SerializedName("support_name")
    public String returns_name;
    @SerializedName("support_number")
    public String returns_num;
    /** 是否要求回报地址 1 需要 0 不需要 */
    public String need_addr;
}
