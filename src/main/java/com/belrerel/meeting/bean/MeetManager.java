/*
 * Describes an organizer user through a follow count, last login time, main picture, meeting
 * count, user id and name, each held exactly as set and returned unchanged.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetManager implements Serializable {

    /**
     * The int counts default to 0 and the strings to null until their setters run; the login time
     * stays text and is never parsed here.
     */
    int followNums;
    String loginTime;
    String mainPic;
    int meetNums;
    String userId;
    String userName;

    /**
     * 主办单位的用户id
     * @return
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 主办单位的用户id
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 关注分会数量
     * @return
     */
    public int getFollowNums() {
        return followNums;
    }

    /**
     * 关注分会数量
     * @param followNums
     */
    public void setFollowNums(int followNums) {
        this.followNums = followNums;
    }

    /**
     * 登录时间
     * @return
     */
    public String getLoginTime() {
        return loginTime;
    }

    /**
     * 登录时间
     * @param loginTime
     */
    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * mainPic is stored as an opaque string; nothing here checks its form.
     */
    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    /**
     * 召开会议次数
     * @return
     */
    public int getMeetNums() {
        return meetNums;
    }

    /**
     * 召开会议次数
     * @param meetNums
     */
    public void setMeetNums(int meetNums) {
        this.meetNums = meetNums;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
