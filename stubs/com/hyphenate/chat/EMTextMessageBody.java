package com.hyphenate.chat;

/**
 * A stand-in for the Hyphenate chat SDK: the text of a text message.
 */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
