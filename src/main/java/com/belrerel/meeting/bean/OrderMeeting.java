/*
 * Builds an order: callers set the creator, mdId, ticket id and person list, and can read back the
 * person list and expireTime.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class OrderMeeting implements Serializable {
    private String createPerson;
    private String mdId;
    private List<OrderMeetingPerson> orderMeetingPersonList;
    private String ticketId;
    /**
     * A long with no setter; it reads 0 unless deserialization or reflection fills it.
     */
    private long expireTime;

    public void setCreatePerson(String createPerson) { this.createPerson = createPerson; }
    public void setMdId(String mdId) { this.mdId = mdId; }
    public List<OrderMeetingPerson> getOrderMeetingPersonList() { return orderMeetingPersonList; }
    public void setOrderMeetingPersonList(List<OrderMeetingPerson> orderMeetingPersonList) { this.orderMeetingPersonList = orderMeetingPersonList; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public long getExpireTime() { return expireTime; }
}
