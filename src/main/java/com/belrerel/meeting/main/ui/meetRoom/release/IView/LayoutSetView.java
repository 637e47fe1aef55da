/*
 * View callback that receives the list of LayoutSetBean entries from getLayoutSet.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;

import java.util.List;

public interface LayoutSetView extends IBaseView {
    void getLayoutSet(List<LayoutSetBean> list);
}
