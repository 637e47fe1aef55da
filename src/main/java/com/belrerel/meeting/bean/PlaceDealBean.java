/*
 * Serializable record of a meeting room deal: room id, name and picture, a publish date and a
 * transaction count. Every value is a string with a plain getter and setter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class PlaceDealBean implements Serializable {

    String meetingRoomId;
    String meetingRoomName;
    String meetingRoomPic;
    /**
     * A string, never parsed here; any date handling is up to the caller.
     */
    String publishDate;
    /**
     * Kept as a string, though it holds a count, so callers must parse it before comparing or
     * adding.
     */
    String transactionNum;

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getMeetingRoomPic() {
        return meetingRoomPic;
    }

    public void setMeetingRoomPic(String meetingRoomPic) {
        this.meetingRoomPic = meetingRoomPic;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(String transactionNum) {
        this.transactionNum = transactionNum;
    }
}
