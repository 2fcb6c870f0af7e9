/*
 * Holds the result of a support payment: order id, amount paid, order number and payment time.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportPayResultModel implements Serializable{

    @SerializedName("id")
    public String order_id;//订单ID

    public String pay_price;//支付金额

    public String order_sn;//订单编号

    @SerializedName("addtime")
    public String paytime;

}
