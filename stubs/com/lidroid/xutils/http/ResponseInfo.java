package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2's ResponseInfo: the answer handed to RequestCallBack.onSuccess.
 */
public class ResponseInfo<T> {

    /** The body text for send(), the written file for download(). */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
