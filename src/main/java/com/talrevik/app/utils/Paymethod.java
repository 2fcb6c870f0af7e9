/*
 * Five payment-method keys, each paired with a string tag from "1" to "5"; the tags are strings,
 * so compare them with equals rather than ==.
 */
package com.talrevik.app.utils;

public class Paymethod {
	public static final String MANYUPAY = "manyupay";
	public final static String ALIPAY = "alipay";
	public static final String WEPAY = "wepay";
	public static final String UNIONPAY = "unionpay";
	public static final String OFFLINEPAY = "offlinepay";
	
	
	public static final String MANYUPAY_TAG = "1";
	public final static String ALIPAY_TAG = "2";
	public static final String WEPAY_TAG = "3";
	public static final String UNIONPAY_TAG = "4";
	public static final String OFFLINEPAY_TAG = "5";
	
}
