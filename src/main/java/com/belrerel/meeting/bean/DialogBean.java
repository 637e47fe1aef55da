/*
 * Selectable dialog option made of a title, a select flag and an int type.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class DialogBean implements Serializable {
    private String title;
    private boolean select;
    /**
     * Only the three-argument constructor sets type, and it has no getter.
     */
    private int type;

    /**
     * The single-argument form leaves select false and type 0.
     */
    public DialogBean(String title) { this.title = title; }
    public DialogBean(String title, boolean select, int type) { this.title = title; this.select = select; this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
