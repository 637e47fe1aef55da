// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.model;

/** A recently picked city, shown in the history grid. */
public class HistoryCity extends City {
    public HistoryCity(String name, String province, String code, Double centerLatitude, Double centerLongitude) {
        super(name, province, "历史记录", code, centerLatitude, centerLongitude);
    }
}
