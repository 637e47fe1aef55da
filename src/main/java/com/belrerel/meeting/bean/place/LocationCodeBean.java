package com.belrerel.meeting.bean.place;

import java.io.Serializable;

public class LocationCodeBean implements Serializable {
    private String regionCode;
    private String centerLatitude;
    private String centerLongitude;
    public String getRegionCode() { return regionCode; }
    public String getCenterLatitude() { return centerLatitude; }
    public String getCenterLongitude() { return centerLongitude; }
}
