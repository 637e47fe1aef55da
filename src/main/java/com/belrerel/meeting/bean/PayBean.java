/*
 * Collects a type, order number, refund reason and its content, and an order id.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * type and orderId have setters but no getters, so within these classes only serialization or
     * reflection reads them back.
     */
    private String type;
    private String orderNumber;
    private String refundReason;
    private String refundReasonContent;
    private String orderId;

    public void setType(String type) { this.type = type; }
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getRefundReason() { return refundReason; }
    public void setRefundReason(String refundReason) { this.refundReason = refundReason; }
    public String getRefundReasonContent() { return refundReasonContent; }
    public void setRefundReasonContent(String refundReasonContent) { this.refundReasonContent = refundReasonContent; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
}
