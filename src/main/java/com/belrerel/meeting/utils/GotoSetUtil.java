package com.belrerel.meeting.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class GotoSetUtil {

    /** Opens the system location settings. */
    public static void goToSet(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            PermissionUtil.toPermissionSetting(context);
        }
    }
}
