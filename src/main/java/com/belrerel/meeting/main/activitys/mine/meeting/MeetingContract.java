/*
 * Declares the my-meetings contract. The presenter can delete a meeting by id or request the
 * managed-meeting list with a parameter map, and the view gets a success or a failure callback for
 * each request.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingShow;

import java.util.Map;

/**
 * 我的会议
 */

public class MeetingContract {
    public interface MeetingView extends IBaseView{
        void deleteMeetSuccess(BaseBean<String> baseBean);
        void deleteMeetFailed(Object result);
        void getMeetManageListSuccess(BaseBean<MyMeetingShow> baseBean);
        void getMeetManageListFailed(Object result);
    }
    public interface MeetingPresenter{
        void deleteMeet(String id);
        void getMeetManageList(Map<String, Object> map);
    }
}
