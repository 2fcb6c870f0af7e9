/*
 * Integer codes that tell events apart: order updates and project-list refreshes.
 */
package com.talrevik.app.event;

public class EventCode {
    //项目订单
    public static final int UPDATE_CORWDFUNDING_ORDER_REAL = 1001;
    public static final int UPDATE_CORWDFUNDING_ORDER_VIRTUAL = 1002;

    //刷新项目列表
    public static final int REFRESH_PROJECT_LIST = 1003;

}
