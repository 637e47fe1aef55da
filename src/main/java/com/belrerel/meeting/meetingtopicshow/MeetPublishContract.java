/*
 * Pairs the view callbacks with the presenter requests for three server calls: meeting details,
 * sharing, and user info. Each presenter request reports to the view through the matching success
 * or failure method.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class MeetPublishContract {
    public interface GetMeetListtView extends IBaseView {
        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> bean);
        void getShowFailed(Object response);
        void shareToSuccess(BaseBean<String> bean);
        void shareToFailed(Object response);
        void getUserinfoSuccess(GetUserinfoResponse response);
        void getUserinfoFailed(Object response);

    }

    public interface GetMeetListPresenter {
        void getMeetShow(Map<String,Object> maps);
        void shareTo(Map<String,Object> maps);
        void getUserinfo(String id);

    }
}
