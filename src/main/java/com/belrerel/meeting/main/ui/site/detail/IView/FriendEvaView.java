/*
 * Declares one callback, extending IBaseView, that receives a MeetingCommentShowBean.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;

public interface FriendEvaView extends IBaseView {

    void getEva(MeetingCommentShowBean bean);

}
