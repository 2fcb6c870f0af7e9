/*
 * Generic response envelope holding code, msg and a payload of type T. The server's owner key is
 * read as a string into is_group_master.
 */
package com.talrevik.app.chat.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultAnnounceModel<T> implements Serializable{
   public String code;
   public T data;
   public String msg;

   @SerializedName("owner")
   public String is_group_master;
}
