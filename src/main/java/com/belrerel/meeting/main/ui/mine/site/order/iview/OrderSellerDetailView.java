/*
 * View callbacks for a seller's order detail: the loaded OrderDetailBean, plus untyped
 * TotalBaseBean replies to changeOrderPrice and confirmOrder.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;

public interface OrderSellerDetailView extends IBaseView {

    void getOrderSeller(OrderDetailBean bean);

    void changeOrderPrice(TotalBaseBean bean);

    void confirmOrder(TotalBaseBean bean);
}
