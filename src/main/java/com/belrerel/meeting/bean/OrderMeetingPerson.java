/*
 * Holds one person's name, mobile, e-mail, company and position, fixed by its only constructor.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class OrderMeetingPerson implements Serializable {
    private String name;
    private String mobile;
    private String email;
    private String company;
    private String position;
    /**
     * Not set by the constructor and has no setter, so it reads 0 unless deserialization or
     * reflection fills it.
     */
    private int status;

    public OrderMeetingPerson(String name, String mobile, String email, String company, String position) { this.name = name; this.mobile = mobile; this.email = email; this.company = company; this.position = position; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getEmail() { return email; }
    public String getCompany() { return company; }
    public String getPosition() { return position; }
    public int getStatus() { return status; }
}
