/*
 * Declares the callbacks that deliver BizPacketBean lists, the saved selection as one id string,
 * and each newly added label or sort value.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.BizPacketBean;

import java.util.List;

public interface RelSurrView extends IBaseView {

    void getSurr(List<BizPacketBean> surrs);

    void saveSurrOrFaci(String surIds);

    void addLabel(String label);

    void addSort(String sort);
}
