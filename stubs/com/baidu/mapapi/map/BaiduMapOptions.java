// Stand-in for the Baidu Map SDK: options for a MapView made in code. The stand-in map draws no zoom or
// scale controls, so there is nothing to switch off.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }
}
