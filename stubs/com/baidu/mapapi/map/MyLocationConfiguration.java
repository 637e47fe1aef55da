// Stand-in for the Baidu Map SDK: settings of the "my location" layer (the app only names its mode type).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }
}
