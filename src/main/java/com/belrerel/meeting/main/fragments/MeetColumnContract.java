/*
 * Declares the meeting-column view and presenter: the presenter checks a user id, and the view
 * gets either a HaveEnterMeet bean or a failure object back.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;

public class MeetColumnContract {

    public interface  MeetColumnView extends IBaseView {
        void  findIsHaveEnterMeetSuccess(BaseBean<HaveEnterMeet> bean);
        void  findIsHaveEnterMeetfiled(Object o);
    }

    public interface  MeetColumnPresenter{
        void  findIsHaveEnterMeet (String userId);
    }
}
