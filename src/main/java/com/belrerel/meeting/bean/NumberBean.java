/*
 * Pairs a read-only string value with a selection flag that defaults to false and is changed
 * through setSelect.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class NumberBean implements Serializable {
    private String data;
    private boolean select;

    public String getData() { return data; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
