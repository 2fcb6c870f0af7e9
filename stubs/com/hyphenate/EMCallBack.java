package com.hyphenate;

/**
 * A stand-in for the Hyphenate chat SDK (not served, needs a server): result of an asynchronous
 * call, answered from the chat service's worker thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
