/*
 * Response holder with only an integer code, which code can read but never set.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class BaseBeanData implements Serializable {
    private int code;

    public int getCode() { return code; }
}
