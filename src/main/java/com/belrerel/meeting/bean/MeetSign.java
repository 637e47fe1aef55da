/*
 * Read-only record of an invite flag, picture, mobile, name, price and ticket name, all kept as
 * strings, with a public view-type field.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetSign implements Serializable {
    private String isInvite;
    private String mainPic;
    private String mobile;
    private String name;
    private String price;
    private String ticketName;
    /**
     * Null until set; imageText is its only other value.
     */
    public ItemViewType mItemViewType;

    public String getIsInvite() { return isInvite; }
    public String getMainPic() { return mainPic; }
    public String getMobile() { return mobile; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getTicketName() { return ticketName; }
    public enum ItemViewType { imageText }
}
