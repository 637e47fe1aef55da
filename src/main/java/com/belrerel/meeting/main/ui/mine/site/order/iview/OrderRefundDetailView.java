/*
 * View callbacks for a refund detail screen; both receive an OrderDetailBean, one after loading
 * and one from cancelRefund.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.order.OrderDetailBean;

public interface OrderRefundDetailView extends IBaseView {
    void getOrderBuy(OrderDetailBean bean);

    void cancelRefund(OrderDetailBean bean);
}
