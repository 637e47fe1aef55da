/*
 * Profile record of one user, with identity, contact, company, card and email strings. It also has
 * a nested UserDetail, a list of Integer idens and some int and boolean flags. Id, mobile,
 * userDetail, idens and pwdStatus have no setter, so they only come from reflective filling.
 * Editable profile fields such as name, picture, company, email and sex have setters, so callers
 * can update an instance in place.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
    /**
     * Java serialization of a User also serializes this nested object when it is non-null, so
     * UserDetail must stay Serializable.
     */
    private UserDetail userDetail;
    private String id;
    private String name;
    private String mobile;
    private String mainPic;
    private String technical;
    private String company;
    private String cardUrl;
    private String email;
    /**
     * May be null when the source omits it. Boxed Integer elements also allow null entries.
     */
    private List<Integer> idens;
    /**
     * Both ints default to 0 when absent; the code attaches no other meaning to them.
     */
    private int isNew;
    private int editFromInfo;
    private String sex;
    /**
     * Primitive boolean, so a missing value reads as false.
     */
    private boolean pwdStatus;

    public UserDetail getUserDetail() { return userDetail; }
    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public String getMainPic() { return mainPic; }
    public void setMainPic(String mainPic) { this.mainPic = mainPic; }
    public String getTechnical() { return technical; }
    public void setTechnical(String technical) { this.technical = technical; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getCardUrl() { return cardUrl; }
    public void setCardUrl(String cardUrl) { this.cardUrl = cardUrl; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    /**
     * Returns the stored list itself, so changes made through it alter this User.
     */
    public List<Integer> getIdens() { return idens; }
    public int getIsNew() { return isNew; }
    public void setIsNew(int isNew) { this.isNew = isNew; }
    public int getEditFromInfo() { return editFromInfo; }
    public void setEditFromInfo(int editFromInfo) { this.editFromInfo = editFromInfo; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public boolean isPwdStatus() { return pwdStatus; }
}
