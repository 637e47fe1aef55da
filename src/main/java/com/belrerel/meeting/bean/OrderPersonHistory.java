/*
 * Editable record of a person's company, e-mail, id, isUser flag, mobile, name, position, sex and
 * user; every field has a getter and a setter, and none of them validates input.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class OrderPersonHistory implements Serializable {
    private String company;
    private String email;
    private String id;
    /**
     * An int flag, so it reads 0 when never set.
     */
    private int isUser;
    private String mobile;
    private String name;
    private String position;
    private String sex;
    /**
     * A string named user, separate from the int isUser; this class never keeps the two in step.
     */
    private String user;

    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getIsUser() { return isUser; }
    public void setIsUser(int isUser) { this.isUser = isUser; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
}
