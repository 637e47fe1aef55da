/*
 * Parcelable item with id and name fixed at construction, plus an int isXuan that callers change
 * through its setter. BizPacketBean stores lists of these and rebuilds them through CREATOR. The
 * write and read order, two strings then one int, must stay aligned.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceEnvirGroupBean implements Parcelable {
    private String id;
    private String name;
    /**
     * Defaults to 0 for newly built items. Values are kept exactly as set, with no range check.
     */
    private int isXuan;

    public PlaceEnvirGroupBean(String id, String name) { this.id = id; this.name = name; }
    public String getId() { return id; }
    public String getName() { return name; }
    public int getIsXuan() { return isXuan; }
    public void setIsXuan(int isXuan) { this.isXuan = isXuan; }
    /**
     * Reads two strings and then one int, mirroring writeToParcel. Reading the int first would
     * misread the whole entry.
     */
    protected PlaceEnvirGroupBean(Parcel in) {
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
     * Referenced by BizPacketBean when it rebuilds its placeEnvir and roomEquip lists.
     */
    public static final Creator<PlaceEnvirGroupBean> CREATOR = new Creator<PlaceEnvirGroupBean>() {
        @Override public PlaceEnvirGroupBean createFromParcel(Parcel in) { return new PlaceEnvirGroupBean(in); }
        @Override public PlaceEnvirGroupBean[] newArray(int size) { return new PlaceEnvirGroupBean[size]; }
    };
}
