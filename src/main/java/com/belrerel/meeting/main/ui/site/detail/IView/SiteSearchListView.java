/*
 * Extends IBaseView with one callback receiving a LocationCodeBean and one receiving a
 * SiteListBean through getSiteByName.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.SiteListBean;

public interface SiteSearchListView extends IBaseView {

    void getSiteRegionCode(LocationCodeBean bean);

    void getSiteByName(SiteListBean bean);
}
