/*
 * Serializable view of one place order: room name, date text, order number, buyer name, total
 * amount and two cover picture sizes. All are strings with plain getters and setters.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class PlaceOrderBean implements Serializable {
    String roomName;
    /**
     * Date text kept as a string; this class neither parses nor formats it.
     */
    String xdateContent;


    /**
     * Both the order number and the buyer name are strings, set and read without checks.
     */
    String orderNumber;
    String buyerName;

    public String getMeetingPicMiddle() {
        return meetingPicMiddle;
    }

    public void setMeetingPicMiddle(String meetingPicMiddle) {
        this.meetingPicMiddle = meetingPicMiddle;
    }

    public String getMeetingPicSmall() {
        return meetingPicSmall;
    }

    public void setMeetingPicSmall(String meetingPicSmall) {
        this.meetingPicSmall = meetingPicSmall;
    }

    String meetingPicMiddle;//会议封面中图
    String meetingPicSmall;//会议封面小图

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getXdateContent() {
        return xdateContent;
    }

    public void setXdateContent(String xdateContent) {
        this.xdateContent = xdateContent;
    }

    /**
     * An amount stored as a string, so sums or comparisons need parsing first.
     */
    String totalMoney;
}
