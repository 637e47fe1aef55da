/*
 * Serializable summary of meetings: four status counts, a total, and a list of MyMeetingDetail
 * entries, each reachable only through its own getter and setter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MyMeetingShow implements Serializable {

    int notBeginCount;
    int beginingCount;
    int overCount;
    int draftsNum;
    /**
     * Set independently; the class never sums the other four counts into this value.
     */
    int totalCount;

    public int getNotBeginCount() {
        return notBeginCount;
    }

    public void setNotBeginCount(int notBeginCount) {
        this.notBeginCount = notBeginCount;
    }

    public int getBeginingCount() {
        return beginingCount;
    }

    public void setBeginingCount(int beginingCount) {
        this.beginingCount = beginingCount;
    }

    public int getOverCount() {
        return overCount;
    }

    public void setOverCount(int overCount) {
        this.overCount = overCount;
    }

    public int getDraftsNum() {
        return draftsNum;
    }

    public void setDraftsNum(int draftsNum) {
        this.draftsNum = draftsNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * May hold fewer entries than totalCount, since the two are set separately and nothing
     * compares them.
     */
    List<MyMeetingDetail> myMeetingDetailList;

    public List<MyMeetingDetail> getMyMeetingDetailList() {
        return myMeetingDetailList;
    }

    public void setMyMeetingDetailList(List<MyMeetingDetail> myMeetingDetailList) {
        this.myMeetingDetailList = myMeetingDetailList;
    }
}
