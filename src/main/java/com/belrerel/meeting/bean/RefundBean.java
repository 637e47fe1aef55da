/*
 * Plain holder for an order id and a dec string, with getters and setters only.
 */
package com.belrerel.meeting.bean;

public class RefundBean {

    String dec;
    String orderId;

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
