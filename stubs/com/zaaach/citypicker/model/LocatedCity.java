// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.model;

/** The located city, the first row of the list. */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code, Double centerLatitude, Double centerLongitude) {
        super(name, province, "定位城市", code, centerLatitude, centerLongitude);
    }
}
