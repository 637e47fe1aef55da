/*
 * Pairs the presenter's three requests with success and failure callbacks on the view:
 * fileUploadGetConfig with the AliConfig pair, getMyTicket with the Coupon pair, and getMyTickets
 * with the ETicket pair. ElectricActivity implements MyTicketView and calls getMyTickets.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;

/**
 * Electronic tickets of one order: the order's coupon summary and its e-tickets.
 */
public class ElectricContract {
    /**
     * Requests take the order and user ids as plain strings, and their outcomes come back through
     * the matching MyTicketView callbacks.
     */
    public interface MyTicketPresenter {
        void fileUploadGetConfig(String type);

        void getMyTicket(String orderId, String userId);

        void getMyTickets(String orderId, String userId);
    }

    public interface MyTicketView extends IBaseView {
        void fileUploadGetConfigSuccess(AliConfig config);

        void fileUploadGetConfigFailed(AliConfig config);

        void getMyTicketSuccess(BaseBean<Coupon> bean);

        void getMyTicketFailed(BaseBean<Coupon> bean);

        void getMyTicketsSuccess(BaseBean<ETicket> bean);

        void getMyTicketsFailed(BaseBean<ETicket> bean);
    }
}
