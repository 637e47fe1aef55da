/*
 * Mutable holder pairing a list of MainTimeShaftBean entries with a List of Integers and two int
 * totals; both lists are stored and returned by reference.
 */
package com.belrerel.meeting.bean;

import java.util.List;

/**
 * 主页时间轴响应数据
 */

public class MainTimeShaftResponseBean {
    /**
     * Elements are boxed Integers, so a null element throws NullPointerException when it is
     * unboxed to int.
     */
    List<Integer> calendarList;
    int downTotal;
    int upTotal;
    List<MainTimeShaftBean> list;

    public List<Integer> getCalendarList() {
        return calendarList;
    }

    public void setCalendarList(List<Integer> calendarList) {
        this.calendarList = calendarList;
    }

    public int getDownTotal() {
        return downTotal;
    }

    public void setDownTotal(int downTotal) {
        this.downTotal = downTotal;
    }

    public int getUpTotal() {
        return upTotal;
    }

    public void setUpTotal(int upTotal) {
        this.upTotal = upTotal;
    }

    public List<MainTimeShaftBean> getList() {
        return list;
    }

    public void setList(List<MainTimeShaftBean> list) {
        this.list = list;
    }
}
