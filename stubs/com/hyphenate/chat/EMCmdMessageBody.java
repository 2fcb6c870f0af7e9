package com.hyphenate.chat;

/**
 * A stand-in for the Hyphenate chat SDK: the action of a command message (e.g. "quit_the_group").
 * Command messages reach the listeners' onCmdMessageReceived and are kept in no conversation.
 */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
