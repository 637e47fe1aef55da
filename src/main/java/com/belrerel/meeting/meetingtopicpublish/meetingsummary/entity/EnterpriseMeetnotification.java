/*
 * Serializable, read-only holder of seven meeting notice fields, exposed through getters only.
 * With no setters or constructor, its values are written by field-level tools such as Java
 * serialization.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import java.io.Serializable;

public class EnterpriseMeetnotification implements Serializable {
    private String address;
    private String beginDate;
    private int joinNum;
    private int joinStatus;
    private String mdId;
    private String name;
    private String theme;

    public String getAddress() { return address; }
    public String getBeginDate() { return beginDate; }
    public int getJoinNum() { return joinNum; }
    public int getJoinStatus() { return joinStatus; }
    public String getMdId() { return mdId; }
    public String getName() { return name; }
    public String getTheme() { return theme; }
}
