/*
 * Extends IBaseView with a callback receiving a SiteBean and one receiving an int status.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.SiteBean;

public interface RelPreviewView extends IBaseView {
    void getSiteInfo(SiteBean bean);

    void saveOrRelease(int status);

}
