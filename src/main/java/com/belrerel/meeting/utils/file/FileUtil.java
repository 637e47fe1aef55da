/*
 * Measures and empties the app's internal and external cache directories. Both operations walk the
 * directory tree recursively. A directory that is null or missing counts as empty, so a device
 * without external storage adds nothing and loses nothing.
 */
package com.belrerel.meeting.utils.file;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class FileUtil {

    /** Total size of the internal and external cache, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Worked example: 1,310,720 bytes is not below 1024*1024, so it falls through to the MB
        // branch: 1310720 / 1024 / 1024 = 1.25, printed as "1.25MB". Locale.US keeps '.' as the
        // decimal separator on every device.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        // Each child is emptied before it is deleted because File.delete fails on a non-empty
        // directory. The cache directories themselves are kept, only their contents go.
        for (File child : children) {
            deleteContent(child);
            child.delete();
        }
    }
}
