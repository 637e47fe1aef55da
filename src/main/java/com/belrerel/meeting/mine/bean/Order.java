/*
 * Holds one meeting booking order as eleven String fields, all filled by a single constructor and
 * read or replaced through plain getters and setters. Implementing Serializable lets Java
 * serialization write the whole object at once, which works because every field is a String.
 */
package com.belrerel.meeting.mine.bean;

import java.io.Serializable;

//订单
public class Order implements Serializable{
    /**
     * Fields have no access modifier, so code in the same package can read or write them directly
     * without going through the setters.
     */
    String id;
    String usetime;
    String whobook;
    String money;
    String confirmStatus;
    String payStatus;
    String status;
    String meeting;
    String meetingFirDes;
    String meetingSecDes;
    String telephone;

    /**
     * Parameter order differs from field order (meeting and its two descriptions come right after
     * id, and telephone comes before money). Because every parameter is a String, swapped
     * arguments still compile and silently land in the wrong field.
     */
    public Order(String id, String meeting,String meetingFirDes, String meetingSecDes,String usetime, String whobook, String telephone, String money, String confirmStatus, String payStatus, String status) {
        this.id = id;
        this.meeting = meeting;
        this.meetingFirDes = meetingFirDes;
        this.meetingSecDes = meetingSecDes;
        this.usetime = usetime;
        this.whobook = whobook;
        this.telephone = telephone;
        this.money = money;
        this.confirmStatus = confirmStatus;
        this.payStatus = payStatus;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getWhobook() {
        return whobook;
    }

    public void setWhobook(String whobook) {
        this.whobook = whobook;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMeeting() {
        return meeting;
    }

    public void setMeeting(String meeting) {
        this.meeting = meeting;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMeetingFirDes() {
        return meetingFirDes;
    }

    public void setMeetingFirDes(String meetingFirDes) {
        this.meetingFirDes = meetingFirDes;
    }

    public String getMeetingSecDes() {
        return meetingSecDes;
    }

    public void setMeetingSecDes(String meetingSecDes) {
        this.meetingSecDes = meetingSecDes;
    }
}
