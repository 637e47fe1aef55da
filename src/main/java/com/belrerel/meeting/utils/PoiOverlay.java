/*
 * Holds a map reference for subclasses, along with a POI result they can read.
 */
package com.belrerel.meeting.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * Overlay of POI search results on a map; subclasses react to a tapped POI in onPoiClick.
 */
public class PoiOverlay {
    protected final BaiduMap baiduMap;
    private PoiResult poiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    /** @return true when the click was handled */
    public boolean onPoiClick(int index) {
        // By default a click is not handled; a subclass overrides this and returns true to consume
        // it.
        return false;
    }
}
