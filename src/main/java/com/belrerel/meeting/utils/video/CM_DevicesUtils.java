/*
 * Chooses a recording size from three tiers by screen height, and tells whether the phone is made
 * by Huawei or Honor.
 */
package com.belrerel.meeting.utils.video;

import android.os.Build;

/**
 * Device facts for video recording.
 */
public class CM_DevicesUtils {

    /** Long side of the 16:9 recording size suited to a screen of this height. */
    public static int getHeight(int screenHeight) {
        // 1920 and above gives 1920 by 1080; 1280 to 1919 gives 1280 by 720; anything lower gives
        // 640 by 480. For example, a 1600-pixel screen gets 1280 and 720. getWidth must keep the
        // same thresholds so that both sides come from one tier.
        return screenHeight >= 1920 ? 1920 : screenHeight >= 1280 ? 1280 : 640;
    }

    /** Short side of the 16:9 recording size suited to a screen of this height. */
    public static int getWidth(int screenHeight) {
        return screenHeight >= 1920 ? 1080 : screenHeight >= 1280 ? 720 : 480;
    }

    /** True on Huawei / Honor phones. */
    public static boolean isHuaWeiRongyao() {
        // Manufacturer and brand are joined so that a match in either one counts.
        String m = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        return m.contains("huawei") || m.contains("honor");
    }
}
