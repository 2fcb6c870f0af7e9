/*
 * Holds one conversation's messages in memory and counts the ones that arrived unread; each method
 * that touches them locks on the conversation, and getAllMessages returns a copy.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A stand-in for the Hyphenate chat SDK: one user's conversation with a user or a group: the
 * messages sent and received in it and how many arrived unread.
 */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() { return id; }

    public String getUserName() { return id; }

    public EMConversationType getType() { return type; }

    public boolean isGroup() { return type != EMConversationType.Chat; }

    public synchronized int getUnreadMsgCount() { return unread; }

    public synchronized void markAllMessagesAsRead() { unread = 0; }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void clearAllMessages() {
        messages.clear();
        unread = 0;
    }

    public synchronized void removeMessage(String msgId) {
        for (Iterator<EMMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getMsgId().equals(msgId)) it.remove();
        }
    }

    synchronized void append(EMMessage message, boolean isUnread) {
        messages.add(message);
        if (isUnread) unread++;
    }
}
