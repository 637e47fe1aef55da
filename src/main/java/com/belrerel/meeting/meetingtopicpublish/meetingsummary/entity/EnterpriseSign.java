/*
 * Holds three string values for a sign record: its URL, its code and its theme, each with a plain
 * getter and setter on top of BaseBean.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import com.belrerel.meeting.bean.BaseBean;

public class EnterpriseSign extends BaseBean {
    private String signUrl;
    private String signCode;
    private String theme;

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
