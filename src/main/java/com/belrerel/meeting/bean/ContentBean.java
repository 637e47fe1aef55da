/*
 * Write-only request body that pairs a content string with a meeting id; code sets the values and
 * only serialization reads them.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {
    private String content;
    private String meetingId;

    public void setContent(String content) { this.content = content; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
}
