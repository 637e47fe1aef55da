/*
 * Pairs a view interface with a presenter interface for meeting search. Each presenter request
 * (getHotKeyWord, searchMeet with a parameter map, getGoodMeetList with a parameter map) is
 * answered on the view by a matching success callback carrying a BaseBean payload or a failed
 * callback carrying an untyped error object.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;

import java.util.List;
import java.util.Map;

public class SearchMeetContract {
    public interface SearchMeetView extends IBaseView {
        void getHotKeyWordSuccess(BaseBean<List<String>> t);

        void getHotKeyWordFailed(Object t);

        void searchMeetSuccess(BaseBean<MeetingShow> t);

        void searchMeetFailed(Object t);

        void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> t);

        void getGoodMeetListFailed(Object t);

    }

    public interface SearchMeetPresenter{
        void getHotKeyWord();

        void searchMeet(Map<String, Object> map);

        void getGoodMeetList(Map<String, Object> map);
    }
}
