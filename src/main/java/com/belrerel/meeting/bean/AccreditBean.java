/*
 * Holds one person authorised for a meeting or place: name, mobile and a registration flag, plus
 * the meeting id, place id and int type that AccreditActivity sets when adding someone. The
 * activity reads isReg from loaded rows, where any nonzero value means registered.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class AccreditBean implements Serializable {
    private String personmobile;
    private int isReg;
    private String personname;
    private String meetid;
    private String placeId;
    private int type;

    public String getPersonmobile() { return personmobile; }
    public void setPersonmobile(String personmobile) { this.personmobile = personmobile; }
    public int getIsReg() { return isReg; }
    public String getPersonname() { return personname; }
    public void setPersonname(String personname) { this.personname = personname; }
    public void setMeetid(String meetid) { this.meetid = meetid; }
    public void setPlaceId(String placeId) { this.placeId = placeId; }
    public void setType(int type) { this.type = type; }
}
