/*
 * Declares the callbacks a presenter uses to deliver a first or further page of MeetingHistoryBean
 * entries and to confirm a deletion.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;

import java.util.List;

public interface RelHistoryView extends IBaseView {
    void getHistorys(List<MeetingHistoryBean> historys);

    void addHistorys(List<MeetingHistoryBean> historys);

    void deleteHistory();
}
