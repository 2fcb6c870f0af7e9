/*
 * Collects string keys for the chat layer. It extends EaseConstant, so callers can reach both the
 * SDK's keys and these app-specific ones through this one class.
 */
package com.talrevik.app.chat.easesdk;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
    /**
     * 当前账号唯一登录
     */
    public final static String ACCOUNT_CONFLICT = "conflict";
    /**
     * 当前账号被移除
     */
    public final static String ACCOUNT_REMOVED = "account_removed";

    /**
     * These item keys and the two broadcast action strings are plain identifiers with no behaviour
     * attached here.
     */
    public static final String CHAT_ROBOT = "item_robots";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";

    //robot message attr
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
