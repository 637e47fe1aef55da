/*
 * View callbacks for a buyer's order list: one page of OrderBuyerBean items wrapped in
 * TotalBaseBean, and an OrderDetailBean result from cancelOrder.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;

import java.util.List;

public interface OrderBuyView extends IBaseView {
    void getOrderBuys(TotalBaseBean<List<OrderBuyerBean>> bean);

    void cancelOrder(OrderDetailBean bean);
}
