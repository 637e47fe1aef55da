/*
 * Carries the strings re and orderNumber and passes them through a Parcel, writing and reading
 * them in that same order.
 */
package com.belrerel.meeting.bean.meetRoom;

import android.os.Parcel;
import android.os.Parcelable;

public class MtRmOrderSuccessBean implements Parcelable {

    /**
     * re : string
     * orderNumber : string
     */

    private String re;
    private String orderNumber;

    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // re must stay ahead of orderNumber here and in the Parcel constructor, or the two values
        // swap on the receiving side.
        dest.writeString(this.re);
        dest.writeString(this.orderNumber);
    }

    public MtRmOrderSuccessBean() {
    }

    protected MtRmOrderSuccessBean(Parcel in) {
        this.re = in.readString();
        this.orderNumber = in.readString();
    }

    /**
     * Static creator that Android finds by name; it rebuilds an instance through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<MtRmOrderSuccessBean> CREATOR = new Parcelable.Creator<MtRmOrderSuccessBean>() {
        @Override
        public MtRmOrderSuccessBean createFromParcel(Parcel source) {
            return new MtRmOrderSuccessBean(source);
        }

        @Override
        public MtRmOrderSuccessBean[] newArray(int size) {
            return new MtRmOrderSuccessBean[size];
        }
    };
}
