/*
 * Serializable user search result holding only an id and nickname.
 */
package com.talrevik.app.chat.Model;

import java.io.Serializable;

/**
 * 搜索用户的数据类型
 */
public class SearchMemberModel implements Serializable{
   public String id;
   public String nickname;
}
