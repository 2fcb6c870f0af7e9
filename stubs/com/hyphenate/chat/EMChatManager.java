package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stand-in for the Hyphenate chat SDK: conversations of every user of the in-memory chat service,
 * and message delivery. A message sent to a group lands in each member's conversation of that group
 * (unread for all but the sender and members who blocked it); the message listeners, which belong
 * to the user logged in here, hear of it on the worker thread when it reaches that user.
 */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final CopyOnWriteArrayList<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** A listener added again is kept once. */
    public void addMessageListener(EMMessageListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are held in memory already: nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (client) {
            return new Hashtable<>(of(client.getCurrentUser()));
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (client) {
            String user = client.getCurrentUser();
            return user == null ? null : conversation(user, id, type, createIfNotExists);
        }
    }

    /**
     * Sends as the current user, or as the user set with setFrom. A refused message (no group, or
     * the sender not in it) stays in the sender's conversation with status FAIL.
     */
    public void sendMessage(final EMMessage message) {
        final boolean toMe;
        synchronized (client) {
            String me = client.getCurrentUser();
            if (message.getFrom() == null) message.setFrom(me);
            String from = message.getFrom();
            List<String> receivers = null;
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                receivers = Collections.singletonList(message.getTo());
            } else {
                EMGroup group = client.groupManager().group(message.getTo());
                if (group != null && group.members.contains(from)) {
                    receivers = new ArrayList<>(group.members);
                    receivers.removeAll(group.blockedBy);
                    receivers.remove(from);
                }
            }
            message.status = from == null || receivers == null ? EMMessage.Status.FAIL : EMMessage.Status.SUCCESS;
            if (from == null) return;
            boolean cmd = message.getType() == EMMessage.Type.CMD;
            if (!cmd) store(from, message, false);
            if (receivers == null) return;
            if (!cmd) {
                for (String receiver : receivers) store(receiver, message, true);
            }
            toMe = receivers.contains(me);
        }
        if (!toMe) return;
        client.worker.execute(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> messages = Collections.singletonList(message);
                for (EMMessageListener listener : listeners) {
                    if (message.getType() == EMMessage.Type.CMD) {
                        listener.onCmdMessageReceived(messages);
                    } else {
                        listener.onMessageReceived(messages);
                    }
                }
            }
        });
    }

    private void store(String user, EMMessage message, boolean unread) {
        EMConversation.EMConversationType type = EMConversation.EMConversationType.values()[message.getChatType().ordinal()];
        conversation(user, message.conversationIdFor(user), type, true).append(message, unread);
    }

    /** Drops a user's conversation (leaving or destroying a group). */
    void remove(String user, String id) {
        of(user).remove(id);
    }

    private EMConversation conversation(String user, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = of(user);
        EMConversation conversation = map.get(id);
        if (conversation == null && create && id != null) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        return conversation;
    }

    private Map<String, EMConversation> of(String user) {
        if (user == null) return new HashMap<>();
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        return map;
    }
}
