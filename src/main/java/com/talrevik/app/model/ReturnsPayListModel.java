/*
 * Holds one reward line for payment, read from JSON under renamed keys, with a remark field that
 * starts as an empty string.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReturnsPayListModel implements Serializable{

    @SerializedName("priceid")//回报ID
    public String returns_id;

    @SerializedName("name")//名称
    public String returns_name;

    @SerializedName("price")//价格
    public String returns_price;

    @SerializedName("send")
    public String postage;

    public String number;

    public String remark = "";
}
