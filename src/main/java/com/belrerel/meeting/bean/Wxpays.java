/*
 * Wraps one Wpay value that Gson reads from and writes to the JSON key orderString.
 */
package com.belrerel.meeting.bean;

import com.google.gson.annotations.SerializedName;

public class Wxpays {

    @SerializedName("orderString")
    Wpay orderString;

    public Wpay getOrderString() {
        return orderString;
    }

    public void setOrderString(Wpay orderString) {
        this.orderString = orderString;
    }
}
