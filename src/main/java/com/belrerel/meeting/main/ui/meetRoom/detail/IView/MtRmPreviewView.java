/*
 * Single callback through which a preview view receives a MeetRoomBean.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;

public interface MtRmPreviewView extends IBaseView {
    void getMtRmInfo(MeetRoomBean bean);
}
