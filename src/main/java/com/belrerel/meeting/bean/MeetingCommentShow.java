/*
 * Bundles an Evaluate object, a list of MeetingCommentVo entries and a total count for a comment
 * view; totalCount is set apart from the list, so it need not match the list size.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingCommentShow implements Serializable {


    Evaluate evaluate;

    List<MeetingCommentVo> meetingCommentVoList;

    int totalCount;

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Evaluate evaluate) {
        this.evaluate = evaluate;
    }

    public List<MeetingCommentVo> getMeetingCommentVoList() {
        return meetingCommentVoList;
    }

    public void setMeetingCommentVoList(List<MeetingCommentVo> meetingCommentVoList) {
        this.meetingCommentVoList = meetingCommentVoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
