/*
 * Named option with a mutable select flag; the name is fixed at construction and only the
 * selection can change later.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String name;
    private boolean select;

    public CommentBean(String name, boolean select) { this.name = name; this.select = select; }
    public String getName() { return name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
