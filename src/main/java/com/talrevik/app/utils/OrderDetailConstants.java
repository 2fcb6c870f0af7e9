/*
 * The mutable static OrderType starts at 0, which equals ORDER_OLD.
 */
package com.talrevik.app.utils;

/**
 * 订单详情的标识
 * 
 */
public class OrderDetailConstants {
	public static int OrderType = 0;
	// 新订单
	public static final int ORDER_NEW = 1;
	// 旧订单
	public static final int ORDER_OLD = 0;
}
