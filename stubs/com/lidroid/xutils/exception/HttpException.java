package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: a failed request (no answer, or a status of 300 or more).
 */
public class HttpException extends Exception {

    /** The HTTP status, or 0 when no answer came. */
    private final int exceptionCode;

    public HttpException(int exceptionCode, String msg) {
        super(msg);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause.toString(), cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
