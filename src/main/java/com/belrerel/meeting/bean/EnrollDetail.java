/*
 * Read-only serializable enrollment record: user id, name, mobile, main picture, ticket name and
 * number, payment amount, sign-up time and status. Every field is a string, including the amount
 * and the time, and deserialization sets them all.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class EnrollDetail implements Serializable {
    private String mainPic;
    private String mobile;
    private String name;
    private String paymentAmount;
    private String signUpTime;
    private String status;
    private String ticketName;
    private String tnum;
    private String userId;

    public String getMainPic() { return mainPic; }
    public String getMobile() { return mobile; }
    public String getName() { return name; }
    public String getPaymentAmount() { return paymentAmount; }
    public String getSignUpTime() { return signUpTime; }
    public String getStatus() { return status; }
    public String getTicketName() { return ticketName; }
    public String getTnum() { return tnum; }
    public String getUserId() { return userId; }
}
