/*
 * Holds the server time string read from the JSON field named time.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerTimeModel implements Serializable {

    @SerializedName("time")
    public String serverTime;
}
