package com.belrerel.meeting.bean.place;

import java.io.Serializable;

/**
 * Read-only region code with a center point.
 */
public class LocationCodeBean implements Serializable {
    private String regionCode;
    /**
     * Boxed Double, so an absent coordinate reads as null. Unboxing it into a double then throws
     * NullPointerException.
     */
    private Double centerLatitude;
    private Double centerLongitude;

    public String getRegionCode() { return regionCode; }
    public Double getCenterLatitude() { return centerLatitude; }
    public Double getCenterLongitude() { return centerLongitude; }
}
