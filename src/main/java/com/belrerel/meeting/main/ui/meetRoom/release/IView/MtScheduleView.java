/*
 * View callbacks: one receives a list of MtScheduleDayBean days, the other the message list from
 * addMtSchedule.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;

import java.util.List;

public interface MtScheduleView extends IBaseView {
    void getMtSchedule(List<MtScheduleDayBean> mtSchedule);

    void addMtSchedule(List<String> msg);
}
