/*
 * Parcelable record of a date string, a status and an isHand flag, so it can be passed between
 * Android components in a Bundle or Intent.
 */
package com.belrerel.meeting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRoomDate implements Parcelable {
    int status;
    String xdate;
    int isHand;
    public int getIsHand() {
        return isHand;
    }

    public void setIsHand(int isHand) {
        this.isHand = isHand;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(xdate);
        dest.writeInt(isHand);
    }

    public OrderRoomDate() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a field added to one method must be
     * added to the other at the same position.
     */
    protected OrderRoomDate(Parcel in) {
        status = in.readInt();
        xdate = in.readString();
        isHand = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are in the parcel.
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getXdate() {
        return xdate;
    }

    public void setXdate(String xdate) {
        this.xdate = xdate;
    }

    public static Creator<OrderRoomDate> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<OrderRoomDate> CREATOR=new Creator<OrderRoomDate>() {
        @Override
        public OrderRoomDate createFromParcel(Parcel in) {
            return new OrderRoomDate(in);
        }

        @Override
        public OrderRoomDate[] newArray(int size) {
            return new OrderRoomDate[size];
        }
    };


}
