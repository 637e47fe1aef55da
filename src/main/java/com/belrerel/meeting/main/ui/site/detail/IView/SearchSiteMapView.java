/*
 * Extends IBaseView with callbacks that receive SiteListBean results, a LocationCodeBean, a list
 * of zones and two PlaceTypeBean lists.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.ArrayList;

public interface SearchSiteMapView extends IBaseView {
    void getSiteList(SiteListBean bean);

    void getSiteRegionCode(LocationCodeBean bean);

    /**
     * Zones use the ZoneBean type nested inside SiteListBean.SiteListDataBean.
     */
    void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> list);

    void getSiteFeatrue(ArrayList<PlaceTypeBean> list);

    void getSiteType(ArrayList<PlaceTypeBean> list);

    /**
     * Takes the same SiteListBean type as getSiteList, so both results share one shape.
     */
    void getSiteByName(SiteListBean bean);

}
