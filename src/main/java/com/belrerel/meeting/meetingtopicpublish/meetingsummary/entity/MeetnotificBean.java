/*
 * Serializable pair of an int joinNum and an int joinStatus, exposed through getters only.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import java.io.Serializable;

public class MeetnotificBean implements Serializable {
    private int joinNum;
    private int joinStatus;

    public int getJoinNum() { return joinNum; }
    public int getJoinStatus() { return joinStatus; }
}
