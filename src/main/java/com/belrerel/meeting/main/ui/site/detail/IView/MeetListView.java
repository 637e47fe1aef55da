/*
 * Extends IBaseView with callbacks that receive site data: SiteListBean results, a
 * LocationCodeBean, a list of zones, two PlaceTypeBean lists and a MeetingShowConditions bean.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.ArrayList;

public interface MeetListView extends IBaseView {

    void getSiteList(SiteListBean bean);

    void getSiteRegionCode(LocationCodeBean bean);

    /**
     * Zones arrive as the ZoneBean type nested inside SiteListBean.SiteListDataBean rather than as
     * a bean of their own.
     */
    void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> list);

    /**
     * getSiteFeatrue and getSiteType share the same ArrayList<PlaceTypeBean> parameter type.
     */
    void getSiteFeatrue(ArrayList<PlaceTypeBean> list);

    void getSiteType(ArrayList<PlaceTypeBean> list);

    void getSiteTagList(SiteListBean bean);

    void getMeetList(MeetingShowConditions bean);
}
