/*
 * Serializable group of released items, holding MeetingShow entries and
 * SiteListBean.SiteListDataBean place entries in two lists.
 */
package com.belrerel.meeting.bean;

import com.belrerel.meeting.bean.place.SiteListBean;

import java.io.Serializable;
import java.util.List;

public class Release implements Serializable {
    List<MeetingShow> meetingList;
    /**
     * The element type is nested inside SiteListBean. Both lists stay null until set.
     */
    List<SiteListBean.SiteListDataBean> placeListItemList;

    public List<MeetingShow> getMeetingList() {
        return meetingList;
    }

    public void setMeetingList(List<MeetingShow> meetingList) {
        this.meetingList = meetingList;
    }

    public List<SiteListBean.SiteListDataBean> getPlaceListItemList() {
        return placeListItemList;
    }

    public void setPlaceListItemList(List<SiteListBean.SiteListDataBean> placeListItemList) {
        this.placeListItemList = placeListItemList;
    }
}
