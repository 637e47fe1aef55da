/*
 * Picks one of two display cases for a site list entry from whether its distance tag is present.
 */
package com.belrerel.meeting.utils;

import com.belrerel.meeting.bean.place.SiteListBean;

public class DistanceUtils {

    /** 0 when the site has a distance from the user, 1 when only the city-centre distance is known. */
    public static int show(SiteListBean.SiteListDataBean bean) {
        return bean.getDistanceTag() != null ? 0 : 1;
    }
}
