/*
 * Holds one set of meet history records together with two totals, a browse count and a record
 * count, as a serializable value object that is filled through setters and read through getters.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetHistoryBean implements Serializable{
    /**
     * Serializing the bean works only if the runtime list and each of its elements are
     * serializable; the getter returns this same reference, so changes a caller makes to the list
     * show up in the bean.
     */
    List<MeetHistory> meetHistories;
    int totalBrowseNums;
    int totalCount;

    public List<MeetHistory> getMeetHistories() {
        return meetHistories;
    }

    public void setMeetHistories(List<MeetHistory> meetHistories) {
        this.meetHistories = meetHistories;
    }

    public int getTotalBrowseNums() {
        return totalBrowseNums;
    }

    public void setTotalBrowseNums(int totalBrowseNums) {
        this.totalBrowseNums = totalBrowseNums;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
