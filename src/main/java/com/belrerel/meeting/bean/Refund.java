/*
 * Read-only refund entry whose text fields have no setter or constructor, so they are only filled
 * reflectively, for example by a JSON or Java deserializer. The select flag is the only value
 * callers can change.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Refund implements Serializable {
    private String mainPic;
    private String mobile;
    private String name;
    private String pid;
    private String price;
    private String refund;
    private String status;
    private String ticketName;
    /**
     * Not assigned by any constructor, so it starts false. Because it is not transient, Java
     * serialization carries it with the data fields.
     */
    private boolean select;

    public String getMainPic() { return mainPic; }
    public String getMobile() { return mobile; }
    public String getName() { return name; }
    public String getPid() { return pid; }
    public String getPrice() { return price; }
    public String getRefund() { return refund; }
    public String getStatus() { return status; }
    public String getTicketName() { return ticketName; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
