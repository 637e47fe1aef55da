/*
 * Checks and requests Android runtime permissions for an Activity. hasPermission tests each name
 * through ContextCompat, and the verify methods call it or test one permission themselves before
 * passing the names to ActivityCompat.requestPermissions. The user's answer arrives later in the
 * Activity's onRequestPermissionsResult under the request code that was sent.
 */
package com.belrerel.meeting.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限管理器
 */
public class PermissionsUtil {
    public static final int WRITE_CODE = 100000;
    /**
     * Request code sent with the storage, camera and audio group, so the Activity can tell that
     * group's result apart from other requests.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    /**
     *  申请普通权限（创建目录，启动相机）
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // 检查是否有写的权限
        int writePermission = ActivityCompat.checkSelfPermission(activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write-storage grant is checked. If it is already granted, no dialog appears
        // even when camera or audio are not granted. If it is missing, all four names are
        // requested together.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Every entry is checked. If any is denied, all entries are requested.
     * An empty array requests nothing.
     */
    public static void verifyPermissions(Activity activity, String[]permissions,int CODE) {
        // Check every requested permission
        if (!hasPermission(activity, permissions)) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity,
                    permissions,
                    CODE);
        }
    }

    /**
     * Stops at the first name that is not granted. An empty argument list returns true.
     */
    public static boolean hasPermission(Activity activity, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The toast is shown right after the request is sent, while the dialog is still open, because
     * requestPermissions does not wait for the user's answer.
     */
    protected void requestPermission(Activity activity, int code, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, code);
        ToastUtils.showLong("如果拒绝授权,会导致应用无法正常使用");
    }
}
