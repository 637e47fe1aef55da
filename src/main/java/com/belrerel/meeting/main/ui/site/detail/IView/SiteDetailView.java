/*
 * Extends IBaseView with callbacks for a SiteBean, a MeetingCommentShowBean, a SiteListBean, and
 * follow and collection changes keyed by a String id.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;

public interface SiteDetailView extends IBaseView {

    void getSiteInfo(SiteBean siteBean);

    void getEva(MeetingCommentShowBean bean);

    void addFollow(String Fid);

    void cancelFollow(String Fid);

    void addCollection(String Sid);

    void cancelCollection(String Sid);

    void getSiteList(SiteListBean bean);

    /**
     * isCollection and isFollow receive an int code rather than a boolean.
     */
    void isCollection(int code);

    void isFollow(int code);

}
