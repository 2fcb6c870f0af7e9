/*
 * Holds one system notification from JSON: content, image, author name and portrait, time, read
 * flag, and category and type strings.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemNotificationModel implements Serializable {

    @SerializedName("id")
    public String msg_id;

    @SerializedName("content")
    public String msg_content;

    @SerializedName("img_url")
    public String info_logo;

    @SerializedName("author")
    public String system_name;

    @SerializedName("author_portrait")
    public String system_portrait;

    @SerializedName("addtime")
    public String time;

    public String is_read;

    public String pid;

    public String cate;

    public String type;
}
