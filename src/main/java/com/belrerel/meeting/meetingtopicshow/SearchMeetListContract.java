/*
 * Pairs the search screen's view callbacks with the presenter requests that trigger them: a search
 * list, one meeting's details and a recommendation list, each with a success and a failure reply.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;

import java.util.Map;

public class SearchMeetListContract {
    public interface GetMeetListtView extends IBaseView {
        void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> data);

        void getGoodMeetListFailed(Object t);

        void getShowFailed(Object t);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> data);
        /**
         * 查询推荐
         */
        void getGoodMeetListSuccessR(BaseBean<MeetingShowConditions> data);

        void getGoodMeetListFailedR(Object t);
    }

    /**
     * All three requests take their parameters as a string-keyed map.
     */
    public interface GetMeetListPresenter {

        void getGoodMeetList(Map<String, Object> map);

        void getMeetShow(Map<String, Object> map);
        void getGoodMeetListR(Map<String, Object> map);
    }
}
