/*
 * Gson-mapped detail of a single project order: payment type and state codes, recipient address,
 * payment time, service phone and a list of OrderReturnsModel entries. Three helpers turn a code
 * passed in into a label, and each returns an empty string for any unknown code.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class OrderProjectDetailModel implements Serializable {
    /** 订单id */
    @SerializedName("id")
    public String order_id;
    @SerializedName("pid")
    public String pobj_id;
    /** 订单信息 */
    @SerializedName("name")
    public String order_name;

    /** 1 wallet 2 zhifubao 3 wx */
    public String pay_type;

    @SerializedName("price")
    public String pobj_price;

    /** 1 yi zhi fu 2 wei zhi fu */
    @SerializedName("state")
    public String order_state;

    /** 收货人 */
    public String addr_username;
    /** 收货地址 */
    public String addr_detail;
    /** 收货方式 */
    public String addr_tel;
    /** 付款时间 */
    public String paytime;

    /** 客服电话 */
    @SerializedName("server_tel")
    public String service_call;

    @SerializedName("support_info")
    public LinkedList<OrderReturnsModel> orderReturnsList;

    public String getPayType(String _pay_type) {
        // Code 1 gives the wallet label, codes 2 and 3 give two other payment channel labels, and
        // anything else gives ""; a null code throws NullPointerException.
        if (_pay_type.equals("1")) {
            _pay_type = "钱包";
        } else if (_pay_type.equals("2")) {
            _pay_type = "支付宝";
        } else if (_pay_type.equals("3")) {
            _pay_type = "微信";
        } else {
            _pay_type = "";
        }
        return _pay_type;
    }

    public String getOrderState(String _state) {
        // "1" gives paid and "2" gives unpaid; for example, "0" falls through to an empty label.
        if (_state.equals("1")) {
            _state = "已支付";
        } else if (_state.equals("2")) {
            _state = "未支付";
        } else {
            _state = "";
        }
        return _state;
    }

    /** 1 not delivery 2 has delivery 3 accepted */
    public String getOrderStateOnLine(String order_state) {
        // Tracks reward delivery: 1 is pending dispatch, 2 is dispatched and 3 is signed for; any
        // other code gives an empty label.
        if (order_state.equals("1")) {
            order_state = "待发回报";
        } else if (order_state.equals("2")) {
            order_state = "已发回报";
        } else if (order_state.equals("3")) {
            order_state = "已签收";
        } else {
            order_state = "";
        }
        return order_state;
    }
}
