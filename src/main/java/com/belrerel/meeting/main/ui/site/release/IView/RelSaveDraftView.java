/*
 * Declares the callbacks that deliver a list of saved SiteBean drafts and confirm that a draft was
 * deleted.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.SiteBean;

import java.util.List;

public interface RelSaveDraftView extends IBaseView {
    void getSaveDraftList(List<SiteBean> beans);

    void deleteSaveDraft();
}
