/*
 * Serializable meeting summary with id, theme, drafts time and a MeetFile list. It has no setters
 * or constructor, so fields are filled reflectively or stay null.
 */
package com.belrerel.meeting.responsebean;

import com.belrerel.meeting.bean.MeetFile;
import java.io.Serializable;
import java.util.List;

public class MeetResponse implements Serializable {
    private String draftsTime;
    private String id;
    private List<MeetFile> meetingFilelist;
    private String theme;

    public String getDraftsTime() { return draftsTime; }
    public String getId() { return id; }
    public List<MeetFile> getMeetingFilelist() { return meetingFilelist; }
    public String getTheme() { return theme; }
}
