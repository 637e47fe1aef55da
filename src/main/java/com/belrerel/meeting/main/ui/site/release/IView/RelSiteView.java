/*
 * Declares the site callbacks; AddMtRmNewActivity implements them and acts only on getSiteInfo and
 * deleteMtRm, leaving the others empty.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.SiteBean;

import java.util.List;

public interface RelSiteView extends IBaseView {
    void getSiteId(String siteId);

    void getSiteInfo(SiteBean bean);

    void saveOrRelease(int status);

    void getSaveDraftList(List<SiteBean> beans);

    void deleteMtRm(String meetRoomId);
}
