/*
 * Read-only list of PlaceScanHistoryBean rows with two int counts, personNum and total, stored
 * apart from the list.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceScanBean implements Serializable {
    private List<PlaceScanHistoryBean> list;
    private int personNum;
    private int total;

    public List<PlaceScanHistoryBean> getList() { return list; }
    public int getPersonNum() { return personNum; }
    public int getTotal() { return total; }
}
