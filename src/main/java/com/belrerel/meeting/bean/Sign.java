/*
 * Carries sign-in figures as one Serializable object: two lists plus four independent int counts,
 * each set and read through plain accessors with no checks between them.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class Sign implements Serializable{
    /**
     * Nothing ties the four counts below to the sizes of these lists, since each is set on its
     * own, so they can disagree.
     */
    List<MeetingTicket> meTicketList; //场次列表
    List<MeetingPerson>  meetingPersonList; //访客类别对应的人员信息
    int noSignNum; //未签到人数
    int refundNum; //退款人数
    int successSignNum;//签到成功人数
    int waitPayNum; //待支付人数

    public List<MeetingTicket> getMeTicketList() {
        return meTicketList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object;
     * null is accepted as is.
     */
    public void setMeTicketList(List<MeetingTicket> meTicketList) {
        this.meTicketList = meTicketList;
    }

    public List<MeetingPerson> getMeetingPersonList() {
        return meetingPersonList;
    }

    public void setMeetingPersonList(List<MeetingPerson> meetingPersonList) {
        this.meetingPersonList = meetingPersonList;
    }

    public int getNoSignNum() {
        return noSignNum;
    }

    public void setNoSignNum(int noSignNum) {
        this.noSignNum = noSignNum;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getSuccessSignNum() {
        return successSignNum;
    }

    public void setSuccessSignNum(int successSignNum) {
        this.successSignNum = successSignNum;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(int waitPayNum) {
        this.waitPayNum = waitPayNum;
    }
}
