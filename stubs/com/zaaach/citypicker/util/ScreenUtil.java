// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {
    /** The system navigation bar's height in pixels, 0 where the system has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int shown = res.getIdentifier("config_showNavigationBar", "bool", "android");
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return shown > 0 && res.getBoolean(shown) && id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
