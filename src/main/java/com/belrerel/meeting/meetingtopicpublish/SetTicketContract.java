/*
 * Pairs the ticket screen's presenter operations (delete, list and add) with the view callbacks.
 * Each request reports back to the view through its own success callback or failure callback.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;

import java.util.List;

public class SetTicketContract {

    public interface  SetTicketPresenter{
        void deleteTicket(String id);

        void getTicketList(String id);

        void addTicket(List<MeetingTicket> ticketTypeList);
    }

    public interface SetTicketView extends IBaseView{
        void getTicketListSuccess(BaseBean<List<MeetingTicket>> bean);
        void getTicketListFailed(Object o);
        void deleteTicketSuccess(BaseBean<String> bean);
        void deleteTicketFailed(Object o);
        void addTicketSuccess(BaseBean<List<MeetingTicket>> bean);
        void addTicketFailed(Object o);
    }
}
