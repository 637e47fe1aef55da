/*
 * Wraps a single MeetingComment so it can sit in a comment list; the field is null until set.
 */
package com.belrerel.meeting.bean.place.detail;

import com.belrerel.meeting.bean.MeetingComment;

public class MeetingCommentVoBean {
    private MeetingComment meetingComment;

    public MeetingComment getMeetingComment() {
        return meetingComment;
    }

    public void setMeetingComment(MeetingComment meetingComment) {
        this.meetingComment = meetingComment;
    }
}
