package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Small helpers of the chat screens.
 */
public class EaseCommonUtils {

    /**
     * Sets the letter a user is sorted under: the first letter of the nickname, upper case, or "#"
     * when it starts with anything else.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNick();
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        user.setInitialLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }

    /** The conversation type of a chatType extra (EaseConstant.CHATTYPE_*). */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }
}
