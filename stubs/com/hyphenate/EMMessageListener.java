package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * A stand-in for the Hyphenate chat SDK: told, on the chat service's worker thread, of messages
 * and command messages that reach the current user.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
