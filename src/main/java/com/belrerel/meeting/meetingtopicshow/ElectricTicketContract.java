/*
 * Declares the contract for fetching a user's electronic ticket for a meeting: the view gets
 * success or failure callbacks, and the presenter starts the request.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;

public class ElectricTicketContract {

    public interface MyTicketView extends IBaseView {
        void getMyTicketSuccess(BaseBean<ETicket> returnData);

        void getMyTicketFailed(Object returnData);
    }

    public interface MyTicketPresenter {
        void getMyTicket(String userId,String meetId);
    }
}
