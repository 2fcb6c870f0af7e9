/*
 * Gson-mapped tracking query result whose Traces payload type T is chosen by the caller, plus code
 * and msg strings. Its three helpers turn a raw value passed in into display text rather than
 * reading the fields.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 物流信息
 *
 * @param <T>
 */
public class LogisticsResultModel<T> implements Serializable {
    /**
     * 是否成功
     */
    @SerializedName("Success")
    public String success;
    /**
     * 物流代码
     */
    @SerializedName("LogisticCode")
    public String logisticCode;
    /**
     * 物流公司代码
     */
    @SerializedName("ShipperCode")
    public String shipperCode;
    /**
     * 物流信息
     */
    @SerializedName("Traces")
    public T tracesDetail;
    /**
     * 状态 2 派送中 ，3 已签收 ，4 问题件，其它：未派发
     */
    @SerializedName("State")
    public String state;

    public String getShipperCode(String _shipperCode) {
        // Null or empty becomes the none-yet placeholder; anything else passes through unchanged.
        if (_shipperCode == null || _shipperCode.equals("")) {
            _shipperCode = "暂无";
        }
        return _shipperCode;
    }

    public String getLogisticCode(String _logisticCode) {
        if (_logisticCode == null || _logisticCode.equals("")) {
            _logisticCode = "暂无";
        }
        return _logisticCode;
    }

    public String getState(String _state) {
        // Code 2 maps to in delivery, 3 to signed for and 4 to problem parcel; any other value,
        // including null, becomes not dispatched, so "1" also reads not dispatched.
        if (_state != null) {
            if (_state.equals("2")) {
                _state = "派送中";
            } else if (_state.equals("3")) {
                _state = "已签收";
            } else if (_state.equals("4")) {
                _state = "问题件";
            } else {
                _state = "未派发";
            }
        } else {
            _state = "未派发";
        }
        return _state;
    }
    
    public String code;
    
    public String msg;
}
