// Stand-in for the Baidu Location SDK: one location fix (BD09LL coordinates and, when asked for, the address).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61, TypeCacheLocation = 65, TypeOffLineLocation = 66,
            TypeNetWorkLocation = 161;
    /**
     * There are no setters here, so only this package's LocationClient fills these fields; the
     * SDK's BDLocation has public setters.
     */
    int locType;
    double latitude, longitude, altitude;
    String addrStr, country, province, city, cityCode, district, street, streetNumber, adCode, floor;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getFloor() {
        return floor;
    }
}
