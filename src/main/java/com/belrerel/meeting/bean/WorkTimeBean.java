/*
 * Parcelable pair of an int status and a String xdate, so an instance can be passed through an
 * Android Parcel.
 */
package com.belrerel.meeting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTimeBean implements Parcelable {
    private int status;
    private String xdate;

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

    @Override
    public int describeContents() {
        // Returning 0 signals that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, status then xdate, must match the read order in the Parcel constructor,
        // or the fields come back wrong.
        dest.writeInt(this.status);
        dest.writeString(this.xdate);
    }

    public WorkTimeBean() {
    }

    protected WorkTimeBean(Parcel in) {
        this.status = in.readInt();
        this.xdate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<WorkTimeBean> CREATOR = new Creator<WorkTimeBean>() {
        @Override
        public WorkTimeBean createFromParcel(Parcel source) {
            return new WorkTimeBean(source);
        }

        @Override
        public WorkTimeBean[] newArray(int size) {
            return new WorkTimeBean[size];
        }
    };
}
