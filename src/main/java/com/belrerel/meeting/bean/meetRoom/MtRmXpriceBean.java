/*
 * Holds one set of all-day and half-day prices for a room id and an xdate string, all kept as
 * strings. MeetRoomBean keeps a list of these in roomXprice and parcels it with
 * writeList/readList, so each element is rebuilt through this class's CREATOR. Writing and reading
 * follow the order priceAllday, priceHalfday, roomId, xdate.
 */
package com.belrerel.meeting.bean.meetRoom;

import android.os.Parcel;
import android.os.Parcelable;

public class MtRmXpriceBean implements Parcelable {

    private String priceAllday;
    private String priceHalfday;
    private String roomId;
    private String xdate;

    public String getPriceAllday() {
        return priceAllday;
    }

    public void setPriceAllday(String priceAllday) {
        this.priceAllday = priceAllday;
    }

    public String getPriceHalfday() {
        return priceHalfday;
    }

    public void setPriceHalfday(String priceHalfday) {
        this.priceHalfday = priceHalfday;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getXdate() {
        return xdate;
    }

    public void setXdate(String xdate) {
        this.xdate = xdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written positionally; the constructor below must read them in this
        // exact order or values land in the wrong fields.
        dest.writeString(this.priceAllday);
        dest.writeString(this.priceHalfday);
        dest.writeString(this.roomId);
        dest.writeString(this.xdate);
    }

    public MtRmXpriceBean() {
    }

    /**
     * Reads in the same order as writeToParcel; a string written as null reads back as null.
     */
    protected MtRmXpriceBean(Parcel in) {
        this.priceAllday = in.readString();
        this.priceHalfday = in.readString();
        this.roomId = in.readString();
        this.xdate = in.readString();
    }

    /**
     * When MeetRoomBean's readList rebuilds the list, Android locates this field through the class
     * loader it is given and uses it to recreate each element.
     */
    public static final Parcelable.Creator<MtRmXpriceBean> CREATOR = new Parcelable.Creator<MtRmXpriceBean>() {
        @Override
        public MtRmXpriceBean createFromParcel(Parcel source) {
            return new MtRmXpriceBean(source);
        }

        @Override
        public MtRmXpriceBean[] newArray(int size) {
            return new MtRmXpriceBean[size];
        }
    };
}
