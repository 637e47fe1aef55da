/*
 * Read-only sign-up entry with contact, price, status and ticket strings, all filled reflectively.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class SignInfo implements Serializable {
    /**
     * Kept as a String rather than a boolean, so any test on it must compare text.
     */
    private String isInvite;
    private String mainPic;
    private String mobile;
    private String name;
    private String price;
    private String status;
    private String ticketName;

    public String getIsInvite() { return isInvite; }
    public String getMainPic() { return mainPic; }
    public String getMobile() { return mobile; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getStatus() { return status; }
    public String getTicketName() { return ticketName; }
}
