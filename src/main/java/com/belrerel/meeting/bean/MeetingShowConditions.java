/*
 * Groups three lists of MeetingShow entries, each with a count beside it (totalCount,
 * authTotalCount and authTwoTotalCount); all are read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingShowConditions implements Serializable {
    private List<MeetingShow> meetingShowList;
    private int authTotalCount;
    private int authTwoTotalCount;
    private List<MeetingShow> meetingShowListAuth;
    private List<MeetingShow> meetingShowListAuthTwo;
    /**
     * Nothing here ties a count to its list's size, so code must not assume totalCount equals
     * getMeetingShowList().size().
     */
    private int totalCount;

    public List<MeetingShow> getMeetingShowList() { return meetingShowList; }
    public int getAuthTotalCount() { return authTotalCount; }
    public int getAuthTwoTotalCount() { return authTwoTotalCount; }
    public List<MeetingShow> getMeetingShowListAuth() { return meetingShowListAuth; }
    public List<MeetingShow> getMeetingShowListAuthTwo() { return meetingShowListAuthTwo; }
    public int getTotalCount() { return totalCount; }
}
