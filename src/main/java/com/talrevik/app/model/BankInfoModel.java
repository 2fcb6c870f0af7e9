/*
 * Serializable bank-card record filled from JSON through Gson, whose annotations map server keys
 * such as card_num and tail_number onto these fields.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankInfoModel implements Serializable {
    @SerializedName("bank_icon")
    public String bank_logo;
    @SerializedName("bank")
    public String bank_name;
    @SerializedName("code")
    public String bank_code;
    /**
     * Starts as the savings-card label and keeps it unless parsing overwrites the field.
     */
    public String bank_type = "储蓄卡";
    public String name;
    @SerializedName("card_num")
    public String bank_num;
    @SerializedName("tail_number")
    public String bank_last_num;
    @SerializedName("id")
    public String bank_id;
    @SerializedName("is_pwd")
    public String is_set_paypwd;
    @SerializedName("bank_color")
    public String bank_bg;
}
