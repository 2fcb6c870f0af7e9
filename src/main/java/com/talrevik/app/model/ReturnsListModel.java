/*
 * Holds one reward option read from JSON, with the user's chosen count and selection flag kept
 * alongside it. Its helpers turn the limit and address flags into display text and a boolean.
 */
package com.talrevik.app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReturnsListModel implements Serializable {
    @SerializedName("id")
    public String returns_id;

    @SerializedName("price")
    public String returns_price;

    @SerializedName("name")
    public String returns_title;

    @SerializedName("back_text")
    public String returns_desc;

    @SerializedName("number")
    public String limit_num;

    public String support_num;

    @SerializedName("return_time")
    public String send_time;

    public String postage;

    public String need_addr;


    //本地数据
    public String input_support_num = "1";
    public boolean isCheck = false;

    /**
     * "-1" gives the unlimited label. Any other value is shown as a total, e.g. "20" gives
     * "总共20个名额". A null argument throws NullPointerException.
     */
    public String getLimitNum(String limit_num) {
        return limit_num.equals("-1") ? "无限制" : "总共" + limit_num + "个名额";

    }

    /**
     * Null or empty gives false, and only "1" gives true.
     */
    public boolean isNeedAddr(String need_addr) {
        return !TextUtils.isEmpty(need_addr) ? need_addr.equals("1") : false;
    }
}
