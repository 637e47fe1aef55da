/*
 * Groups what a comment view shows into one mutable object: an EvaluateBean, a list of
 * MeetingCommentVoBean wrappers and a separate count, each set on its own through setters.
 */
package com.belrerel.meeting.bean.place.detail;

import java.util.List;

public class MeetingCommentShowBean {
    private EvaluateBean evaluate; //评分

    private List<MeetingCommentVoBean> meetingCommentVoList;


    /**
     * Stored apart from meetingCommentVoList and never derived from it, so it can differ from the
     * list's size; it stays 0 until setTotalCount is called.
     */
    private int totalCount; //评论数量

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public List<MeetingCommentVoBean> getMeetingCommentVoList() {
        return meetingCommentVoList;
    }

    public void setMeetingCommentVoList(List<MeetingCommentVoBean> meetingCommentVoList) {
        this.meetingCommentVoList = meetingCommentVoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
