/*
 * Pairs the view and presenter interfaces for the meeting application payment screen. The
 * presenter requests the Wx, Ali and Yibao configurations from a PayBean and the order details
 * from an order code. The view receives each result through a matching success or failure
 * callback. Success callbacks carry a BaseBean wrapping the typed payload; failure callbacks
 * receive a plain Object.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderDetalis;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.YiBaoBean;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.WXBean;

public class MeetingApplyInfoContract {
    /**
     * Implemented by the screen; each presenter request is answered by exactly one success or
     * failure method here.
     */
    public interface MeetingApplyInfoView extends IBaseView {


        void getWxConigSuccess(BaseBean<WXBean> response);

        void getWxConfigFailed(Object response);

        void getAliConigSuccess(BaseBean<AliBean> response);

        void getAliConfigFailed(Object response);


        void getYibaoConfiSuccess(BaseBean<YiBaoBean> response);

        void getYibaoConfigFailed(Object response);

        void getOrderInfoSuccess(BaseBean<OrderDetalis> response);

        void getOrderInfoFailed(Object response);
    }

    /**
     * Four requests: three payment configurations keyed by a PayBean and one order lookup keyed by
     * its code string.
     */
    public interface MeetingApplyInfoPresenter {

        void getWxConfig(PayBean bean);

        void getAliConfig(PayBean bean);

        void getYibaoConfig(PayBean bean);
        void getOrderInfo(String orderCode);

    }
}
