/*
 * Backs the seller's order detail screen: loading one order, changing its price and confirming it.
 * Each method issues one site-service request and composes it with CommonTransformer. On success
 * it passes the decoded bean to the matching OrderSellerDetailView method when a view is attached.
 * The three calls share no state, and none overrides onError, so failures fall to NetObserver.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderSellerDetailView;

import java.util.HashMap;
import java.util.Map;

public class OrderSellerDetailPresenter extends BasePresenter<OrderSellerDetailView> {

    /**
     * No IModel map is built; all requests go through getSiteService().
     */
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }

    /**
     * 获取指定的订单信息
     * 卖家
     *
     * @param mUserId
     */
    public void getOrderSeller(String mUserId) {
        // Seller detail is fetched with the same getOrderBuy service call the buyer screens use,
        // but the result is routed to getOrderSeller.
        getSiteService()
                .getOrderBuy(mUserId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        Log.e("devlog", "data -----------" + data);
                        if (getView() != null) {
                            getView().getOrderSeller(data);
                        }
                    }
                });
    }

    /**
     * 更改订单价格
     * 卖家
     *
     * @param mParams
     */
    public void changeOrderPrice(Map<String, Object> mParams) {
        // The parameter map is passed through untouched. The reply is typed as a raw
        // TotalBaseBean, so the view gets no typed payload.
        getSiteService()
                .changeOrderPrice(mParams)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<TotalBaseBean>() {
                    @Override
                    public void onSuccess(TotalBaseBean data) {
                        // The view is notified first, and the success log is written even when no
                        // view is attached.
                        if (getView() != null) {
                            getView().changeOrderPrice(data);
                        }
                        Log.e("devlog", "changeOrderPrice ----------ok");
                    }
                });
    }

    /**
     * 确认订单
     * 卖家
     *
     * @param mParams
     */
    public void confirmOrder(String mParams) {
        // The string is the confirm request's only argument, and the TotalBaseBean reply is
        // forwarded to confirmOrder.
        getSiteService()
                .confirmOrder(mParams)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<TotalBaseBean>() {
                    @Override
                    public void onSuccess(TotalBaseBean data) {
                        Log.e("devlog", "data ----confirmOrder-------" + data +  "" );
                        if (getView() != null) {
                            getView().confirmOrder(data);
                        }
                    }
                });

    }
}
