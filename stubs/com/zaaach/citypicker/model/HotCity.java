// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.model;

/** A city of the hot-city grid. */
public class HotCity extends City {
    public HotCity(String name, String province, String code, Double centerLatitude, Double centerLongitude) {
        super(name, province, "热门城市", code, centerLatitude, centerLongitude);
    }
}
