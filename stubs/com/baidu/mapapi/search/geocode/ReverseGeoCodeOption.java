// Stand-in for the Baidu Map SDK search: what GeoCoder.reverseGeoCode looks up (a point).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Result format version; the stand-in has one format. */
    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }
}
