/*
 * Holder of a theme, an info text, a double price and an int count, all set at construction and
 * with no accessors.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Meet implements Serializable {
    private String theme;
    private String info;
    private double price;
    private int num;

    public Meet(String theme, String info, double price, int num) { this.theme = theme; this.info = info; this.price = price; this.num = num; }
}
