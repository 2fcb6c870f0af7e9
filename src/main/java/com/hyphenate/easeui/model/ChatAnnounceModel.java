/*
 * Carries one group announcement, with Gson filling each public field from the JSON key named in
 * its annotation.
 */
package com.hyphenate.easeui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Desc   : 群公告实体类
 */

public class ChatAnnounceModel implements Serializable{
    @SerializedName("id")
    public String anno_id;
    /**
     * The announce menu compares this with "1" to choose announce or update wording.
     */
    @SerializedName("type")
    public String anno_type;
    @SerializedName("owner_nickname")
    public String promoter_nickname;
    @SerializedName("content")
    public String anno_content;
    @SerializedName("addtime")
    public String anno_time;
}
