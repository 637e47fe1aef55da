/*
 * Pairs a picture string with a type string for the carousel library's ConfigBean and can also
 * hold a ProgressView reference. Only pictures and type go into a Parcel. An instance rebuilt from
 * a Parcel therefore always has a null progressView.
 */
package com.belrerel.meeting.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.vp.carousel.viewpager.bean.ConfigBean;

public class RelBigPictureBean implements ConfigBean, Parcelable {
    private String pictures;

    private String type;

    private ProgressView progressView;

    /**
     * Returns the stored String typed as Object, the return type declared for this override.
     */
    @Override
    public Object getPictures() {
        return pictures;
    }

    public RelBigPictureBean(String pictures, String type) {
        this.pictures = pictures;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // progressView is not written, and pictures then type are read back in that same order.
        dest.writeString(this.pictures);
        dest.writeString(this.type);
    }

    /**
     * Used only by CREATOR; it leaves progressView null.
     */
    protected RelBigPictureBean(Parcel in) {
        this.pictures = in.readString();
        this.type = in.readString();
    }

    /**
     * Android uses this public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RelBigPictureBean> CREATOR = new Parcelable.Creator<RelBigPictureBean>() {
        @Override
        public RelBigPictureBean createFromParcel(Parcel source) {
            return new RelBigPictureBean(source);
        }

        @Override
        public RelBigPictureBean[] newArray(int size) {
            return new RelBigPictureBean[size];
        }
    };
}
