/*
 * Extends IBaseView with a single callback that receives a List of SiteSearchBean entries.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.SiteSearchBean;

import java.util.List;

public interface SiteSearchView extends IBaseView {


    void getHotSearchSite(List<SiteSearchBean> list);

}
