/*
 * Describes one picture, given either as a direct pictures string or as a storage objectKey with
 * bucket, region and group. It is exposed to the carousel through ConfigBean and can travel as a
 * Parcelable or be Java-serialized. getPictures chooses what to display and prefers pictures over
 * objectKey. The parcel constructor reads ten strings and one int in the same order writeToParcel
 * writes them, and CREATOR calls that constructor.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.vp.carousel.viewpager.bean.ConfigBean;

import java.io.Serializable;

/**
 * 场地图片的bean
 */

public class RePlaceFileBean implements ConfigBean,Parcelable,Serializable {
    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 3105484718397412892L;
    private String pictures;
    private String id;
    private String belong;
    /**
     * Each constructor here starts with the Urls.OSSBUCKET default. The parcel constructor then
     * overwrites it with the parceled value, even when that value is null.
     */
    private String bucketName=Urls.OSSBUCKET;
    private String group;
    private String fileType;
    private String objectKey;
    private String preid;
    private String region;
    private String type;
    /**
     * transient keeps the view out of Java serialization, and writeToParcel skips it too. A copy
     * made either way has no progressView.
     */
    private transient ProgressView progressView;
    /**
     * Package-private, defaults to 0, and is the last value in the parcel.
     */
    int cover;

    /**
     * Package-private. writeToParcel does not write these two, so an object rebuilt from a parcel
     * has both null. Java serialization does keep them.
     */
    String objectKeyMiddle,objectKeySmall;//web图片

    public RePlaceFileBean(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later read.
     */
    protected RePlaceFileBean(Parcel in) {
        pictures = in.readString();
        id = in.readString();
        belong = in.readString();
        bucketName = in.readString();
        group = in.readString();
        fileType = in.readString();
        objectKey = in.readString();
        preid = in.readString();
        region = in.readString();
        type = in.readString();
        cover = in.readInt();
    }

    public static final Creator<RePlaceFileBean> CREATOR = new Creator<RePlaceFileBean>() {
        @Override
        public RePlaceFileBean createFromParcel(Parcel in) {
            return new RePlaceFileBean(in);
        }

        @Override
        public RePlaceFileBean[] newArray(int size) {
            return new RePlaceFileBean[size];
        }
    };

    public String getObjectKeyMiddle() {
        return objectKeyMiddle;
    }

    public void setObjectKeyMiddle(String objectKeyMiddle) {
        this.objectKeyMiddle = objectKeyMiddle;
    }

    public String getObjectKeySmall() {
        return objectKeySmall;
    }

    public void setObjectKeySmall(String objectKeySmall) {
        this.objectKeySmall = objectKeySmall;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public static Creator<RePlaceFileBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * bucketName still gets its default. Every other field stays null and cover stays 0.
     */
    public RePlaceFileBean(String pictures, String type){
        this.pictures = pictures;
        this.type = type;
    }

    public RePlaceFileBean(String pictures, String belong, String fileType, String type, String preid) {
        this.pictures = pictures;
        this.belong = belong;
        this.fileType = fileType;
        this.type = type;
        this.preid = preid;
    }

    public String getBelong() {
        return belong;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getPreid() {
        return preid;
    }

    public void setPreid(String preid) {
        this.preid = preid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Returns the raw pictures field, which may be null or empty, unlike getPictures below.
     */
    public String getPicture() {
        return pictures;
    }

    @Override
    public Object getPictures() {
        // Checks pictures first, then objectKey, then falls back to an empty string.
        // TextUtils.isEmpty treats null and empty the same. For example, pictures null and
        // objectKey "a.jpg" gives "a.jpg". With both null the result is "", so this never returns
        // null.
        return !TextUtils.isEmpty(this.pictures) ? this.pictures : !TextUtils.isEmpty(this.objectKey) ? this.objectKey : "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten strings and then cover. The Parcel constructor reads this exact sequence
        // back.
        dest.writeString(pictures);
        dest.writeString(id);
        dest.writeString(belong);
        dest.writeString(bucketName);
        dest.writeString(group);
        dest.writeString(fileType);
        dest.writeString(objectKey);
        dest.writeString(preid);
        dest.writeString(region);
        dest.writeString(type);
        dest.writeInt(cover);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
