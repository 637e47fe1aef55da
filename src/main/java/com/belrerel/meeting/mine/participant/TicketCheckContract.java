/*
 * Declares both sides of the ticket check screen: the view methods that receive replies, and the
 * presenter methods that start a lookup (ticketCheckInfo) or a check (ticketCheck).
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;

public class TicketCheckContract {
    public  interface TicketCheckView extends IBaseView{
        void ticketCheckSuccess(BaseBean<Sao> o);
        void ticketCheckInfoFailed(Object o);
        void ticketCheckInfoError(Object o);
        void ticketCheckFailed(Object o);
        void ticketCheckInfoSuccess(BaseBean<Sao> o);
    }


    public interface TicketCheckPresenter{
        void ticketCheck(String userId, String ticketId, String ticketNo);
        void ticketCheckInfo(String ticketNo, String ticketId);

    }
}
