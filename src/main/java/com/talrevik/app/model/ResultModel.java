/*
 * Generic response envelope holding a code, a message and a typed data payload.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class ResultModel<T> implements Serializable {
    public String code;

    public String msg;

    public T data;
}
