package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A stand-in for the Hyphenate chat SDK: one chat message. Made with createTxtSendMessage or
 * createSendMessage + addBody, sent with EMClient.getInstance().chatManager().sendMessage; the
 * sender is the current user unless setFrom named another (as a test does to deliver a message
 * from someone else).
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, VOICE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    /** FAIL: the chat service refused it (no such group, or the sender is not in it). */
    public enum Status { SUCCESS, FAIL }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());
    private final String msgId = String.valueOf(SEQ.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, String> attributes = new HashMap<>();
    private final Type type;
    private EMMessageBody body;
    private String from, to;
    private ChatType chatType = ChatType.Chat;
    Status status = Status.SUCCESS;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    public void addBody(EMMessageBody body) { this.body = body; }

    public EMMessageBody getBody() { return body; }

    public Type getType() { return type; }

    public String getMsgId() { return msgId; }

    public long getMsgTime() { return msgTime; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public ChatType getChatType() { return chatType; }

    public void setChatType(ChatType chatType) { this.chatType = chatType; }

    public Status status() { return status; }

    public void setAttribute(String key, String value) { attributes.put(key, value); }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }

    /** The conversation this message belongs to, seen by the given user. */
    String conversationIdFor(String user) {
        return chatType != ChatType.Chat || from == null || from.equals(user) ? to : from;
    }

    /** The conversation this message belongs to, seen by the current user. */
    public String conversationId() {
        return conversationIdFor(EMClient.getInstance().getCurrentUser());
    }
}
