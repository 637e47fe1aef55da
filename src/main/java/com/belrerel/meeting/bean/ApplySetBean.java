/*
 * Serializable pairing of a meeting id with its list of ApplySet rows.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class ApplySetBean implements Serializable {

    /**
     * meetingId : 我来了
     */

    List<ApplySet> meetSettingList;
    /**
     * Typed as String; the sample shows text rather than a number.
     */
    String meetingId;

    public List<ApplySet> getMeetSettingList() {
        return meetSettingList;
    }

    public void setMeetSettingList(List<ApplySet> meetSettingList) {
        this.meetSettingList = meetSettingList;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
