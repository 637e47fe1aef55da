/*
 * Declares the two sides of the ticket screen's view–presenter pair. There are four presenter
 * requests: the ticket, a refund, cancelling a refund and the meeting detail. The view has a
 * success and a failure callback for each one. Success callbacks receive the typed response
 * wrapper, while failure callbacks accept any Object.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.MeetingDetailsShow;

import java.util.Map;

public class MyTicketContract {

    public interface MyTicketView extends IBaseView {
        void getMyTicketSuccess(BaseBean<Coupon> data);

        /**
         * Takes Object, so a caller can pass back the whole response; MyTicketPresenter passes the
         * BaseBean whose code was not 200.
         */
        void getMyTicketFailed(Object data);

        void applyRefundSuccess(BaseBean<String> data);

        void applyRefundFailed(Object data);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> data);

        /**
         * Failure counterpart of getMeetShowSuccess.
         */
        void getShowFailed(Object data);

        void cancelApplyRefundSuccess(BaseBean<String> data);

        void cancelApplyRefundFailed(Object data);

    }


    public interface MyTicketPresenter {

        void getMyTicket(String userId, String meetingId);

        void applyRefund(Map<String, Object> map);

        void getMeetShow(Map<String, Object> map);

        /**
         * Identifies the refund to cancel by id alone, whereas applyRefund sends a whole parameter
         * map.
         */
        void cancelApplyRefund(String refundId);

    }
}
