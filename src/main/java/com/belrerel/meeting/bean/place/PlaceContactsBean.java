/*
 * Parcelable contact with id, name, phone and titleName strings. The id is fixed at construction,
 * and the other three can be set afterwards. Parcel writing and reading follow the same order, id,
 * name, phone, titleName, so any new field must go in at the same spot in both.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceContactsBean implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String titleName;

    public PlaceContactsBean() {}
    /**
     * Only id is set. The no-argument constructor leaves id null, with no setter to fill it later.
     */
    public PlaceContactsBean(String id) { this.id = id; }
    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getTitleName() { return titleName; }
    public void setTitleName(String titleName) { this.titleName = titleName; }
    /**
     * Order must match writeToParcel exactly, because a Parcel has no field names. A mismatch
     * shifts every later string into the wrong field.
     */
    protected PlaceContactsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        titleName = in.readString();
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(titleName);
    }
    /**
     * Used by Parcel typed-list calls, for example when an ArrayList of these is written and read
     * back.
     */
    public static final Creator<PlaceContactsBean> CREATOR = new Creator<PlaceContactsBean>() {
        @Override public PlaceContactsBean createFromParcel(Parcel in) { return new PlaceContactsBean(in); }
        @Override public PlaceContactsBean[] newArray(int size) { return new PlaceContactsBean[size]; }
    };
}
