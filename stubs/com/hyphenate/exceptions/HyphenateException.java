package com.hyphenate.exceptions;

/**
 * A stand-in for the Hyphenate chat SDK: a refused chat call, with its EMError code.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String desc) {
        super(desc);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
