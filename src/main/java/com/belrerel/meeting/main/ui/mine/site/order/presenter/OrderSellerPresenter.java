/*
 * Backs the seller's order list screen: fetching sold orders, changing an order's price and
 * confirming an order. Each method sends one site-service request through CommonTransformer and
 * hands the successful reply to OrderSellerView if a view is attached. Errors go only to
 * NetObserver's default handling. The price and confirm methods send the same requests as
 * OrderSellerDetailPresenter but report to the list view.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderSellerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSellerPresenter extends BasePresenter<OrderSellerView> {

    /**
     * Both model hooks return null; the presenter talks to getSiteService() directly.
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
     * 获取卖出的订单列表
     *
     * @param mParams
     */
    public void getOrderSellers(Map<String, Object> mParams) {
        // mParams.toString() runs before the request, so a null map throws NullPointerException
        // and nothing is sent.
        Log.e("devlog", "mParams.toString() --------------" + mParams.toString());
        getSiteService()
                .getOrderSellers(mParams)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<TotalBaseBean<List<OrderBuyerBean>>>() {
                    @Override
                    public void onSuccess(TotalBaseBean<List<OrderBuyerBean>> data) {
                        if (getView() != null) {
                            getView().getOrderSellers(data);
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
        getSiteService()
                .changeOrderPrice(mParams)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<TotalBaseBean>() {
                    @Override
                    public void onSuccess(TotalBaseBean data) {
                        // The success log follows the view check, so it is written even when no
                        // view received the result.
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
        // The string is sent as the confirm request's only argument, and the TotalBaseBean reply
        // goes to confirmOrder.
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
