/*
 * Declares the presenter calls for the filtered meeting list and for meeting details, and the view
 * callbacks that receive their results and failures. FilgrateMeetListActivity implements the view
 * side of this pair.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;

import java.util.Map;

/**
 * 会议列表
 */

public class FilgrateMeetListContract {
     public interface GetMeetListPresenter {
        void getMeetList(Map<String, Object> params);

        void getMeetShow(Map<String,Object> map);
    }
    public interface GetMeetListtView extends IBaseView {
        void getMeetListSuccess(BaseBean<MeetingShowConditions> baseBean);
        void getMeetListFailed(Object e);
        void getShowFailed(Object e);
        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> baseBean);
    }
}
