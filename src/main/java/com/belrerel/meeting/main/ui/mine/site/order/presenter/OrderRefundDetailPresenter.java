/*
 * Shows an order's detail and withdraws a refund request for OrderRefundDetailView. Detail loading
 * uses the site service's getOrderBuy call, and withdrawal uses repealRefundAmount. Each
 * subscribes a NetObserver whose success callback forwards the OrderDetailBean to the view if one
 * is attached.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderRefundDetailView;

import java.util.HashMap;

public class OrderRefundDetailPresenter extends BasePresenter<OrderRefundDetailView> {

    /**
     * Maps the first supplied model to "key". Extra models are ignored, and none at all throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    public void getOrderBuy(String mUserId) {
        getSiteService()
                .getOrderBuy(mUserId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        Log.e("devlog", "getView()  -------" + getView() );
                        if (getView() != null) {
                            getView().getOrderBuy(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("devlog", "onError()  -------" + e.getMessage() );
                        // Failures are logged, then still handed to NetObserver's onError.
                        super.onError(e);
                    }
                });

    }

    /**
     * The id goes to repealRefundAmount, not cancelOrder, and the reply is forwarded to
     * cancelRefund. Errors get only NetObserver's default handling, since onError is not
     * overridden.
     */
    public void cancelRefund(String mUserId) {
        getSiteService()
                .repealRefundAmount(mUserId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        Log.e("devlog", "data ----cancelOrder-------" + data +  "" );
                        if (getView() != null) {
                            getView().cancelRefund(data);
                        }
                    }
                });

    }
}
