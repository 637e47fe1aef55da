/*
 * Mutable holder for one detail record: 26 package-private fields, each paired with a plain getter
 * and setter that store or return the value unchanged, with no checks or conversion. Nothing is
 * computed or validated here, so a field keeps its Java default until it is assigned: null for the
 * String, Bitmap and User fields, 0 for the int fields. The fields have no access modifier, so
 * other classes in com.belrerel.meeting.bean can assign them directly without going through the
 * setters.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;

/**
 * 主页详情数据
 */

public class MainDetailDataBean {
    String dataId;
    /**
     * The class does not implement Serializable, so this Bitmap is held only in memory.
     * getLittleBitmap hands back the same instance that was stored, not a copy.
     */
    Bitmap littleBitmap;
    /**
     * An int, so it cannot hold values above Integer.MAX_VALUE, and an unset size reads as 0, the
     * same as a real zero.
     */
    int size;
    /**
     * isAttention is a String while isCollection and isLike are ints, so it has to be compared as
     * text rather than numerically.
     */
    String isAttention;
    String sourceName;
    String fileId;
    /**
     * The three URL variants are independent, and no getter falls back to another: an unset one
     * returns null even when a sibling is filled.
     */
    String fileUrl;
    String fileUrlMiddle;
    String fileUrlSmall;
    String mdId;
    String createTime;
    String createUser;
    int belong;
    int fileType;
    int clickNum;
    String fromMeeting;
    String theme;
    int recommendType;
    String content;
    String address;
    /**
     * Holds a User object while createUser holds a String; the two are set separately, and nothing
     * here keeps them consistent.
     */
    User cuser;
    /**
     * isCollection, likeNum and isLike are independent ints, so setting isLike does not change
     * likeNum; a toggle has to update both explicitly.
     */
    int isCollection;
    int likeNum;
    int isLike;
    String shareTime;
    String shareImageUrl;

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public Bitmap getLittleBitmap() {
        return littleBitmap;
    }

    public void setLittleBitmap(Bitmap littleBitmap) {
        // Replaces the stored reference without copying or recycling the previous Bitmap, which
        // stays alive while anything else still references it.
        this.littleBitmap = littleBitmap;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrlMiddle() {
        return fileUrlMiddle;
    }

    public void setFileUrlMiddle(String fileUrlMiddle) {
        this.fileUrlMiddle = fileUrlMiddle;
    }

    public String getFileUrlSmall() {
        return fileUrlSmall;
    }

    public void setFileUrlSmall(String fileUrlSmall) {
        this.fileUrlSmall = fileUrlSmall;
    }

    public String getMdId() {
        return mdId;
    }

    public void setMdId(String mdId) {
        this.mdId = mdId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getFromMeeting() {
        return fromMeeting;
    }

    public void setFromMeeting(String fromMeeting) {
        this.fromMeeting = fromMeeting;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public User getCuser() {
        return cuser;
    }

    public void setCuser(User cuser) {
        this.cuser = cuser;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
