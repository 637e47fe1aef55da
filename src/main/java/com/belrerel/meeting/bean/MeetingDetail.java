/*
 * Holds one meeting's full record: times, theme, address, company and role fields, coordinates,
 * contact e-mail, tags and an attached file list. The first fourteen fields have both getters and
 * setters, so callers can build or edit an instance. Status, createPerson, the three tag lists and
 * statusTag have getters only, so in the shown code they keep their Java defaults unless
 * deserialization or reflection fills them.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingDetail implements Serializable {
    private String beginTime;
    private String id;
    /**
     * The getter and setter pass this list reference straight through, so changes a caller makes
     * to the returned list also change this object.
     */
    private List<MeetFile> meetingFileList;
    private String theme;
    private String address;
    private String endTime;
    private String companyName;
    private String companyRole;
    private String companyRoleName;
    /**
     * An int that reads 0 when never set; it is the only numeric field here.
     */
    private int changeAddressState;
    private String shareImageUrl;
    private String email;
    /**
     * Latitude and longitude are strings, so callers must parse them before doing arithmetic, and
     * an absent value is null rather than 0.
     */
    private String latitude;
    private String longitude;
    private String status;
    /**
     * Tag lists start as null, not empty, when no value is supplied, so check for null before
     * iterating.
     */
    private List<String> allTags;
    private String createPerson;
    private List<String> industryTags;
    private String statusTag;
    private List<String> typeTags;

    public String getBeginTime() { return beginTime; }
    public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public List<MeetFile> getMeetingFileList() { return meetingFileList; }
    public void setMeetingFileList(List<MeetFile> meetingFileList) { this.meetingFileList = meetingFileList; }
    public String getTheme() { return theme; }
    public void setTheme(String theme) { this.theme = theme; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyRole() { return companyRole; }
    public void setCompanyRole(String companyRole) { this.companyRole = companyRole; }
    public String getCompanyRoleName() { return companyRoleName; }
    public void setCompanyRoleName(String companyRoleName) { this.companyRoleName = companyRoleName; }
    public int getChangeAddressState() { return changeAddressState; }
    public void setChangeAddressState(int changeAddressState) { this.changeAddressState = changeAddressState; }
    public String getShareImageUrl() { return shareImageUrl; }
    public void setShareImageUrl(String shareImageUrl) { this.shareImageUrl = shareImageUrl; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getStatus() { return status; }
    public List<String> getAllTags() { return allTags; }
    public String getCreatePerson() { return createPerson; }
    public List<String> getIndustryTags() { return industryTags; }
    public String getStatusTag() { return statusTag; }
    public List<String> getTypeTags() { return typeTags; }
}
