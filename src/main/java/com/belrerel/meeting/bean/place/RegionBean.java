/*
 * Parcelable holder of a single name. The only constructor is protected and reads from a Parcel,
 * so code outside the package and its subclasses obtains instances through CREATOR or reflection.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionBean implements Parcelable {
    private String name;

    public String getName() { return name; }
    /**
     * Reads the one string written by writeToParcel. A null name round-trips as null.
     */
    protected RegionBean(Parcel in) {
        name = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
    /**
     * createFromParcel is the public route for building a RegionBean from a Parcel; newArray
     * returns an array of nulls.
     */
    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override public RegionBean createFromParcel(Parcel in) { return new RegionBean(in); }
        @Override public RegionBean[] newArray(int size) { return new RegionBean[size]; }
    };
}
