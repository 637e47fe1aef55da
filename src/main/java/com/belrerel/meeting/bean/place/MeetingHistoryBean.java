/*
 * Parcelable id and name pair. It can be built empty, from an id alone, or from a Parcel. The
 * Parcel constructor must read the fields in the same order writeToParcel writes them: id, then
 * name.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingHistoryBean implements Parcelable {
    private String id;
    private String name;

    public MeetingHistoryBean() {}
    /**
     * Sets only the id. name stays null until setName, and is then written to the Parcel as null.
     */
    public MeetingHistoryBean(String id) { this.id = id; }
    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * Reads positionally. Swapping these two reads would put the name into id and the id into
     * name.
     */
    protected MeetingHistoryBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
    /**
     * The platform looks up this static field to unparcel the type; newArray returns an array of
     * nulls.
     */
    public static final Creator<MeetingHistoryBean> CREATOR = new Creator<MeetingHistoryBean>() {
        @Override public MeetingHistoryBean createFromParcel(Parcel in) { return new MeetingHistoryBean(in); }
        @Override public MeetingHistoryBean[] newArray(int size) { return new MeetingHistoryBean[size]; }
    };
}
