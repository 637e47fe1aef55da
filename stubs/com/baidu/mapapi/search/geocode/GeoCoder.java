// Stand-in for the Baidu Map SDK search: address <-> point lookups answered from the stand-in place list
// (search.core.Places); results reach the listener on the main thread, "not found" as RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        List<String[]> found = Places.find(option.city, option.address);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = Places.location(found.get(0));
            result.address = option.address;
        }
        Places.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
        // Always true here, because nothing can fail to start; in the SDK the return value tells
        // whether the search request could be sent.
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<String[]> near = Places.near(option.location);
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String[] p = near.get(0);
            result.location = option.location;
            result.address = p[Places.ADDRESS];
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = p[Places.PROVINCE];
            result.addressDetail.city = p[Places.CITY];
            result.addressDetail.district = p[Places.DISTRICT];
            result.addressDetail.street = p[Places.STREET];
            result.poiList = Places.pois(near.subList(0, Math.min(10, near.size())));
        }
        Places.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }
}
