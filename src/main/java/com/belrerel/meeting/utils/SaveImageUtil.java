/*
 * Writes a bitmap into the shared image collection through the MediaStore content resolver.
 */
package com.belrerel.meeting.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

public class SaveImageUtil {

    /** Saves bitmap as a JPEG in the device gallery; true when written. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each saved image a distinct display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "meeting_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // Inserting creates the gallery entry first; the bitmap bytes are then streamed to its
            // uri.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // JPEG at quality 90; the stream is closed even if compress throws.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            // Any failure, for example missing storage access, is reported as false.
            return false;
        }
    }
}
