/*
 * Serializable group announcement parsed by Gson. @SerializedName maps the server keys id,
 * addtime, owner_nickname and owner_portrait onto differently named fields.
 */
package com.talrevik.app.chat.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 群公告的数据模型
 */
public class AnnounceModel implements Serializable{
   @SerializedName("id")
   public String anno_id;
   @SerializedName("addtime")
   public String anno_time;
   @SerializedName("owner_nickname")
   public String promoter_nickname;
   @SerializedName("owner_portrait")
   public String promoter_portrait;
   public String content;
}
