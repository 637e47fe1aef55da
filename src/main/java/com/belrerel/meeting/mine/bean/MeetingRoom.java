/*
 * Serializable holder for one meeting room's data. Everything is kept as a string except the int
 * type, plus a mutable selet flag. The constructor fills every field but selet, which starts
 * false. Only name, area, capacity and selet have accessors.
 */
package com.belrerel.meeting.mine.bean;

import java.io.Serializable;

public class MeetingRoom implements Serializable {
    private String name;
    private String floor;
    private String area;
    private String capacity;
    private String price;
    private String high;
    private int type;
    private String count;
    /**
     * Left false by the constructor until setSelet changes it, and serialized along with the other
     * fields.
     */
    private boolean selet;

    public MeetingRoom(String name, String floor, String area, String capacity, String price, String high, int type, String count) { this.name = name; this.floor = floor; this.area = area; this.capacity = capacity; this.price = price; this.high = high; this.type = type; this.count = count; }
    public String getName() { return name; }
    public String getArea() { return area; }
    public String getCapacity() { return capacity; }
    public boolean isSelet() { return selet; }
    public void setSelet(boolean selet) { this.selet = selet; }
}
