/*
 * A read-only serializable detail record: address, time text, status, theme, a MeetFile list and
 * join and sign counts. It has getters only, so values arrive already set on the fields, and
 * meetingFileList stays null unless something fills it.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import com.belrerel.meeting.bean.MeetFile;
import java.io.Serializable;
import java.util.List;

public class EnterprisemeetDetial implements Serializable {
    private String address;
    private int joinNum;
    private String meetTimeText;
    private List<MeetFile> meetingFileList;
    private int signNum;
    private String status;
    private String theme;

    public String getAddress() { return address; }
    public int getJoinNum() { return joinNum; }
    public String getMeetTimeText() { return meetTimeText; }
    public List<MeetFile> getMeetingFileList() { return meetingFileList; }
    public int getSignNum() { return signNum; }
    public String getStatus() { return status; }
    public String getTheme() { return theme; }
}
