/*
 * Serializable holder for the is_pwd flag string, read into is_set_paypwd.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsSettingPayPwdModel implements Serializable {
   @SerializedName("is_pwd")
    public String is_set_paypwd;
}
