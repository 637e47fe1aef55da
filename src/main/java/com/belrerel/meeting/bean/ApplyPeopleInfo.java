/*
 * Mutable serializable record of one applicant: name, mobile, email, company and position, plus an
 * id, a list index, an isUser flag, sex and a checked selection flag. mdId, ticketId and user can
 * only be set, so their values appear only in the serialized form.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ApplyPeopleInfo implements Serializable {
    private String name;
    private String mobile;
    private String email;
    private String company;
    private String position;
    private String id;
    private int index;
    private int isUser;
    private String sex;
    /**
     * checked is not transient, so a selection set through setChecked is serialized along with the
     * contact data.
     */
    private boolean checked;
    private String mdId;
    private String ticketId;
    private String user;

    public ApplyPeopleInfo() {}
    /**
     * Sets only the five contact fields; id and sex stay null, index and isUser stay 0, and
     * checked stays false.
     */
    public ApplyPeopleInfo(String name, String mobile, String email, String company, String position) { this.name = name; this.mobile = mobile; this.email = email; this.company = company; this.position = position; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getIsUser() { return isUser; }
    public void setIsUser(int isUser) { this.isUser = isUser; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    /**
     * These three setters have no matching getters, so code can never read the values back.
     */
    public void setMdId(String mdId) { this.mdId = mdId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public void setUser(String user) { this.user = user; }
}
