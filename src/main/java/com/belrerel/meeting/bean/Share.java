/*
 * Immutable pair of a title string and an int img, set once in the constructor.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Share implements Serializable {
    private String title;
    private int img;

    public Share(String title, int img) { this.title = title; this.img = img; }
    public String getTitle() { return title; }
    public int getImg() { return img; }
}
