/*
 * Serializable named and numbered parent grouping of members. member_List stays null until set.
 */
package com.talrevik.app.chat.Model;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 组成员的父Model
 */
public class GroupMembersParentModel implements Serializable {
   public String parent_name;
   public long parent_id;
   public LinkedList<GroupMemberModel> member_List;
}
