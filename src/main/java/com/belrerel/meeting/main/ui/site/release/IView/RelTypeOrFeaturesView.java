/*
 * Declares the callbacks that deliver a first list of PlaceTypeBean entries and then further ones
 * to append.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.PlaceTypeBean;

import java.util.List;

public interface RelTypeOrFeaturesView extends IBaseView {
    void getSiteTypeOrFeature(List<PlaceTypeBean> types);

    void addSiteTypeOrFeature(List<PlaceTypeBean> types);
}
