/*
 * Holds the key string read from the JSON field named key.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecretKeyModel implements Serializable {

    @SerializedName("key")
    public String secretKey = "";
}
