/*
 * Holds a meeting picture string and a theme string with plain getters and setters.
 */
package com.belrerel.meeting.bean;

public class ShareResponse {
    String meetPic;
    String theme;

    public String getMeetPic() {
        return meetPic;
    }

    public void setMeetPic(String meetPic) {
        this.meetPic = meetPic;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
