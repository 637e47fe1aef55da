/*
 * Holds two int follow flags, both 0 in the sample; a missing value also reads as 0.
 */
package com.belrerel.meeting.bean;

public class FollowDetail {

    /**
     * isMyFollow : 0
     * isOtherFollow : 0
     */

    int isMyFollow;
    int isOtherFollow;

    public int getIsMyFollow() {
        return isMyFollow;
    }

    public void setIsMyFollow(int isMyFollow) {
        this.isMyFollow = isMyFollow;
    }

    public int getIsOtherFollow() {
        return isOtherFollow;
    }

    public void setIsOtherFollow(int isOtherFollow) {
        this.isOtherFollow = isOtherFollow;
    }
}
