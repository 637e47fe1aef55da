/*
 * Mutable holder for a page of followed items: three int counters, a more-available flag and a
 * List of MyFollow, stored and returned by reference.
 */
package com.belrerel.meeting.bean;

import java.util.List;

/**
 * 主页我的关注数据
 */

public class MainMyFollowBean {
    boolean isHaveMore;
    int upDateTotal;
    int attentionCount;
    int totalCount;
    List<MyFollow> myFollowList;

    /**
     * Uses the boolean accessor pattern, so accessor-based mapping sees the property as haveMore,
     * while field-based mapping sees the field name isHaveMore.
     */
    public boolean isHaveMore() {
        return isHaveMore;
    }

    public void setHaveMore(boolean haveMore) {
        isHaveMore = haveMore;
    }

    public int getUpDateTotal() {
        return upDateTotal;
    }

    public void setUpDateTotal(int upDateTotal) {
        this.upDateTotal = upDateTotal;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MyFollow> getMyFollowList() {
        return myFollowList;
    }

    public void setMyFollowList(List<MyFollow> myFollowList) {
        this.myFollowList = myFollowList;
    }
}
