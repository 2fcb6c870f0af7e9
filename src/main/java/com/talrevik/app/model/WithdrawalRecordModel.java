/*
 * Holds one withdrawal record from JSON: time, amount, date and review code, with the code turned
 * into display text.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawalRecordModel implements Serializable{


    @SerializedName("addTime")
    public String order_time;

    @SerializedName("money")
    public String order_price;

    @SerializedName("addDate")
    public String order_date;

    @SerializedName("is_shenhe")
    public String is_auth;

    /**
     * "0" is under review and "1" is approved. "2" and every other value give "审核失败" (rejected). A
     * null argument throws NullPointerException.
     */
    public String getAuth(String is_auth) {
        String str = "";
        if (is_auth.equals("0"))
            str = "审核中";
        else if (is_auth.equals("1"))
            str = "审核成功";
        else if (is_auth.equals("2"))
            str = "审核失败";
        else
            str = "审核失败";

        return str;
    }
}
