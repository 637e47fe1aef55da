/*
 * View callback that receives a list of MtCalendarPriceBean results from getMtRmXprice.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;

import java.util.List;

public interface AddMeetPriceSetView extends IBaseView {
    void getMtRmXprice(List<MtCalendarPriceBean> datas);
}
