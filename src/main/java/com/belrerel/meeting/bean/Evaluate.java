/*
 * Rating summary that keeps bad, normal and good values as strings beside an int total, all
 * read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Evaluate implements Serializable {
    private String bad;
    private String good;
    private String normal;
    private int total;

    public String getBad() { return bad; }
    public String getGood() { return good; }
    public String getNormal() { return normal; }
    public int getTotal() { return total; }
}
