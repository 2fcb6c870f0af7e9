/*
 * Describes one group as returned by the server, with Gson filling each public String field from
 * its annotated JSON key.
 */
package com.hyphenate.easeui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Desc   : 群组实体类（服务器返回）
 */

public class EaseGroupModel implements Serializable{
    @SerializedName("id")
    public String group_id;
    /**
     * Distinct from group_id: it is read from the groupid key, not id.
     */
    @SerializedName("groupid")
    public String hx_group_id;
    @SerializedName("group_portrait")
    public String group_logo;
    @SerializedName("groupname")
    public String group_name;
    @SerializedName("owner_name")
    public String group_promoter;
    @SerializedName("user_num")
    public String group_person_num;
}
