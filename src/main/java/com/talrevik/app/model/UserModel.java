/*
 * Holds a user's profile from JSON, including pay-password and real-name flags, and turns the
 * real-name code into display text.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String id;

    public String nickname;

    public String phone = "";

    public String signature;

    public String portrait;

    @SerializedName("is_pwd")
    public String isSetPayPwd;//是否设置了支付密码

    @SerializedName("is_really_name")
    public String isCertification;

    /**
     * Only "1" gives "已实名" (verified). Any other value, such as "0", gives "未实名". A null argument
     * throws NullPointerException.
     */
    public String isCertify(String certify) {
        String str = "";
        if (certify.equals("1"))
            str = "已实名";
        else
            str = "未实名";
        return str;
    }
}
