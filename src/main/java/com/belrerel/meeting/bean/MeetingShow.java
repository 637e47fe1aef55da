/*
 * Holds one meeting entry: place, theme, times, status and tags, plus counters for browses, signs
 * and sales, several int flags, coordinates, embedded history and sign-up lists, and a drafts
 * object. Nearly every field is getter-only, so in the shown code those values keep their Java
 * defaults unless deserialization or reflection fills them. Only index, ticketName and select have
 * setters, so they are the only fields a caller can change on a live instance.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingShow implements Serializable {
    private String address;
    private String theme;
    private String id;
    private String status;
    private String beginTime;
    private List<MeetFile> meetingFileList;
    private String statusTag;
    private List<String> allTags;
    private String isAuth;
    private String rightTag;
    private String endTime;
    /**
     * relatedMe, psType and auditStatus are ints that read 0 when absent, so 0 also stands for no
     * value.
     */
    private int relatedMe;
    private List<String> industryTags;
    /**
     * totalBrowseNums and todayBrowseNums are ints, while guestNums, parterNums, saleRate and
     * signRate are strings, so only the former can be used in arithmetic without parsing.
     */
    private int totalBrowseNums;
    private String cover;
    private int psType;
    private String createTime;
    private int auditStatus;
    private String authorizerStatus;
    private String authorizerStatusPlus;
    private String contactNum;
    /**
     * A nested MeetAllResponse object; null unless supplied.
     */
    private MeetAllResponse draftsVo;
    private String guestNums;
    /**
     * A string that setIndex can overwrite; nothing here checks its format.
     */
    private String index;
    /**
     * isSchedules and the three isSet fields are ints, not booleans, so callers compare them to
     * numbers; like every int here they read 0 when the source gave no value.
     */
    private int isSchedules;
    private int isSetCheckTicket;
    private int isSetCompany;
    private int isSetMeeting;
    /**
     * Unlike in MeetingDetail, these coordinates are doubles, so an absent location reads 0.0, 0.0
     * instead of null.
     */
    private double latitude;
    private double longitude;
    private String mainPic;
    /**
     * Both embedded lists are returned by reference and are null, not empty, when absent.
     */
    private List<MeetHistory> meetHistories;
    private List<MeetSign> meetSignPeople;
    private String msg;
    private String parterNums;
    private String saleRate;
    private int signCount;
    private int signNum;
    private String signRate;
    private String ticketName;
    private int todayBrowseNums;
    private List<String> typeTags;
    private String userName;
    /**
     * Defaults to false; setSelect toggles it, and because it is not transient it is kept when the
     * object is serialized.
     */
    private boolean select;

    public String getAddress() { return address; }
    public String getTheme() { return theme; }
    public String getId() { return id; }
    public String getStatus() { return status; }
    public String getBeginTime() { return beginTime; }
    public List<MeetFile> getMeetingFileList() { return meetingFileList; }
    public String getStatusTag() { return statusTag; }
    public List<String> getAllTags() { return allTags; }
    public String getIsAuth() { return isAuth; }
    public String getRightTag() { return rightTag; }
    public String getEndTime() { return endTime; }
    public int getRelatedMe() { return relatedMe; }
    public List<String> getIndustryTags() { return industryTags; }
    public int getTotalBrowseNums() { return totalBrowseNums; }
    public String getCover() { return cover; }
    public int getPsType() { return psType; }
    public String getCreateTime() { return createTime; }
    public int getAuditStatus() { return auditStatus; }
    public String getAuthorizerStatus() { return authorizerStatus; }
    public String getAuthorizerStatusPlus() { return authorizerStatusPlus; }
    public String getContactNum() { return contactNum; }
    public MeetAllResponse getDraftsVo() { return draftsVo; }
    public String getGuestNums() { return guestNums; }
    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
    public int getIsSchedules() { return isSchedules; }
    public int getIsSetCheckTicket() { return isSetCheckTicket; }
    public int getIsSetCompany() { return isSetCompany; }
    public int getIsSetMeeting() { return isSetMeeting; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getMainPic() { return mainPic; }
    public List<MeetHistory> getMeetHistories() { return meetHistories; }
    public List<MeetSign> getMeetSignPeople() { return meetSignPeople; }
    public String getMsg() { return msg; }
    public String getParterNums() { return parterNums; }
    public String getSaleRate() { return saleRate; }
    public int getSignCount() { return signCount; }
    public int getSignNum() { return signNum; }
    public String getSignRate() { return signRate; }
    public String getTicketName() { return ticketName; }
    public void setTicketName(String ticketName) { this.ticketName = ticketName; }
    public int getTodayBrowseNums() { return todayBrowseNums; }
    public List<String> getTypeTags() { return typeTags; }
    public String getUserName() { return userName; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
