/*
 * Parcelable type option with an id fixed at construction, a name that is only filled from a
 * Parcel, and an int isXuan. The two strings and the int are written and read in the same order.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceTypeBean implements Parcelable {
    private String id;
    private String name;
    private int isXuan;

    /**
     * name stays null for instances built here, since there is no setter for it.
     */
    public PlaceTypeBean(String id) { this.id = id; }
    public String getId() { return id; }
    public String getName() { return name; }
    /**
     * isXuan() returns an int, and setSelect writes that same field, so the two form one getter
     * and setter pair.
     */
    public int isXuan() { return isXuan; }
    public void setSelect(int isXuan) { this.isXuan = isXuan; }
    /**
     * Order of reads must match writeToParcel: id, name, then the int.
     */
    protected PlaceTypeBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        isXuan = in.readInt();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(isXuan);
    }
    /**
     * The platform looks up this static field to unparcel the type; newArray returns null-filled
     * arrays.
     */
    public static final Creator<PlaceTypeBean> CREATOR = new Creator<PlaceTypeBean>() {
        @Override public PlaceTypeBean createFromParcel(Parcel in) { return new PlaceTypeBean(in); }
        @Override public PlaceTypeBean[] newArray(int size) { return new PlaceTypeBean[size]; }
    };
}
