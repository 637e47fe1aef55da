/*
 * Pairs the view callbacks with the presenter requests for the screen shown after applying. It
 * covers sharing, fetching a coupon and fetching an electronic ticket. Each success callback takes
 * the typed bean and each failed callback takes an Object.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;

import java.util.Map;

public class MeetApplySucceedContract {

    public interface MeetApplyView extends IBaseView {

        void shareToSuccess(BaseBean<String> bean);

        void shareToFailed(Object object);

        void getMyTicketSuccess(BaseBean<Coupon> bean);

        void getMyTicketFailed(Object object);

        void getMyTicketsSuccess(BaseBean<ETicket> bean);

        void getMyTicketsFailed(Object object);
    }

    public interface MeetApplyPresenter {

        void shareTo(Map<String, Object> map);

        /**
         * MeetApplySucceedPresenter passes these two strings on to the model's four-argument
         * getMyTicket, which sends them as the order number and phone of the coupon request.
         */
        void getMyTicket(String couponNo, String addressContent);

        void getMyTickets(String electTicketNo, String returnAddressContent);
    }
}
