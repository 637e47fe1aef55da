/*
 * Holds two integer flags, aboutMeStatus and isHaveEnterMeet, with plain getters and setters.
 * Because it extends BaseBean, it can be passed wherever a BaseBean is accepted, and both fields
 * read 0 until set.
 */
package com.belrerel.meeting.main.fragments.entity;

import com.belrerel.meeting.bean.BaseBean;

public class HaveEnterMeet extends BaseBean {
    private int aboutMeStatus;
    private int isHaveEnterMeet;

    public int getAboutMeStatus() {
        return aboutMeStatus;
    }

    public void setAboutMeStatus(int aboutMeStatus) {
        this.aboutMeStatus = aboutMeStatus;
    }

    public int getIsHaveEnterMeet() {
        return isHaveEnterMeet;
    }

    public void setIsHaveEnterMeet(int isHaveEnterMeet) {
        this.isHaveEnterMeet = isHaveEnterMeet;
    }
}
