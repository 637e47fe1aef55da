/*
 * Declares the callbacks a browse-history screen receives for listing, meeting detail and
 * deletion, each with a failure counterpart. It also declares the three presenter operations that
 * lead to them.
 */
package com.belrerel.meeting.main.activitys.browse;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;

import java.util.Map;

public class MyBrowseContract {

    public interface GetBrowseListView extends IBaseView {

        void getBrowseListSuccess(BaseBean<MeetingShowConditions> meetingShowBeans);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> meetingShowBeans);

        /**
         * id is the record the reply is for, as passed to deleteBrowse.
         */
        void deleteBrowseSuccess(BaseBean<String> stringBaseBean, String id);

        void deleteBrowseFailed(Object t);

        void getShowFailed(Object t);

        void getBrowseListFailed(Object t);
    }


    public interface GetBrowseListPresenter {

        /**
         * The map carries the request's query values; HistoryMeetingFragment sends userId, type,
         * currentPage and pageSize.
         */
        void getBrowseList(Map<String, Object> map);

        void getMeetShow(Map<String, Object> map);

        void deleteBrowse(String id);
    }

}
