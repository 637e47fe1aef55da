/*
 * Groups the two interfaces for the user's meeting screen: the view callbacks that receive list
 * and delete results, and the presenter calls that start those requests.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingShow;

import java.util.Map;

public class MyMeetingContract {
    public interface MyGuesttView extends IBaseView {
        void getMeetManageListSuccess(BaseBean<MyMeetingShow> myMeetingShowBaseBean);

        void getMeetManageListFailed(Object o);

        void deleteMeetSuccess(BaseBean<String> stringBaseBean);

        void deleteMeetFailed(Object o);


    }

    public interface MyGuestPresenter {
        void getMeetManageList(Map<String, Object> map);

        void deleteMeet(String meetId);

    }
}
