package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import java.io.Serializable;

public class MeetnotificBean implements Serializable {
    private String joinNum;
    private int joinStatus;
    public String getJoinNum() { return joinNum; }
    public int getJoinStatus() { return joinStatus; }
}
