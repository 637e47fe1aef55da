/*
 * Holds a list of Sao entries and a total count; both are set separately and returned unchanged,
 * and the list is null until set.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingSao implements Serializable {


    int totalCount;

    List<Sao> saoList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Sao> getSaoList() {
        return saoList;
    }

    public void setSaoList(List<Sao> saoList) {
        this.saoList = saoList;
    }
}
