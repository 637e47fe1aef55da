/*
 * Serializable holder for a name, a mainPic string and four int values, read and written through
 * plain accessors with no checks.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class UserMeetingInfo implements Serializable {

    /**
     * isMyFollow and identiStatus are ints rather than booleans or enums, so any int is accepted
     * and callers decide what each value means.
     */
    int isMyFollow;
    int fensCount;
    int identiStatus;
    String mainPic;
    /**
     * Counts start at 0 and are never derived here.
     */
    int meetingCount;
    String name;

    public int getIsMyFollow() {
        return isMyFollow;
    }

    public void setIsMyFollow(int isMyFollow) {
        this.isMyFollow = isMyFollow;
    }

    public int getFensCount() {
        return fensCount;
    }

    public void setFensCount(int fensCount) {
        this.fensCount = fensCount;
    }

    public int getIdentiStatus() {
        return identiStatus;
    }

    public void setIdentiStatus(int identiStatus) {
        this.identiStatus = identiStatus;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public int getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(int meetingCount) {
        this.meetingCount = meetingCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
