/*
 * View callback that receives a buyer's order detail as an OrderDetailBean.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.order.OrderDetailBean;

public interface OrderBuySussDetailView extends IBaseView {
    void getOrderBuy(OrderDetailBean bean);

}
