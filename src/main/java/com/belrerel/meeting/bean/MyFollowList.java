/*
 * Serializable holder for a list of MyFollow entries and a separate total count, with plain
 * accessors and no logic.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MyFollowList implements Serializable {
    List<MyFollow> myFollowList;

    /**
     * Stored independently of the list; nothing here derives it from myFollowList.size().
     */
    int totalCount;

    public List<MyFollow> getMyFollowList() {
        return myFollowList;
    }

    public void setMyFollowList(List<MyFollow> myFollowList) {
        this.myFollowList = myFollowList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
