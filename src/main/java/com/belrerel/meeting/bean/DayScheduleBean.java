/*
 * Read-only serializable schedule for one date: the xdate string, a room name, a theme, a type
 * code and type name, and a list of DaySchduleTimeBean slots. mdId is stored but has no getter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class DayScheduleBean implements Serializable {
    private List<DaySchduleTimeBean> details;
    private String xdate;
    private String mdId;
    private String roomName;
    private String theme;
    private int type;
    private String typeName;

    public List<DaySchduleTimeBean> getDetails() { return details; }
    public String getXdate() { return xdate; }
    public String getRoomName() { return roomName; }
    public String getTheme() { return theme; }
    public int getType() { return type; }
    public String getTypeName() { return typeName; }
}
