/*
 * Serializable group update entry: announcement-like fields plus product_name, read into
 * pobj_name.
 */
package com.talrevik.app.chat.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateModel implements Serializable{
   @SerializedName("id")
   public String anno_id;
   @SerializedName("addtime")
   public String anno_time;
   @SerializedName("product_name")
   public String pobj_name;
   @SerializedName("owner_nickname")
   public String promoter_nickname;
   public String content;
}
