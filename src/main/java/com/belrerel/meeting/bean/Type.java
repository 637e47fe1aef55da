/*
 * A type label that is set once, plus a selected flag that starts false and is toggled through its
 * setter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Type implements Serializable {
    private String type;
    private boolean selected;

    public Type(String type) { this.type = type; }
    public String getType() { return type; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
