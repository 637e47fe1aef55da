// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a small working replacement written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
