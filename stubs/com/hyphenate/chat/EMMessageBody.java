package com.hyphenate.chat;

/**
 * A stand-in for the Hyphenate chat SDK: base of a message's content.
 */
public abstract class EMMessageBody {
}
