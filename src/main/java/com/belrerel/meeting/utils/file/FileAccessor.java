/*
 * Derives the app's storage folders once from ContextUtil's context and creates them on demand.
 * Each getter calls mkdirs before returning its path, so callers can write into it straight away.
 * sendNotice asks the media scanner to index a written file.
 */
package com.belrerel.meeting.utils.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belrerel.meeting.utils.ContextUtil;

import java.io.File;

/**
 * The app's folders for pictures, compressed pictures, videos and voice messages.
 */
public class FileAccessor {
    /**
     * Computed when the class loads, so ContextUtil must already hold a context before this class
     * is first used.
     */
    private static final String ROOT = root();
    public static final String FILE_IMAGE = ROOT + "/image";
    public static final String FILE_AUDIO = ROOT + "/audio";
    private static final String FILE_VIDEO = ROOT + "/video";
    private static final String FILE_IMAGE_COMPRESS = ROOT + "/compress";

    private static String root() {
        Context context = ContextUtil.getContext();
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is unavailable.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    private static String dir(String path) {
        // The mkdirs result is ignored: an existing folder and a failure both just return the
        // path.
        new File(path).mkdirs();
        return path;
    }

    /** Creates all the folders. */
    public static void createFile() {
        dir(FILE_IMAGE);
        dir(FILE_AUDIO);
        dir(FILE_VIDEO);
        dir(FILE_IMAGE_COMPRESS);
    }

    public static String getImagePathName() {
        return dir(FILE_IMAGE);
    }

    public static String getImageCompressPathName() {
        return dir(FILE_IMAGE_COMPRESS);
    }

    public static String getVideoPathName() {
        return dir(FILE_VIDEO);
    }

    /** Tells the media scanner about a new file so galleries show it. */
    public static void sendNotice(String path) {
        ContextUtil.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
