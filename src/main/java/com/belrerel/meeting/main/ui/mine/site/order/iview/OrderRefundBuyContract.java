/*
 * Groups the refund screen's contracts. The view receives the order detail and a refund's success
 * or failure bean, and the presenter exposes refundPlace, which OrderRefundBuyPresenter
 * implements.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;

import java.util.Map;

public interface OrderRefundBuyContract extends IBaseView {

    interface OrderRefundBuyView extends IBaseView {

        void getOrderBuy(OrderDetailBean bean);

        void getRefundSuccess(BaseBean<String> bean);

        void getRefundFailed(BaseBean<String> bean);
    }

    interface OrderRefundBuyPresenter {

        void refundPlace(Map<String, Object> map);

    }


}
