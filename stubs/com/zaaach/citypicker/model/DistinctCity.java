// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.model;

/** A district, shown in the district grid. */
public class DistinctCity extends City {
    public DistinctCity(String name, String province, String code, Double centerLatitude, Double centerLongitude) {
        super(name, province, "区县", code, centerLatitude, centerLongitude);
    }
}
