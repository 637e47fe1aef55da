/*
 * Serializable holder for a meeting count, a place count and the lists of meetings and places that
 * go with them.
 */
package com.belrerel.meeting.bean;

import com.belrerel.meeting.bean.place.SiteListBean;

import java.io.Serializable;
import java.util.List;

public class CoverBean implements Serializable {

    /**
     * meeting:会议数，site:场地数
     */

    int placeNum;
    /**
     * Separate from the list sizes; nothing here keeps meetingNum equal to meets.size() or
     * placeNum equal to places.size().
     */
    int meetingNum;
    /**
     * Returned as is by the getter, so a caller's edits change this object's list.
     */
    List<MeetingShow> meets;
    List<SiteListBean.SiteListDataBean> places;

    public int getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    public int getMeetingNum() {
        return meetingNum;
    }

    public void setMeetingNum(int meetingNum) {
        this.meetingNum = meetingNum;
    }

    public List<MeetingShow> getMeets() {
        return meets;
    }

    public void setMeets(List<MeetingShow> meets) {
        this.meets = meets;
    }

    public List<SiteListBean.SiteListDataBean> getPlaces() {
        return places;
    }

    public void setPlaces(List<SiteListBean.SiteListDataBean> places) {
        this.places = places;
    }
}
