/*
 * Pairs the view and presenter contracts for paying an order. The presenter requests payment data
 * for a PayBean through getWxConfig or getAliConfig. The view gets each result as a success
 * holding the BaseBean or as a failure with an untyped error, and gets the order detail through
 * getOrderBuy.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.WXBean;

public interface OrderToBuyContract extends IBaseView {

    interface OrderToBuyView extends IBaseView {
       void getOrderBuy(OrderDetailBean bean);

       void getWxConigSuccess(BaseBean<WXBean> bean);

       void getWxConfigFailed(Object error);

       void getAliConigSuccess(BaseBean<AliBean> bean);

       void getAliConfigFailed(Object error);


    }

    interface OrderToBuyPresenter {
        void getWxConfig(PayBean bean);
        void getAliConfig(PayBean bean);

    }


}
