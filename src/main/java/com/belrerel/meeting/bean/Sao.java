/*
 * Read-only record with contact, price and ticket strings, a des text, an int isSao and a nested
 * MeetingShow. All of them are filled reflectively, since nothing assigns them.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Sao implements Serializable {
    private String mobile;
    private String name;
    private String price;
    private String ticketName;
    private String des;
    private int isSao;
    private String mainPic;
    /**
     * Java serialization of a Sao also serializes this nested object when it is non-null, so
     * MeetingShow must stay Serializable.
     */
    private MeetingShow meetingShow;

    public String getMobile() { return mobile; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getTicketName() { return ticketName; }
    public String getDes() { return des; }
    public int getIsSao() { return isSao; }
    public String getMainPic() { return mainPic; }
    public MeetingShow getMeetingShow() { return meetingShow; }
}
