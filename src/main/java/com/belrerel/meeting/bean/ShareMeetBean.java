/*
 * Serializable page of ShareMeet entries with a total count and a total share count, exposed
 * through plain accessors.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class ShareMeetBean implements Serializable {

    List<ShareMeet> shareMeets;
    /**
     * Both totals are set separately from shareMeets and are not derived from its size or
     * contents.
     */
    int totalCount;
    int totalShareNums;

    public List<ShareMeet> getShareMeets() {
        return shareMeets;
    }

    public void setShareMeets(List<ShareMeet> shareMeets) {
        this.shareMeets = shareMeets;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalShareNums() {
        return totalShareNums;
    }

    public void setTotalShareNums(int totalShareNums) {
        this.totalShareNums = totalShareNums;
    }
}
