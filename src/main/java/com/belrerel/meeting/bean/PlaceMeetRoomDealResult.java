/*
 * Read-only page of PlaceMeetRoomDealBean rows with begin and end strings, an int differenceValue
 * and a total.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceMeetRoomDealResult implements Serializable {
    private String begin;
    private int differenceValue;
    private String end;
    private List<PlaceMeetRoomDealBean> list;
    /**
     * total is stored apart from list, so it need not equal list.size().
     */
    private int total;

    public String getBegin() { return begin; }
    public int getDifferenceValue() { return differenceValue; }
    public String getEnd() { return end; }
    public List<PlaceMeetRoomDealBean> getList() { return list; }
    public int getTotal() { return total; }
}
