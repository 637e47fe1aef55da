/*
 * Read-only record of one share entry: the sharing user's id and name, a picture, a creation time
 * string and an int share count.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ShareMeet implements Serializable {
    private String createTime;
    private String mainPic;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int shareNums;
    private String userId;
    private String userName;

    public String getCreateTime() { return createTime; }
    public String getMainPic() { return mainPic; }
    public int getShareNums() { return shareNums; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
}
