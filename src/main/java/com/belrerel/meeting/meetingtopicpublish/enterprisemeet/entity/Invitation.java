/*
 * Serializable bean pairing an mdId and a sendType string with the inviting user's id and the list
 * of invited ids, exposed through plain accessors.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功 能 描 述：${邀请java}
 */

public class Invitation implements Serializable {

    private String mdId;
    //邀请人Id
    private String userId;
    //被邀请人
    private List<String> joinIds;
    private String sendType;

    public String getMdId() {
        return mdId;
    }

    public void setMdId(String mdId) {
        this.mdId = mdId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself; adding to it changes this invitation's invitee ids.
     */
    public List<String> getJoinIds() {
        return joinIds;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setJoinIds(List<String> joinIds) {
        this.joinIds = joinIds;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
