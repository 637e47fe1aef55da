/*
 * Holds one day of a schedule: date parts, week, status, type, isHand, xdate, room and grid
 * position. It is Serializable, so it can go into an Intent or Bundle as one object. Every field
 * is filled through its setter.
 */
package com.belrerel.meeting.bean.release.meet;

import java.io.Serializable;

public class MtScheduleDayBean implements Serializable {
    private int year;
    private int month;
    private int day;
    private int week;
    private int status;
    private int type;
    /**
     * isHand is an int rather than a boolean and is stored as given.
     */
    private int isHand;
    private String xdate;
    private String roomId;
    private int position;

    /**
     * All ints start at 0 and the strings at null until the caller sets each field it needs.
     */
    public MtScheduleDayBean() {}
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getWeek() { return week; }
    public void setWeek(int week) { this.week = week; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIsHand() { return isHand; }
    public void setIsHand(int isHand) { this.isHand = isHand; }
    public String getXdate() { return xdate; }
    public void setXdate(String xdate) { this.xdate = xdate; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
