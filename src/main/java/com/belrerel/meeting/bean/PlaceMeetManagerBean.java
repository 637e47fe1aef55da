/*
 * Pairs a list of MeetManager entries with a separate total count; both are read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceMeetManagerBean implements Serializable {
    private List<MeetManager> list;
    private int total;

    public List<MeetManager> getList() { return list; }
    public int getTotal() { return total; }
}
