/*
 * Read-only sign summary of code, name, count, URL and theme; only the name can be replaced after
 * creation, through setSignName.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingDetailsSign implements Serializable {
    private String signCode;
    private String signName;
    /**
     * An int count that reads 0 when never filled.
     */
    private int signNum;
    private String signUrl;
    private String theme;

    public String getSignCode() { return signCode; }
    public String getSignName() { return signName; }
    public void setSignName(String signName) { this.signName = signName; }
    public int getSignNum() { return signNum; }
    public String getSignUrl() { return signUrl; }
    public String getTheme() { return theme; }
}
