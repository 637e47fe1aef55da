/*
 * Callbacks a view implements to receive a MeetRoomBean and, through two separate methods, lists
 * of OrderRoomDate values.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.OrderRoomDate;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;

import java.util.List;

public interface MtRmDetailView extends IBaseView {
    void getMtRmInfo(MeetRoomBean bean);

    /**
     * Dates of the room the user cannot book.
     */
    void getUserCannotBuy(List<OrderRoomDate> list);

    void getUserCannotBuyNew(List<OrderRoomDate> list);
}
