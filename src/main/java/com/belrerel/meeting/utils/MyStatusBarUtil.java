/*
 * Detects an on-screen navigation bar by comparing the display's full size with the size left for
 * apps.
 */
package com.belrerel.meeting.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 类的介绍：获取状态栏高度:华为等安卓手机全面屏问题
 */
public class MyStatusBarUtil {
    /**
     * 判断系统是否存在虚拟导航栏
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean hasSoftKeys(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics includes system decoration areas and getMetrics excludes them. It needs
        // API 17, as the @TargetApi marks, so callers must not run it on earlier releases.
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // Example: a real 1080x2340 screen with a usable height of 2208 gives a difference of 132,
        // which is greater than 0, so the result is true. Equal sizes give false.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }
}
