/*
 * View callback receiving the message list returned by addMtPriceSet.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.IView;

import com.belrerel.meeting.base.IBaseView;

import java.util.List;

public interface MtCalendarPriceView extends IBaseView {
    void addMtPriceSet(List<String> msg);
}
