/*
 * Read-only serializable time slot with begin and end times as strings, a speaker, a theme and an
 * int type, all filled by deserialization.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class DaySchduleTimeBean implements Serializable {
    private String beginTime;
    private String endTime;
    private String speaker;
    private String theme;
    private int type;

    public String getBeginTime() { return beginTime; }
    public String getEndTime() { return endTime; }
    public String getSpeaker() { return speaker; }
    public String getTheme() { return theme; }
    public int getType() { return type; }
}
