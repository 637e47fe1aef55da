/*
 * Names the calls the attendee presenter offers and the callbacks its view receives. Each request
 * has a Success callback for a server code of 200 and a Failed callback for any other code, and
 * both get the whole response. Deletion alone has a third callback, deleteHistoryErroe, for a
 * request that ends with a Throwable.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderPersonHistory;

import java.util.List;

/**
 * Attendee choice for a ticket: the user's saved attendees, the meeting's sign-up fields, and the
 * order that is created for the chosen attendees.
 */
public class EditJoinContract {
    /**
     * Each method starts one request, and its result comes back only through EditJoinView.
     */
    public interface EditJoinPresenters {
        void getHistoryApply(String userId);

        void addHistoryApply(List<OrderPersonHistory> histories);

        void getApplySet(String meetingId);

        void createOrderId(OrderMeeting orderMeeting);

        void freeTicketComplete(String orderId);

        void deletehistory(List<String> ids);
    }

    /**
     * Failed callbacks receive the response bean typed as Object, so a receiver casts it to read
     * the code and message.
     */
    public interface EditJoinView extends IBaseView {
        void getHistoryApplySuccess(BaseBean<List<OrderPersonHistory>> bean);

        void getHistoryApplyFailed(Object o);

        void addHistoryApplySuccess(BaseBean<String> bean);

        void addHistoryApplyFailed(Object o);

        void addOrderPersonHistorySuccess(BaseBean<String> bean);

        void addOrderPersonHistoryFailed(Object o);

        void getApplySetSuccess(BaseBean<List<ApplySet>> bean);

        void getApplySetFailed(Object o);

        void createOrderIdSuccess(BaseBean<String> bean);

        void createOrderIdFailed(Object o);

        void freeTicketCompleteSuccess(BaseBean<String> bean);

        void freeTicketCompleteFailed(Object o);

        void deleteHistorySuccess(BaseBean<String> bean);

        void deleteHistoryFailed(Object o);

        void deleteHistoryErroe(Throwable throwable);
    }
}
