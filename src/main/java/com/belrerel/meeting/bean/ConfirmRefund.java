/*
 * Serializable carrier for a list of order id strings.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmRefund implements Serializable {
    List<String> orderIdStr;

    public List<String> getOrderIdStr() {
        return orderIdStr;
    }

    public void setOrderIdStr(List<String> orderIdStr) {
        this.orderIdStr = orderIdStr;
    }
}
