/*
 * Holds the data for confirming a support: project and reward ids, the selected reward lines,
 * count, total price, balance and a default address of generic type T.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class SupportResultModel<T> implements Serializable {

    @SerializedName("pid")
    public String pobj_id;

    @SerializedName("priceid")
    public String returns_id;

    @SerializedName("support_info")
    public LinkedList<ReturnsPayListModel> support_returns_info;

    public T default_addr;

    public String number;//回报数

    public String total_price;//回报总价


    public String need_addr;

    public String balance;//余额

    public String uid;

    /**
     * Only "1" gives true. Unlike ReturnsListModel.isNeedAddr, a null argument here throws
     * NullPointerException.
     */
    public boolean isNeedAddr(String need_addr){
        return need_addr.equals("1");
    }
}
