/*
 * Serializable electronic-ticket view: the meeting shown, its order lines and a receipt file.
 * Accessors read and write each field directly. The sample gives the shape of the first two parts.
 * Java serialization of the whole object requires MeetingShowVo, ETicketVo and MeetFile to be
 * Serializable.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class ETicket implements Serializable {


    /**
     * meetingShowVo : {"meetId":1,"meetingLogo":"","logoObject":"","logoUrl":"","meetingBrand":"","authorizerStatus":10,"meetingCode":"leftcode","meetingName":"连接属性","meetingTimeStart":"2019-10-10 10:00","meetingTimeEnd":"2019-10-10 12:00","meetingAddress":"青岛","isOnline":0,"liveAdress":"","meeIntroduce":"我来了。","myNearBy":false,"provinces":123,"cities":12,"createAt":100000000000,"signUpStatus":1,"followStatus":1,"followNum":1000,"photos":"photos","ticketTags":"vipyou","ticketminPrices":0,"ticketmaxPrices":10000,"ticketTagsList":["vipyou"]}
     * orderMeetingList : [{"ticketName":"门票11","lookNums":0,"makePrice":0,"prices":1}]
     */

    MeetingShowVo meetingShowVo;
    /**
     * Each entry in the sample has ticketName, lookNums, makePrice and prices.
     */
    List<ETicketVo> orderMeetingList;
    /**
     * Not in the sample, so it stays null when the source leaves it out; check for null before
     * use.
     */
    MeetFile receipt;

    public MeetFile getReceipt() {
        return receipt;
    }

    public void setReceipt(MeetFile receipt) {
        this.receipt = receipt;
    }

    public MeetingShowVo getMeetingShowVo() {
        return meetingShowVo;
    }

    public void setMeetingShowVo(MeetingShowVo meetingShowVo) {
        this.meetingShowVo = meetingShowVo;
    }

    public List<ETicketVo> getOrderMeetingList() {
        return orderMeetingList;
    }

    public void setOrderMeetingList(List<ETicketVo> orderMeetingList) {
        this.orderMeetingList = orderMeetingList;
    }
}
