/*
 * Read-only row of creation time, order number, use date, use status, and user name and picture,
 * all kept as strings.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class PlaceMeetRoomDealBean implements Serializable {
    private String createTime;
    private String orderNumber;
    private String useDate;
    /**
     * useStatus is a string, so callers compare it as text.
     */
    private String useStatus;
    private String userName;
    private String userPic;

    public String getCreateTime() { return createTime; }
    public String getOrderNumber() { return orderNumber; }
    public String getUseDate() { return useDate; }
    public String getUseStatus() { return useStatus; }
    public String getUserName() { return userName; }
    public String getUserPic() { return userPic; }
}
