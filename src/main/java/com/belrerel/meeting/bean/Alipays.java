/*
 * Wrapper whose one field Gson reads from the JSON key "orderString" into an Alipay object.
 */
package com.belrerel.meeting.bean;

import com.google.gson.annotations.SerializedName;

public class Alipays {
    @SerializedName("orderString")
    public Alipay orderString;

    public Alipay getOrderString() {
        return orderString;
    }

    public void setOrderString(Alipay orderString) {
        this.orderString = orderString;
    }
}
