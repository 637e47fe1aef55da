/*
 * Immutable triple of an int pic, a title and a des string, fixed at construction and exposed only
 * by getters.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Rights implements Serializable {
    private int pic;
    private String title;
    private String des;

    public Rights(int pic, String title, String des) { this.pic = pic; this.title = title; this.des = des; }
    public int getPic() { return pic; }
    public String getTitle() { return title; }
    public String getDes() { return des; }
}
