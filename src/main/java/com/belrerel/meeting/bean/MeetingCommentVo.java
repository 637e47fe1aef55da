/*
 * Wraps a single MeetingComment in a serializable holder with one getter and one setter; the
 * wrapped value stays null until it is set.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingCommentVo implements Serializable {


    MeetingComment meetingComment;

    public MeetingComment getMeetingComment() {
        return meetingComment;
    }

    public void setMeetingComment(MeetingComment meetingComment) {
        this.meetingComment = meetingComment;
    }
}
