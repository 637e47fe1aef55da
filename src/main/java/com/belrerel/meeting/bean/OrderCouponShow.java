/*
 * Holds one order row: ticket name and price, order and pid ids, the buyer's mobile, name,
 * company, e-mail and position, creation time, days, refund and join flags, pay and ticket types,
 * show and status. The buyer contact fields, ticketName and joinType have setters; the rest are
 * read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class OrderCouponShow implements Serializable {
    private String ticketName;
    private String orderId;
    private String userMobile;
    private String userName;
    private String company;
    private String createTime;
    /**
     * days, isRefund, joinType, show and status are ints that read 0 when absent, so 0 also stands
     * for no value.
     */
    private int days;
    private String email;
    private int isRefund;
    private int joinType;
    /**
     * payType and ticketType are strings here, unlike the int type in MeetingTicket.
     */
    private String payType;
    private String pid;
    private String position;
    private int show;
    private int status;
    /**
     * ticketPrice is a string, so sums or comparisons require parsing it first.
     */
    private String ticketPrice;
    private String ticketType;

    public String getTicketName() { return ticketName; }
    public void setTicketName(String ticketName) { this.ticketName = ticketName; }
    public String getOrderId() { return orderId; }
    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getCreateTime() { return createTime; }
    public int getDays() { return days; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getIsRefund() { return isRefund; }
    public int getJoinType() { return joinType; }
    public void setJoinType(int joinType) { this.joinType = joinType; }
    public String getPayType() { return payType; }
    public String getPid() { return pid; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public int getShow() { return show; }
    public int getStatus() { return status; }
    public String getTicketPrice() { return ticketPrice; }
    public String getTicketType() { return ticketType; }
}
