// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a small working replacement written from the app's calls.
// Nothing has to be set up for the stand-in map, so both calls only accept their arguments.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
