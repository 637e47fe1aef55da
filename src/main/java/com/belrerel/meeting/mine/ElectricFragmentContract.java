/*
 * Pairs the ticket view callbacks, which take the loaded ETicket or a failure, with the presenter
 * call that fetches a ticket by meeting and order id.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;

public class ElectricFragmentContract {
    public interface MyTicketView extends IBaseView {

        void getMyTicketSuccess(BaseBean<ETicket> response);

        void getMyTicketFailed(Object e);
    }

    public interface MyTicketPresenter{
        void getMyTicket(String meetingId,String orderId);
    }
}
