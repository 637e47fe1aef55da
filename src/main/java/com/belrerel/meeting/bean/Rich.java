/*
 * Value holder built in one constructor call from a pic flag, two ints, a type and a big flag.
 * After that, only big can change.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Rich implements Serializable {
    private boolean pic;
    private int picResource;
    private int color;
    private int type;
    private boolean big;

    /**
     * Arguments are stored exactly as passed, with no range check on picResource, color or type.
     */
    public Rich(boolean pic, int picResource, int color, int type, boolean big) { this.pic = pic; this.picResource = picResource; this.color = color; this.type = type; this.big = big; }
    public int getPicResource() { return picResource; }
    public int getColor() { return color; }
    public int getType() { return type; }
    public boolean isBig() { return big; }
    public void setBig(boolean big) { this.big = big; }
}
