/*
 * Read-only wrapper around a list of MeetingTicketJoin entries set by deserialization.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryJoinBean implements Serializable {
    private List<MeetingTicketJoin> list;

    public List<MeetingTicketJoin> getList() { return list; }
}
