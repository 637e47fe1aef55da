/*
 * Suggestion entry assembled through setters. Only city and location can be read back through this
 * class.
 */
package com.belrerel.meeting.bean;

import com.baidu.mapapi.model.LatLng;
import java.io.Serializable;

public class SuggestADBean implements Serializable {
    private String city;
    /**
     * Uses the map library's LatLng type. Java serialization of this object includes it whenever
     * it is non-null.
     */
    private LatLng location;
    private String key;
    private String name;
    private String address;
    /**
     * Both flags default to false until their setters are called.
     */
    private boolean hasCaterDetails;
    private boolean pano;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng location) { this.location = location; }
    public void setKey(String key) { this.key = key; }
    public void setName(String name) { this.name = name; }
    public void setAddress(String address) { this.address = address; }
    public void setHasCaterDetails(boolean hasCaterDetails) { this.hasCaterDetails = hasCaterDetails; }
    public void setPano(boolean pano) { this.pano = pano; }
}
