/*
 * Read-only meeting summary with times, id, address, cover, creator, coordinates, meeting name,
 * share image, and the user's name and picture.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingShowVo implements Serializable {
    /**
     * Times are kept as strings, so any ordering or comparison must parse them first.
     */
    private String endTime;
    private String beginTime;
    private String id;
    private String address;
    private String cover;
    private String createPerson;
    /**
     * Coordinates are primitive doubles, so an absent location reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String meetingName;
    private String shareImageUrl;
    private String userMainPic;
    private String userName;

    public String getEndTime() { return endTime; }
    public String getBeginTime() { return beginTime; }
    public String getId() { return id; }
    public String getAddress() { return address; }
    public String getCover() { return cover; }
    public String getCreatePerson() { return createPerson; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getMeetingName() { return meetingName; }
    public String getShareImageUrl() { return shareImageUrl; }
    public String getUserMainPic() { return userMainPic; }
    public String getUserName() { return userName; }
}
