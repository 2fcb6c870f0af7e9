/*
 * Shared constants: request codes, string keys, and order status values kept as strings.
 */
package com.talrevik.app.utils;

public class Constants {

    public static final String EASE_LOGIN_CREATE_PWD_KEY = "YOUR_EASE_PWD_KEY";

    /**
     * Request codes 1000 to 1003 are distinct values, so a result matched against one of them
     * cannot be confused with another.
     */
    public static final int REQUEST_NAME_CODE=1000;
    public static final int REQUEST_ANNOUNCE_CODE=1001;
    public static final int REQUEST_UPDATE_CODE=1002;
    public static final int REQUEST_INTRO_CODE=1003;
    public static final String REQUEST_TYPE="request_type";
//    全部订单为-1，待付款为1，已付款为2
    public static final String ORDER_ALL="-1";
    public static final String ORDER_UNPAY="1";
    public static final String ORDER_PAY="2";
    public static final String CHECK_BANK_CARD = "bank_card";
    public static final String ORDER_TYPE = "order_type";
    public static final String CHECK_PAY_PASSWORD = "trade_password";
    public static final String CHECK_REAL_NAME = "real_name";
}
