/*
 * Carries sign-in data for a meeting: the MeetingTicket list, the ticket names, one MeetSign list
 * for all sign-ins and another for invited people, plus two head counts. The counts are set apart
 * from the lists, so totalCount and inviteTotalCount need not equal the list sizes unless the
 * filling code makes them so.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetSignBean implements Serializable {

    /**
     * Holds full MeetingTicket objects, whereas ticketNames keeps plain strings; the two lists are
     * filled separately.
     */
    List<MeetingTicket> meTicketList;

    /**
     * 被邀请人数
     */
    int inviteTotalCount;
    /**
     * 签到列表
     */
    List<MeetSign> meetSignPeoples;
    /**
     * 被邀请人签到列表
     */
    List<MeetSign> meetSignPeoplesInvite;
    /**
     * 门票名称列表
     */
    List<String> ticketNames;
    /**
     * 总共人数
     */
    int totalCount;

    public List<MeetingTicket> getMeTicketList() {
        return meTicketList;
    }

    public void setMeTicketList(List<MeetingTicket> meTicketList) {
        this.meTicketList = meTicketList;
    }

    /**
     * 被邀请人数
     * @return
     */
    public int getInviteTotalCount() {
        return inviteTotalCount;
    }

    /**
     * 被邀请人数
     * @param inviteTotalCount
     */
    public void setInviteTotalCount(int inviteTotalCount) {
        this.inviteTotalCount = inviteTotalCount;
    }

    /**
     * 签到列表
     * @return
     */
    public List<MeetSign> getMeetSignPeoples() {
        return meetSignPeoples;
    }

    /**
     * 签到列表
     * @param meetSignPeoples
     */
    public void setMeetSignPeoples(List<MeetSign> meetSignPeoples) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show through getMeetSignPeoples.
        this.meetSignPeoples = meetSignPeoples;
    }

    /**
     * 被邀请人签到列表
     * @return
     */
    public List<MeetSign> getMeetSignPeoplesInvite() {
        return meetSignPeoplesInvite;
    }

    /**
     * 被邀请人签到列表
     * @param meetSignPeoplesInvite
     */
    public void setMeetSignPeoplesInvite(List<MeetSign> meetSignPeoplesInvite) {
        this.meetSignPeoplesInvite = meetSignPeoplesInvite;
    }

    /**
     * 门票名称列表
     * @return
     */
    public List<String> getTicketNames() {
        return ticketNames;
    }

    /**
     * 门票名称列表
     * @param ticketNames
     */
    public void setTicketNames(List<String> ticketNames) {
        this.ticketNames = ticketNames;
    }

    /**
     * 总共人数
     * @return
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 总共人数
     * @param totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
