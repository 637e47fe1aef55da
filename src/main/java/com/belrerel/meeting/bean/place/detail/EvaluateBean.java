/*
 * Holds evaluation figures: bad, good and normal as Strings that callers must parse, and an int
 * total that reads 0 when absent.
 */
package com.belrerel.meeting.bean.place.detail;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    private String bad;
    private String good;
    private String normal;
    private int total;

    public String getBad() { return bad; }
    public String getGood() { return good; }
    public String getNormal() { return normal; }
    public int getTotal() { return total; }
}
