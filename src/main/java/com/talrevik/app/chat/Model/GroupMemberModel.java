/*
 * Serializable group member. current_account defaults to "0", and isCurrentAccount compares only
 * its argument with "1".
 */
package com.talrevik.app.chat.Model;

import com.talrevik.app.utils.TextUtils;

import java.io.Serializable;

public class GroupMemberModel implements Serializable {
   public String id;
   public String nickname;
   public String portrait;
   public String current_account = "0";

   public boolean isCurrentAccount(String account) {
      return TextUtils.isEquals(account, "1");
   }
}
