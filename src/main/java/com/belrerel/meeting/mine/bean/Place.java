/*
 * Serializable record of a place's id, name and address, with optional area and capacity. The
 * three-argument constructor leaves area and capacity null, and neither of them has a getter.
 */
package com.belrerel.meeting.mine.bean;

import java.io.Serializable;

public class Place implements Serializable {
    private String id;
    private String name;
    private String address;
    private String area;
    private String capacity;

    public Place(String id, String name, String address) { this.id = id; this.name = name; this.address = address; }
    public Place(String id, String name, String address, String area, String capacity) { this.id = id; this.name = name; this.address = address; this.area = area; this.capacity = capacity; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
}
