/*
 * Pairs a group id and avatar string with an EMConversation as one Serializable record.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

import java.io.Serializable;

public class EaseConversation implements  Serializable {
    public String group_id;
    public String group_avater;
    public EMConversation emConversations;

}
