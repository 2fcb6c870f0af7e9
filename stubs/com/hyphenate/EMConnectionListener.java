package com.hyphenate;

/**
 * A stand-in for the Hyphenate chat SDK: told when the current user connects or is disconnected
 * (error is an EMError code).
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
