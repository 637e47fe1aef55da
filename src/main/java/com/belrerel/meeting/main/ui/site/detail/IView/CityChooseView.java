/*
 * Declares callbacks, on top of IBaseView, that receive a list of cities, a list of hot cities and
 * a region-code bean.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.detail.HotCityBean;

import java.util.List;

public interface CityChooseView extends IBaseView {

    void getCitys(List<HotCityBean> citys);

    void getHotCity(List<HotCityBean> hots);

    void getSiteRegionCode(LocationCodeBean bean);

}
