/*
 * Serializable share data made of string fields and a bitmap. Most fields have both a getter and a
 * setter, but theme can only be read and url can only be written.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import android.graphics.Bitmap;
import java.io.Serializable;

public class EnterpriseShare implements Serializable {
    private String imageUrl;
    /**
     * The field is transient because Bitmap is not Serializable, so it is skipped when serializing
     * and is null after deserializing.
     */
    private transient Bitmap bitmap;
    private String mdid;
    private String theme;
    private String username;
    private String url;

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public String getMdid() { return mdid; }
    public void setMdid(String mdid) { this.mdid = mdid; }
    public String getTheme() { return theme; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public void setUrl(String url) { this.url = url; }
}
