package com.belrerel.meeting.pay;

import java.io.Serializable;

public class AliBean implements Serializable {
    private String orderString;
    public String getOrderString() { return orderString; }
}
