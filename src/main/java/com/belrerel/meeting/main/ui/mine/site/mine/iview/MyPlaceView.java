/*
 * Callbacks through which the place presenter hands draft lists, paged site lists and delete
 * results to the screen.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.place.SiteBean;

import java.util.List;

public interface MyPlaceView extends IBaseView {
    void getSaveDraftList(List<SiteBean> beans);
    void getMySiteList(TotalBaseBean<List<SiteBean>> beans);
    void deleteMySite(String id);
}
