package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Evaluate implements Serializable {
    private String bad;
    private String good;
    private String normal;
    private String total;
    public String getBad() { return bad; }
    public String getGood() { return good; }
    public String getNormal() { return normal; }
    public String getTotal() { return total; }
}
