/*
 * Mutable event object that carries an integer event code together with a list position and
 * delivery and returns status strings, each with a plain getter and setter.
 */
package com.talrevik.app.event;

public class MsgEvent {
    /**
     * Stays 0 with the no-argument constructor, and no EventCode constant uses 0.
     */
    private int eventCode = 0;

    private int position = 0;
    /**
     * Both status strings are null until their setters are called.
     */
    private String deliveryStatus;
    private String returnsStatus;

    public MsgEvent() {

    }

    public MsgEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getReturnsStatus() {
        return returnsStatus;
    }

    public void setReturnsStatus(String returnsStatus) {
        this.returnsStatus = returnsStatus;
    }
}
