/*
 * Turns a picked image's uri into a filesystem path.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImagePathUtil {

    /** File path of a picked image: the path of a file: uri, else the MediaStore DATA column. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file: uri already carries the path, so no query is made.
            return uri.getPath();
        }
        // Other uris are queried for the single DATA column; a null or empty cursor gives null,
        // and the cursor is closed either way.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
