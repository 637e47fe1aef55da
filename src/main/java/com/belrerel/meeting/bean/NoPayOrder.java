/*
 * Serializable pair of a MeetingShow and an OrderMeeting, kept together and exposed through plain
 * accessors with no checks.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class NoPayOrder implements Serializable {

    MeetingShow meetingShow;
    OrderMeeting orderMeeting;

    public MeetingShow getMeetingShow() {
        return meetingShow;
    }

    public void setMeetingShow(MeetingShow meetingShow) {
        this.meetingShow = meetingShow;
    }

    public OrderMeeting getOrderMeeting() {
        return orderMeeting;
    }

    public void setOrderMeeting(OrderMeeting orderMeeting) {
        this.orderMeeting = orderMeeting;
    }
}
