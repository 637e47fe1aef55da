/*
 * Supplies the location permission pair and shows a non-cancelable dialog that can send the user
 * to the app's permission settings. The static isFinish flag is a one-shot request: the caller
 * sets it before showing the dialog. Whichever button is then pressed finishes the activity and
 * clears the flag.
 */
package com.belrerel.meeting.utils.video;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.belrerel.meeting.utils.PermissionUtil;

/**
 * Permission helpers of the recording and location screens.
 */
public class CM_DexterUtils {
    /** When set, the activity is finished after the permission dialog is answered. */
    public static boolean isFinish;

    public static String[] getLocationPerss() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /** Says that camera / microphone / storage permission is missing and offers the settings. */
    public static void showPerDialog(final Activity activity) {
        // An activity that is already finishing gets no dialog.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage("请在设置中开启相机、录音和存储权限")
                .setCancelable(false)
                .setPositiveButton("去设置", (d, w) -> {
                    PermissionUtil.toPermissionSetting(activity);
                    finishIfAsked(activity);
                })
                .setNegativeButton("取消", (d, w) -> finishIfAsked(activity))
                .show();
    }

    private static void finishIfAsked(Activity activity) {
        // The flag is cleared before finishing, so a later dialog closes its activity only if the
        // flag is set again.
        if (isFinish) {
            isFinish = false;
            activity.finish();
        }
    }
}
