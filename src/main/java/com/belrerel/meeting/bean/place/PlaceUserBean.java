/*
 * Parcelable user summary with five strings. id, name and mainPic have setters. fnum and mnum are
 * only filled from a Parcel or reflectively. All five are written and read in the same fixed
 * order.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceUserBean implements Parcelable {
    private String id;
    private String name;
    private String mainPic;
    private String fnum;
    private String mnum;

    /**
     * Leaves all fields null. A parcel written from such an instance carries five nulls and reads
     * back the same.
     */
    public PlaceUserBean() {}
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMainPic() { return mainPic; }
    public void setMainPic(String mainPic) { this.mainPic = mainPic; }
    public String getFnum() { return fnum; }
    /**
     * No setters exist for these two, so they keep whatever was unparcelled or reflectively
     * assigned.
     */
    public String getMnum() { return mnum; }
    /**
     * Reads five strings positionally: id, name, mainPic, fnum, mnum. Any new field must be added
     * at the same position in writeToParcel.
     */
    protected PlaceUserBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        mainPic = in.readString();
        fnum = in.readString();
        mnum = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mainPic);
        dest.writeString(fnum);
        dest.writeString(mnum);
    }
    /**
     * The platform looks up this static field to unparcel the type; newArray only allocates.
     */
    public static final Creator<PlaceUserBean> CREATOR = new Creator<PlaceUserBean>() {
        @Override public PlaceUserBean createFromParcel(Parcel in) { return new PlaceUserBean(in); }
        @Override public PlaceUserBean[] newArray(int size) { return new PlaceUserBean[size]; }
    };
}
