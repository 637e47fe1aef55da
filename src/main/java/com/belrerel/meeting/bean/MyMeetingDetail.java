/*
 * Read-only meeting summary: auth totals, authorizer status, times, browse, share and sign sums, a
 * User object named cuser, a price range, mdId, attached files, status and theme.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MyMeetingDetail implements Serializable {
    private String authManyTotal;
    private String authTotal;
    private String authorizerStatus;
    private String beginTime;
    private String browseSum;
    private User cuser;
    private String endTime;
    /**
     * minPrice and maxPrice are strings, so ordering them needs parsing; compared as strings, "9"
     * sorts after "10".
     */
    private String maxPrice;
    private String mdId;
    private List<MeetFile> meetingFileList;
    private String minPrice;
    private String shareSum;
    private String signSum;
    /**
     * status is an int here, while the same name is a string in MeetingDetail and MeetingShow, so
     * values cannot be copied across without conversion.
     */
    private int status;
    private String theme;

    public String getAuthManyTotal() { return authManyTotal; }
    public String getAuthTotal() { return authTotal; }
    public String getAuthorizerStatus() { return authorizerStatus; }
    public String getBeginTime() { return beginTime; }
    public String getBrowseSum() { return browseSum; }
    public User getCuser() { return cuser; }
    public String getEndTime() { return endTime; }
    public String getMaxPrice() { return maxPrice; }
    public String getMdId() { return mdId; }
    public List<MeetFile> getMeetingFileList() { return meetingFileList; }
    public String getMinPrice() { return minPrice; }
    public String getShareSum() { return shareSum; }
    public String getSignSum() { return signSum; }
    public int getStatus() { return status; }
    public String getTheme() { return theme; }
}
