/*
 * Mutable holder for one list entry, with package-private String fields, one List of Strings, and
 * getters and setters that store and return values unchanged. Every other field, including counts,
 * dates and durations, is a String, so numeric or time handling must parse the text first. An
 * unset field reads back as null.
 */
package com.belrerel.meeting.bean;

import java.util.List;

/**
 * 主页面首页列表数据
 */

public class MainResponseBean {
    String dataId;
    String headIconUrl;
    String isAttention;
    /**
     * detailType and type are separate fields, and setting one does not change the other.
     */
    String detailType;
    /**
     * A String here, whereas MainDetailDataBean keeps a User object in cuser, so the two classes
     * do not share this field's type.
     */
    String user;
    /**
     * Held by reference: changing the list returned by getImgsArray changes this bean, and an
     * unset list is null rather than empty.
     */
    List<String> imgsArray;
    String type;
    String title;
    String time;
    String secondTitle;
    String briefContent;//简介
    String videoThumbImg;//视频缩略图
    String videoUrl;//视频连接
    String audioUrl;//音频链接
    /**
     * Durations are text, so sorting or summing them needs parsing, and a value that cannot be
     * parsed is still stored without complaint.
     */
    String videoDurationTime;//视频时长
    String audioDurationTime;//音频时长
    String subTitle;
    String meetingDate;
    /**
     * A String rather than an int, so a value such as "12" must be parsed before any arithmetic,
     * and non-numeric text is accepted.
     */
    String joinPersonNum;
    String meetingCity;
    String location;
    String statusTag;

    public String getStatusTag() {
        return statusTag;
    }

    public void setStatusTag(String statusTag) {
        this.statusTag = statusTag;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAudioDurationTime() {
        return audioDurationTime;
    }

    public void setAudioDurationTime(String audioDurationTime) {
        this.audioDurationTime = audioDurationTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getBriefContent() {
        return briefContent;
    }

    public void setBriefContent(String briefContent) {
        this.briefContent = briefContent;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public List<String> getImgsArray() {
        return imgsArray;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up through
     * getImgsArray.
     */
    public void setImgsArray(List<String> imgsArray) {
        this.imgsArray = imgsArray;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getJoinPersonNum() {
        return joinPersonNum;
    }

    public void setJoinPersonNum(String joinPersonNum) {
        this.joinPersonNum = joinPersonNum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMeetingCity() {
        return meetingCity;
    }

    public void setMeetingCity(String meetingCity) {
        this.meetingCity = meetingCity;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoDurationTime() {
        return videoDurationTime;
    }

    public void setVideoDurationTime(String videoDurationTime) {
        this.videoDurationTime = videoDurationTime;
    }

    public String getVideoThumbImg() {
        return videoThumbImg;
    }

    public void setVideoThumbImg(String videoThumbImg) {
        this.videoThumbImg = videoThumbImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
