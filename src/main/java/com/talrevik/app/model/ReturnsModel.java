/*
 * Holds a project's reward summary read from JSON: tips, rate, target total, support count and
 * days left. The reward list is a generic payload T.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReturnsModel<T> implements Serializable {

    @SerializedName("tips")
    public String rist_tips;

    @SerializedName("rate")
    public String support_rate;


    @SerializedName("total_price")
    public String target_price;


    @SerializedName("support_num")
    public String support_num;

    @SerializedName("rest")
    public String remain_days;

    public String support_price;

    public T support_list;


}
