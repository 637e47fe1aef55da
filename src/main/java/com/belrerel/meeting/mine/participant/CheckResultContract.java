/*
 * Declares the interfaces that link the ticket-check screen and its presenter. There are two
 * requests, ticketCheck and ticketCheckInfo. Each is answered by a success method carrying a
 * BaseBean and a failure method taking Object.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;

public class CheckResultContract {
    public interface TicketCheckPresenter{
        /**
         * The presenter passes these three arguments to the model in this same order.
         */
        void ticketCheck(String UserId,String TicketId,String TicketCode);
        void ticketCheckInfo(String userId,String TicketId);
    }

    /**
     * Failure methods take Object, so the presenter can hand over whatever bean the model
     * produced.
     */
    public interface TicketCheckView extends IBaseView{
        void ticketCheckSuccess(BaseBean<String> result);
        void ticketCheckFailed(Object result);

        void ticketCheckInfoSuccess(BaseBean<Sao> result);
        void ticketCheckInfoFailed(Object result);

    }
}
