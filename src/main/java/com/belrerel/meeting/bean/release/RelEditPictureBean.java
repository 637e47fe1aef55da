/*
 * Keeps the state of a media edit: a type string, a list of RePlaceFileBean, a list of LocalMedia
 * for preview, an int counter and a boolean flag. The object moves through a Parcel in the order
 * type, pictures, localMedias, initNum, flag. Both lists use the typed-list methods, which rely on
 * each element class's CREATOR, so the reads must mirror the writes exactly.
 */
package com.belrerel.meeting.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class RelEditPictureBean implements Parcelable {
    /**
     * 是图片还视频
     */
    private String type;
    /**
     * 图 或者视频
     */
    private ArrayList<RePlaceFileBean> pictures;
    /**
     * 预览用
     */
    private List<LocalMedia> localMedias;

    /**
     * Starts at 0 under both constructors and is parceled as a plain int.
     */
    private int initNum = 0; //初始化状态

    /**
     * 是否上传视频
     */
    private boolean isLoadVdo = false;

    /**
     * Leaves type, pictures and localMedias null.
     */
    public RelEditPictureBean() {

    }

    protected RelEditPictureBean(Parcel in) {
        this.type = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // comes back as null.
        this.pictures = in.createTypedArrayList(RePlaceFileBean.CREATOR);
        this.localMedias = in.createTypedArrayList(LocalMedia.CREATOR);
        this.initNum = in.readInt();
        // The boolean travels as one byte: the writer uses 1 or 0, and any non-zero byte reads as
        // true.
        this.isLoadVdo = in.readByte() != 0;
    }

    public static final Creator<RelEditPictureBean> CREATOR = new Creator<RelEditPictureBean>() {
        @Override
        public RelEditPictureBean createFromParcel(Parcel in) {
            return new RelEditPictureBean(in);
        }

        @Override
        public RelEditPictureBean[] newArray(int size) {
            return new RelEditPictureBean[size];
        }
    };

    /**
     * Stores the caller's list object itself, so later changes to it show here. localMedias stays
     * null until setLocalMedias is called.
     */
    public RelEditPictureBean(String type, ArrayList<RePlaceFileBean> pictures) {
        this.type = type;
        this.pictures = pictures;
    }

    public List<LocalMedia> getLocalMedias() {
        return localMedias;
    }

    public void setLocalMedias(List<LocalMedia> localMedias) {
        this.localMedias = localMedias;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<RePlaceFileBean> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<RePlaceFileBean> pictures) {
        this.pictures = pictures;
    }

    public int getInitNum() {
        return initNum;
    }


    public boolean isLoadVdo() {
        return isLoadVdo;
    }

    public void setLoadVdo(boolean loadVdo) {
        isLoadVdo = loadVdo;
    }

    public void setInitNum(int initNum) {
        this.initNum = initNum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // Each typed list must be read back with the matching CREATOR, in this same position.
        dest.writeTypedList(this.pictures);
        dest.writeTypedList(this.localMedias);
        dest.writeInt(this.initNum);
        dest.writeByte(this.isLoadVdo ? (byte) 1 : (byte) 0);
    }
}
