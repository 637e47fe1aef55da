/*
 * Wraps either a MeetingShow or a SiteListDataBean as one entry of a multi-type list. The int type
 * tells which payload applies, and the MultiItemEntity interface reports that same type to an
 * adapter.
 */
package com.belrerel.meeting.bean;

import com.belrerel.meeting.bean.place.SiteListBean.SiteListDataBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class ReleaseBean implements MultiItemEntity, Serializable {
    private MeetingShow meetingDetail;
    private SiteListDataBean siteListDataBean;
    private int type;

    public MeetingShow getMeetingDetail() { return meetingDetail; }
    public void setMeetingDetail(MeetingShow meetingDetail) { this.meetingDetail = meetingDetail; }
    public SiteListDataBean getSiteListDataBean() { return siteListDataBean; }
    public void setSiteListDataBean(SiteListDataBean siteListDataBean) { this.siteListDataBean = siteListDataBean; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * Returns the same value as getType. Changing type after the entry is in an adapter changes
     * the view type it reports on the next bind.
     */
    @Override public int getItemType() { return type; }
}
