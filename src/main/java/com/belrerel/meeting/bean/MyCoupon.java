/*
 * Carries one coupon entry: meeting details, order id, payment and price, sign and ticket numbers,
 * status, and the owner's name and picture. Only comment can be changed after creation, through
 * setComment.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MyCoupon implements Serializable {
    private String address;
    private String beginTime;
    private String cover;
    private String endTime;
    private String mdId;
    private String meetingName;
    private String orderId;
    /**
     * payMoney is a string while price is a double, so comparing the two requires parsing payMoney
     * first.
     */
    private String payMoney;
    private double price;
    /**
     * show and status are ints that read 0 when absent.
     */
    private int show;
    private String signNum;
    private int status;
    private String ticketName;
    private String ticketNum;
    private String userMainPic;
    private String userName;
    /**
     * Defaults to false; setComment is the only way the shown code changes any field.
     */
    private boolean comment;

    public String getAddress() { return address; }
    public String getBeginTime() { return beginTime; }
    public String getCover() { return cover; }
    public String getEndTime() { return endTime; }
    public String getMdId() { return mdId; }
    public String getMeetingName() { return meetingName; }
    public String getOrderId() { return orderId; }
    public String getPayMoney() { return payMoney; }
    public double getPrice() { return price; }
    public int getShow() { return show; }
    public String getSignNum() { return signNum; }
    public int getStatus() { return status; }
    public String getTicketName() { return ticketName; }
    public String getTicketNum() { return ticketNum; }
    public String getUserMainPic() { return userMainPic; }
    public String getUserName() { return userName; }
    public boolean isComment() { return comment; }
    public void setComment(boolean comment) { this.comment = comment; }
}
