/*
 * Holds one ticket's settings: type, price, name, refund flag, owning meeting id, remarks, a day
 * count, start and end times with a time type, authority and limit values, a joined list and a
 * quantity. Every field except id has a setter, so callers build or edit tickets in place. id has
 * only a getter, so it stays null unless deserialization or reflection fills it.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingTicket implements Serializable {
    private int type;
    /**
     * A double, so prices are held in binary floating point; for example, adding 0.1 and 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private double price;
    private String name;
    private String id;
    private int isRefund;
    private String meetingdetailsId;
    private String remarks;
    private int days;
    private String timeEnd;
    private String timeStart;
    private int timeType;
    /**
     * A plain boolean that defaults to false and is saved with the object, since it is not
     * transient.
     */
    private boolean fromEdit;
    private int authority;
    private int limitEnd;
    /**
     * The setter and getter pass the list reference through unchanged, so null stays null.
     */
    private List<MeetingTicketJoin> meetingTicketJoinList;
    private int num;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getId() { return id; }
    public int getIsRefund() { return isRefund; }
    public void setIsRefund(int isRefund) { this.isRefund = isRefund; }
    public String getMeetingdetailsId() { return meetingdetailsId; }
    public void setMeetingdetailsId(String meetingdetailsId) { this.meetingdetailsId = meetingdetailsId; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public String getTimeEnd() { return timeEnd; }
    public void setTimeEnd(String timeEnd) { this.timeEnd = timeEnd; }
    public String getTimeStart() { return timeStart; }
    public void setTimeStart(String timeStart) { this.timeStart = timeStart; }
    public int getTimeType() { return timeType; }
    public void setTimeType(int timeType) { this.timeType = timeType; }
    public boolean isFromEdit() { return fromEdit; }
    public void setFromEdit(boolean fromEdit) { this.fromEdit = fromEdit; }
    public int getAuthority() { return authority; }
    public void setAuthority(int authority) { this.authority = authority; }
    public int getLimitEnd() { return limitEnd; }
    public void setLimitEnd(int limitEnd) { this.limitEnd = limitEnd; }
    public List<MeetingTicketJoin> getMeetingTicketJoinList() { return meetingTicketJoinList; }
    public void setMeetingTicketJoinList(List<MeetingTicketJoin> meetingTicketJoinList) { this.meetingTicketJoinList = meetingTicketJoinList; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
