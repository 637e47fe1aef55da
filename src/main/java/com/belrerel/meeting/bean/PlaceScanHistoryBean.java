/*
 * Read-only row of browse number, look time, room name, transaction date and money, user id, name
 * and picture, and a predetermined flag.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class PlaceScanHistoryBean implements Serializable {
    private String browseNum;
    private String lookTime;
    private String roomName;
    private String transactionDate;
    /**
     * transactionMoney is a string, so sums require parsing it first.
     */
    private String transactionMoney;
    private String userId;
    private String userName;
    private String userPic;
    /**
     * A boolean that reads false when absent.
     */
    private boolean predeterminedState;

    public String getBrowseNum() { return browseNum; }
    public String getLookTime() { return lookTime; }
    public String getRoomName() { return roomName; }
    public String getTransactionDate() { return transactionDate; }
    public String getTransactionMoney() { return transactionMoney; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserPic() { return userPic; }
    public boolean isPredeterminedState() { return predeterminedState; }
}
