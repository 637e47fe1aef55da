/*
 * Declares the view and presenter halves for loading, adding and deleting history join entries.
 * Each presenter request has a Success and a Failed callback on the view.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.bean.MeetingTicketJoin;

import java.util.List;
import java.util.Map;

public class AddHistoryJoinContract {

    public interface AddHistoryJoinView extends IBaseView {
        void getHistoryJoinListSuccess(BaseBean<HistoryJoinBean> data);

        void getHistoryJoinListFailed(Object errorMsg);

        void addHistoryJoinListSuccess(BaseBean<List<MeetingTicketJoin>> data);

        void addHistoryJoinListFailed(Object errorMsg);

        void deleteHistoryJoinListSuccess(BaseBean<List<MeetingTicketJoin>> data);

        void deleteHistoryJoinListFailed(Object errorMsg);

    }

    public interface AddHistoryJoinPresenter {
        void getHistoryJoinList(Map<String, Object> params);

        void addHistoryJoinList(List<MeetingTicketJoin> data);

        /**
         * Deletion is requested by a list of strings, yet its success reply, like that of adding,
         * carries MeetingTicketJoin objects.
         */
        void deleteHistoryJoinList(List<String> data);

    }

}
