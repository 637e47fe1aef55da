/*
 * Fetches the buyer's order list and cancels orders for the order list screen. Each public method
 * sends one site-service request through CommonTransformer and, on success, forwards the reply to
 * OrderBuyView if a view is attached. Neither method overrides onError, so failures fall to
 * NetObserver's own handling.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderBuyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBuyPresenter extends BasePresenter<OrderBuyView> {

    /**
     * Both model hooks return null; this presenter holds no IModel and calls getSiteService()
     * directly.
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
     * 获取购买的订单列表
     *
     * @param mParams
     */
    public void getOrderBuys(Map<String, Object> mParams) {
        // mParams is handed to the service as it is. The list arrives wrapped in TotalBaseBean,
        // which the view receives whole.
        getSiteService()
                .getOrderBuys(mParams)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<TotalBaseBean<List<OrderBuyerBean>>>() {
                    @Override
                    public void onSuccess(TotalBaseBean<List<OrderBuyerBean>> data) {
                        if (getView() != null) {
                            getView().getOrderBuys(data);
                        }
                    }
                });
    }

    /**
     * Same request and callback as OrderBuyDetailPresenter.cancelOrder, but the result is
     * delivered to OrderBuyView.cancelOrder.
     */
    public void cancelOrder(String mUserId) {
        getSiteService()
                .cancelOrder(mUserId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        Log.e("devlog", "data ----cancelOrder-------" + data);
                        if (getView() != null) {
                            getView().cancelOrder(data);
                        }
                    }
                });

    }
}
