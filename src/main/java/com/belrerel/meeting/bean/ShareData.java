/*
 * Pairs a title with a Bitmap, both set through setters.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

public class ShareData implements Serializable {
    private String title;
    /**
     * Transient because Bitmap is not java.io.Serializable. After Java deserialization this field
     * is null and only title survives.
     */
    private transient Bitmap bitmap;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
