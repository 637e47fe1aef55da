/*
 * Represents one attendee row in a join list: person name and mobile, creator, ticket type id and
 * name, join time and ids, plus three booleans for checked, selected and enabled state. Equality
 * and hashing use only personMobile, so two rows with the same mobile count as the same attendee
 * in sets and maps, whatever their other fields hold.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

/**
 * 参会人列表
 */
public class MeetingTicketJoin implements Serializable{

    // 序号暂时没用，就是前端展示的
    int serial;
    /**
     * 申请邀请id
     */
    String id;
    String meetingdetailsId;

    /**
     * 邀请人姓名
     */
    String personName;

    /**
     * 手机
     */
    String personMobile;
    /**
     * 创建者id
     */
    String createPerson;

    /**
     * isChecked and isSelect start false, while isEnable starts true, so a newly built row is
     * enabled but neither checked nor selected.
     */
    private boolean isChecked;
    /**
     * 门票id，如果是邀请来的，它就有这个值
     */
    String metickettypeId;

    /**
     * 门票名称
     */
    String ticketName;
    /**
     * 加入时间
     */
    String createTime;

    boolean isSelect;

    boolean isEnable = true;

    /**
     * Fills name, mobile, creator and the display serial; the id, ticket and time fields stay null
     * until their setters run.
     */
    public MeetingTicketJoin(int serial, String personName, String personMobile, String createPerson){
        this.serial = serial ;
        this.personName = personName;
        this.personMobile = personMobile;
        this.createPerson = createPerson;
    }

    /**
     * With this constructor the serial keeps its default value of 0.
     */
    public MeetingTicketJoin(String personName, String personMobile, String createPerson){
        this.serial = serial ;
        this.personName = personName;
        this.personMobile = personMobile;
        this.createPerson = createPerson;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetingdetailsId() {
        return meetingdetailsId;
    }

    public void setMeetingdetailsId(String meetingdetailsId) {
        this.meetingdetailsId = meetingdetailsId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonMobile() {
        return personMobile;
    }

    public void setPersonMobile(String personMobile) {
        this.personMobile = personMobile;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getMetickettypeId() {
        return metickettypeId;
    }

    public void setMetickettypeId(String metickettypeId) {
        this.metickettypeId = metickettypeId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object obj) {

        if(this == obj){
            return true;
        }
        if(obj == null || ! (obj instanceof MeetingTicketJoin)){
            return false;
        }
        MeetingTicketJoin that = (MeetingTicketJoin)obj;
        // Only the mobiles are compared, so two rows with different names but the same mobile
        // string compare equal; personMobile must be set before comparing, because a null value
        // here throws NullPointerException.
        return this.personMobile.equals(that.personMobile);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, which keeps equal rows on equal hash codes;
        // changing personMobile after a row is added to a HashSet leaves the row in the wrong
        // bucket.
        return this.personMobile.hashCode();
    }
}
