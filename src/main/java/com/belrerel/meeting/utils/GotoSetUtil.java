/*
 * Sends the user to the system location settings, falling back to this app's own settings page
 * when no activity handles that screen.
 */
package com.belrerel.meeting.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class GotoSetUtil {

    /** Opens the system location settings; from an Activity for result 10, which its onActivityResult takes as the return from there. */
    public static void goToSet(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // A context that is not an Activity cannot get a result back, so it uses a plain
            // start.
            if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 10);
            else context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when the device has no location settings screen.
            PermissionUtil.toPermissionSetting(context);
        }
    }
}
