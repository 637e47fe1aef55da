/*
 * View callbacks for adding a room: one receives an id string, one a MeetRoomBean, one a message
 * with a picture-hint flag.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;

public interface AddMeetingRoomView extends IBaseView {
    void getMtRmId(String id);

    void getMtRmInfo(MeetRoomBean data);


    void relMtRm(String msg, boolean isHintPic);

}
