/*
 * Pairs the presenter calls for creating an order id and completing a free order with the view
 * callbacks that report the success or failure of each call; the activity implements the view
 * side.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderMeeting;

public class AddApplyPeopleContract {
    public interface MeetingApplyInfoPresenter{
        void createOrderId(OrderMeeting orderMeeting);
        void freeTicketComplete(String orderID);
    }
    
    public interface MeetingApplyInfoView extends IBaseView{
        void createOrderIdSuccess(BaseBean<String> baseBean);
        void createOrderIdFailed(Object error);
        void freeTicketCompleteSuccess(BaseBean<String> baseBean);
        void freeTicketCompleteFailed(Object error);
    }
}
