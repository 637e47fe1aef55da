/*
 * Declares the contract for the main page's meeting lists. It has four presenter requests (all
 * meetings, the attention list, good meetings and one meeting's details) and the view callbacks
 * each request reports through.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;

import java.util.Map;

public class GetMeetListForMainPageContract {

    public interface GetMeetListtView extends IBaseView {
        void getMeetListSuccess(BaseBean<MeetingShowConditions>  meetListBean);

        void getMeetListFailed(Object o);

        void getAttentionMeetListSuccess(BaseBean<MeetingShowConditions>  meetListBean);

        void getAttentionMeetListFailed(Object o);

        void getGoodMeetListSuccess(BaseBean<MeetingShowConditions>  meetListBean);

        void getGoodMeetListFailed(Object o);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow>  meetListBean);

        void getShowFailed(Object o);

        /**
         * The good-meetings request is the only one with an error callback in addition to its
         * failure callback.
         */
        void getGoodMeetListError(Object o);

    }

    public interface GetMeetListPresenter {

        void getMeetList(Map<String, Object> params);
        void getAttentionMeetList(Map<String, Object> params);
        void getGoodMeetList(Map<String, Object> params);
        void getMeetShow(Map<String, Object> params);
    }
}
