/*
 * Mutable serializable location record: latitude, longitude and altitude as doubles, and the
 * address parts from country down to street number as strings. Coordinates, city, district,
 * province and city code can be read back. adcode, the address string, altitude, country, floor,
 * street and street number can only be set, so they appear only in the serialized form.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class CM_LocationBean implements Serializable {
    /**
     * Coordinates default to 0.0 until set, so a location that was never filled in reads as 0,0
     * rather than as missing.
     */
    private double latitude;
    private double longitude;
    private String city;
    private String disTrict;
    private String province;
    private String cityCode;
    private String adcode;
    private String addrStr;
    private double altitude;
    private String country;
    private String floor;
    private String street;
    private String streetNumber;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDisTrict() { return disTrict; }
    public void setDisTrict(String disTrict) { this.disTrict = disTrict; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public void setCountry(String country) { this.country = country; }
    public void setFloor(String floor) { this.floor = floor; }
    public void setStreet(String street) { this.street = street; }
    public void setStreetNumber(String streetNumber) { this.streetNumber = streetNumber; }
}
