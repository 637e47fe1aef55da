/*
 * Serializable income summary: total and yesterday's amounts as strings, plus a list of
 * PlaceScanHistoryBean rows.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceIncomeBean implements Serializable {

    /**
     * Both amounts are strings, so this class does no sums; neither is computed from the list.
     */
    String totalTransactionMoney;
    String yesterdayTransactionMoney;
    /**
     * Reuses PlaceScanHistoryBean as the row type, and it may be null until setList is called.
     */
    List<PlaceScanHistoryBean> list;

    public String getYesterdayTransactionMoney() {
        return yesterdayTransactionMoney;
    }

    public void setYesterdayTransactionMoney(String yesterdayTransactionMoney) {
        this.yesterdayTransactionMoney = yesterdayTransactionMoney;
    }

    public String getTotalTransactionMoney() {
        return totalTransactionMoney;
    }

    public void setTotalTransactionMoney(String totalTransactionMoney) {
        this.totalTransactionMoney = totalTransactionMoney;
    }

    public List<PlaceScanHistoryBean> getList() {
        return list;
    }

    public void setList(List<PlaceScanHistoryBean> list) {
        this.list = list;
    }
}
