/*
 * Read-only serializable ticket view: QR code, ticket name and number, holder name and mobile,
 * description, join type, paid amount, ticket price and an int show flag. Paid amount and ticket
 * price are strings, so any arithmetic on them needs explicit parsing.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ETicketVo implements Serializable {
    private String qrCode;
    private String ticketName;
    private String tnum;
    private String userName;
    private String des;
    private String joinType;
    private String payMoney;
    private int show;
    private String ticketPrice;
    private String userMobile;

    public String getQrCode() { return qrCode; }
    public String getTicketName() { return ticketName; }
    public String getTnum() { return tnum; }
    public String getUserName() { return userName; }
    public String getDes() { return des; }
    public String getJoinType() { return joinType; }
    public String getPayMoney() { return payMoney; }
    public int getShow() { return show; }
    public String getTicketPrice() { return ticketPrice; }
    public String getUserMobile() { return userMobile; }
}
