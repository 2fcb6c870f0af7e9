package com.hyphenate.easeui;

/**
 * Keys shared by the chat screens: the extras a chat is opened with, and the sender's profile that
 * each sent message carries.
 */
public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String MESSAGE_ATTR_SERVER_UID = "server_uid";
    public static final String MESSAGE_ATTR_NICK = "nick";
    public static final String MESSAGE_ATTR_AVATAR = "avatar";
}
