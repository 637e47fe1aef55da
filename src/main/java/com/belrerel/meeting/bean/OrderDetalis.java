/*
 * Serializable order summary: a person count, money values, and the related OrderMeeting,
 * MeetingShow and MeetingTicket objects. Every member is a plain field with a getter and setter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class OrderDetalis implements Serializable
{
    int personNum;
    /**
     * These three money values are strings, so this class does no arithmetic on them; any parsing
     * or formatting happens in callers.
     */
    String serviceMoney;
    String totalMoney;
    String serviceMoneyDetail;

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getServiceMoneyDetail() {
        return serviceMoneyDetail;
    }

    public void setServiceMoneyDetail(String serviceMoneyDetail) {
        this.serviceMoneyDetail = serviceMoneyDetail;
    }

    public OrderMeeting getOrderMeeting() {
        return orderMeeting;
    }

    public void setOrderMeeting(OrderMeeting orderMeeting) {
        this.orderMeeting = orderMeeting;
    }

    public MeetingShow getMeetingShow() {
        return meetingShow;
    }

    public void setMeetingShow(MeetingShow meetingShow) {
        this.meetingShow = meetingShow;
    }

    /**
     * The accessor names use meTicket, matching the field name rather than the MeetingTicket type
     * name.
     */
    public MeetingTicket getMeTicket() {
        return meTicket;
    }

    public void setMeTicket(MeetingTicket meTicket) {
        this.meTicket = meTicket;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    /**
     * The only numeric amount here; its setter does not touch totalMoney or serviceMoney, so the
     * values can differ.
     */
    double sumMoney;

    OrderMeeting orderMeeting;
    MeetingShow meetingShow;

    /**
     * Null until setMeTicket is called, like the other object fields.
     */
    MeetingTicket meTicket;

}
