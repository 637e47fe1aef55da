package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceScanBean implements Serializable {
    private List<PlaceScanHistoryBean> list;
    private String personNum;
    private String total;
    public List<PlaceScanHistoryBean> getList() { return list; }
    public String getPersonNum() { return personNum; }
    public String getTotal() { return total; }
}
