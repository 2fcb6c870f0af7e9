/*
 * Holds one reward line of an order, with its shipping and address fields, and turns order-state
 * codes into display text. Both methods read the code passed in, not the state field.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class ReturnsByOrderProjectDetailModel implements Serializable {

    public String support_name;

    public String support_price;

    public String support_number;

    public String state;

    //线上项目
    public String express;//快递公司

    public String express_sn;//快递单号

    public String return_evidence;//发回报证明

    //需要填写地址
    public String addr_username;//收货人
    public String addr_tel;//电话
    public String addr_detail;//地址

    /**
     * Maps state codes for online items: "1" is awaiting shipment, "2" is shipped, "3" is signed
     * for. Any other code gives an empty string, and a null argument throws NullPointerException.
     */
    public String getOrderStateOnLine(String order_state) {
        String str = "";
        if (order_state.equals("1")) {
            str = "待发回报";
        } else if (order_state.equals("2")) {
            str = "已发回报";
        } else if (order_state.equals("3")) {
            str = "已签收";
        }
        return str;
    }

    /**
     * Maps state codes for offline items: "1" is not yet experienced, "2" is experienced. Any
     * other code gives an empty string.
     */
    public String getOrderStateOffLine(String order_state) {
        String str = "";
        if (order_state.equals("1")) {
            str = "未体验";
        } else if (order_state.equals("2")) {
            str = "已体验";
        }
        return str;
    }
}
