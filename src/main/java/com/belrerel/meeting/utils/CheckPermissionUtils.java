/*
 * Returns which permissions from a fixed list, here only CAMERA, the context does not yet hold, as
 * an array ready to pass to a permission request. An empty array means all are granted.
 */
package com.belrerel.meeting.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionUtils {
    /**
     * Adding a permission here extends both the check and any request built from its result.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    /** The permissions needed for scanning that are not granted yet (empty when all are). */
    public static String[] checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing.toArray(new String[0]);
    }
}
