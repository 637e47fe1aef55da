/*
 * Generic holder pairing a date string with a list of T and an occupyColumns int. T is
 * unconstrained, and the class checks or converts nothing.
 */
package com.belrerel.meeting.bean.release.meet;

import java.util.List;

/**
 * 日期 和 时间集合bean
 *
 * @param <T>
 */
public class MtDateBean<T> {
    /**
     * 日期
     */
    private String date;
    /**
     * 影响列宽
     */
    private int occupyColumns;

    /**
     * 时间bean集合
     */
    private List<T> months;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<T> getMonths() {
        return months;
    }

    /**
     * Stores the given list object as is; null is accepted, and getMonths then returns null.
     */
    public void setMonths(List<T> months) {

        this.months = months;
    }

    public int getOccupyColumns() {
        return occupyColumns;
    }

    public void setOccupyColumns(int occupyColumns) {
        this.occupyColumns = occupyColumns;
    }


}
