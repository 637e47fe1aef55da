package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;
import java.util.List;

public class EnterprisemeetDetial implements Serializable {
    private String address;
    private String joinNum;
    private String meetTimeText;
    private List<?> meetingFileList;
    private String signNum;
    private String status;
    private String theme;
    public String getAddress() { return address; }
    public String getJoinNum() { return joinNum; }
    public String getMeetTimeText() { return meetTimeText; }
    public List<?> getMeetingFileList() { return meetingFileList; }
    public String getSignNum() { return signNum; }
    public String getStatus() { return status; }
    public String getTheme() { return theme; }
}
