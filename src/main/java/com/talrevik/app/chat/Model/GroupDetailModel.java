/*
 * Serializable group details. The annotations map the server's key names onto group_* fields.
 */
package com.talrevik.app.chat.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 群详情的数据模型
 */
public class GroupDetailModel implements Serializable {
   public String group_portrait;
   public String group_intro;
   @SerializedName("group_notice")
   public String group_announce;
   public String group_name;
   /**
    * Server key user_num. Gson leaves it 0 when the key is absent.
    */
   @SerializedName("user_num")
   public int group_num;
   //我们自己服务器群ID
   @SerializedName("id")
   public String group_id;
   //环信对应群ID
   @SerializedName("groupid")
   public String hx_group_id;
   public String group_bg;
}
