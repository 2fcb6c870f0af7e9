/*
 * Serializable order list row whose Gson annotations map server keys such as is_pay, paytime and
 * is_new onto order and project fields.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;
import com.talrevik.app.utils.TextUtils;

import java.io.Serializable;

public class OrderProjectModel implements Serializable {

    /** 订单id */
    @SerializedName("id")
    public String order_id;
    /**
     * 订单类型 0 support project 2 creat project pay 3 create project only 999
     * 50 rank
     */
    @SerializedName("is_pay")
    public String order_type;
    @SerializedName("pid")
    public String pobj_id;
    @SerializedName("pic")
    public String pobj_logo;
    @SerializedName("name")
    public String pobj_name;
    @SerializedName("origin_name")
    public String pobj_promoter;
    /**
     * The paytime key lands in pobj_start_time, not in a payment field.
     */
    @SerializedName("paytime")
    public String pobj_start_time;
    @SerializedName("addtime")
    public String order_time;
    @SerializedName("price")
    public String pobj_support_price;
    @SerializedName("is_new")
    public String order_struct;

    public boolean isNewOrder(String _struct) {
        // Only exactly "1" marks a new order; when TextUtils.isEmpty reports the value empty, the
        // result is false without calling equals.
        return !TextUtils.isEmpty(_struct) ? _struct.equals("1") : false;
    }
}
