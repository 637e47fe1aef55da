/*
 * Extends IBaseView with three callbacks taking MeetingDetailsSign values: a whole list, one added
 * sign and one edited sign.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.MeetingDetailsSign;

import java.util.List;

public interface IndustrySignListView extends IBaseView {

    void getSignCodeList(List<MeetingDetailsSign> list);

    void addSignCode(MeetingDetailsSign sign);

    void editSignCode(MeetingDetailsSign sign);

}
