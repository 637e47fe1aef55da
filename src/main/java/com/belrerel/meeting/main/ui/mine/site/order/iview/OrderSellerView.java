/*
 * View callbacks for a seller's order list. OrderSellerWaitFragment implements them and rebuilds
 * its whole list from each getOrderSellers page.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;

import java.util.List;

public interface OrderSellerView extends IBaseView {

    void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean);

    void changeOrderPrice(TotalBaseBean bean);

    void confirmOrder(TotalBaseBean bean);
}
