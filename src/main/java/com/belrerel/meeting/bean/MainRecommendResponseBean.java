/*
 * Mutable holder pairing a list of MainMsgBean entries with a list of MainResponseBean entries and
 * an int counter; both lists are stored and returned by reference.
 */
package com.belrerel.meeting.bean;

import java.util.List;

/**
 * 主页推荐响应数据
 */

public class MainRecommendResponseBean {
    /**
     * Starts as null, not as an empty list, until it is set.
     */
    List<MainMsgBean>recommendMsgList;
    int newRecommendNumber;
    List<MainResponseBean> list;

    public List<MainMsgBean> getRecommendMsgList() {
        return recommendMsgList;
    }

    public void setRecommendMsgList(List<MainMsgBean> recommendMsgList) {
        this.recommendMsgList = recommendMsgList;
    }

    public int getNewRecommendNumber() {
        return newRecommendNumber;
    }

    public void setNewRecommendNumber(int newRecommendNumber) {
        this.newRecommendNumber = newRecommendNumber;
    }

    public List<MainResponseBean> getList() {
        return list;
    }

    public void setList(List<MainResponseBean> list) {
        this.list = list;
    }
}
