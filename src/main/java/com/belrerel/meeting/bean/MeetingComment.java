/*
 * Carries a comment's content, score, time and author details; only theme and open can be changed
 * after creation, and the rest are read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingComment implements Serializable {
    private String content;
    private String createTime;
    /**
     * A float, so fractional scores such as 4.5 are kept.
     */
    private float score;
    private String userName;
    private String userFrom;
    private String theme;
    private String userPic;
    /**
     * Defaults to false until setOpen is called.
     */
    private boolean open;
    private String targetName;

    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public float getScore() { return score; }
    public String getUserName() { return userName; }
    public String getUserFrom() { return userFrom; }
    public String getTheme() { return theme; }
    public void setTheme(String theme) { this.theme = theme; }
    public String getUserPic() { return userPic; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
    public String getTargetName() { return targetName; }
}
