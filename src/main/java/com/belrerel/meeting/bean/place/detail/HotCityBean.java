/*
 * Describes a city by name, region code, jianPin and a center point. The coordinates are boxed
 * Doubles, so an absent center is null rather than 0.0, and callers must check before unboxing.
 */
package com.belrerel.meeting.bean.place.detail;

import java.io.Serializable;

public class HotCityBean implements Serializable {
    private Double centerLatitude;
    private Double centerLongitude;
    private String jianPin;
    private String name;
    private String regionCode;

    public Double getCenterLatitude() { return centerLatitude; }
    public Double getCenterLongitude() { return centerLongitude; }
    public String getJianPin() { return jianPin; }
    public String getName() { return name; }
    public String getRegionCode() { return regionCode; }
}
