/*
 * Serializable holder for a single yiBaoPayUrl string, null until set through its setter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class YiBaoBean implements Serializable {

    String yiBaoPayUrl;

    public String getYiBaoPayUrl() {
        return yiBaoPayUrl;
    }

    public void setYiBaoPayUrl(String yiBaoPayUrl) {
        this.yiBaoPayUrl = yiBaoPayUrl;
    }
}
