/*
 * Parcelable group with an id, a name and two lists of PlaceEnvirGroupBean, placeEnvir and
 * roomEquip. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order: id, name, placeEnvir, roomEquip. Adding a field means
 * adding it at the same position in both methods.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BizPacketBean implements Parcelable {
    private String id;
    private String name;
    private List<PlaceEnvirGroupBean> placeEnvir;
    private List<PlaceEnvirGroupBean> roomEquip;

    /**
     * Leaves both lists null until their setters run. Writing such an instance still works,
     * because writeTypedList accepts null.
     */
    public BizPacketBean(String id, String name) { this.id = id; this.name = name; }
    public String getId() { return id; }
    public String getName() { return name; }
    public List<PlaceEnvirGroupBean> getPlaceEnvir() { return placeEnvir; }
    public void setPlaceEnvir(List<PlaceEnvirGroupBean> placeEnvir) { this.placeEnvir = placeEnvir; }
    public List<PlaceEnvirGroupBean> getRoomEquip() { return roomEquip; }
    public void setRoomEquip(List<PlaceEnvirGroupBean> roomEquip) { this.roomEquip = roomEquip; }
    /**
     * createTypedArrayList rebuilds each list through PlaceEnvirGroupBean.CREATOR. A list written
     * as null comes back null, not empty.
     */
    protected BizPacketBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        placeEnvir = in.createTypedArrayList(PlaceEnvirGroupBean.CREATOR);
        roomEquip = in.createTypedArrayList(PlaceEnvirGroupBean.CREATOR);
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(placeEnvir);
        dest.writeTypedList(roomEquip);
    }
    /**
     * The platform looks up this public static CREATOR field to unparcel the type. newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<BizPacketBean> CREATOR = new Creator<BizPacketBean>() {
        @Override public BizPacketBean createFromParcel(Parcel in) { return new BizPacketBean(in); }
        @Override public BizPacketBean[] newArray(int size) { return new BizPacketBean[size]; }
    };
}
