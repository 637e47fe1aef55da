package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceMeetManagerBean implements Serializable {
    private List<MeetManager> list;
    private String total;
    public List<MeetManager> getList() { return list; }
    public String getTotal() { return total; }
}
