/*
 * Stores a meeting's introduction details as eight strings: content, creator, introduce text with
 * its link, picture and video, a link name and the meeting id. Every getter returns its field as
 * set and every setter overwrites it, with no parsing or checks.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingSituation implements Serializable {
    String content;

    String createPerson;

    String introduce;

    /**
     * introduceLink and linkName are separate fields set independently; nothing here requires one
     * when the other is present.
     */
    String introduceLink;

    String introducePic;

    String introduceVideo;

    String linkName;

    /**
     * meetingId is held as text, so compare ids with equals rather than ==.
     */
    String meetingId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduceLink() {
        return introduceLink;
    }

    public void setIntroduceLink(String introduceLink) {
        this.introduceLink = introduceLink;
    }

    public String getIntroducePic() {
        return introducePic;
    }

    public void setIntroducePic(String introducePic) {
        this.introducePic = introducePic;
    }

    public String getIntroduceVideo() {
        return introduceVideo;
    }

    public void setIntroduceVideo(String introduceVideo) {
        this.introduceVideo = introduceVideo;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }



}
