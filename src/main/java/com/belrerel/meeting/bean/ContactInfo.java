/*
 * Contact entry with a name, a phone number, an optional bitmap, an enable flag and a letters key
 * that decides sort order.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

public class ContactInfo implements Comparable<ContactInfo>, Serializable {
    private String name;
    private String telephone;
    /**
     * transient because Bitmap is not Serializable, so the bitmap is null after deserialization.
     */
    private transient Bitmap bitmap;
    private String letters;
    private boolean enable;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public String getLetters() { return letters; }
    public void setLetters(String letters) { this.letters = letters; }
    public void setEnable(boolean enable) { this.enable = enable; }
    /**
     * Orders by letters with "@" before everything and "#" after everything, and otherwise uses
     * String.compareTo, e.g. "@" < "A" < "B" < "#". Equal letters give 0. A null letters value
     * reaches letters.compareTo and throws NullPointerException unless the other side is "@" or
     * "#".
     */
    @Override public int compareTo(ContactInfo o) { return letters != null && letters.equals(o.letters) ? 0 : "@".equals(letters) || "#".equals(o.letters) ? -1 : "#".equals(letters) || "@".equals(o.letters) ? 1 : letters.compareTo(o.letters); }
}
