/*
 * Loads one order's detail and cancels an order for the buyer's order detail screen. Each method
 * sends one site-service request and composes it with CommonTransformer. On success it hands the
 * OrderDetailBean to the attached OrderBuyDetailView. The two requests share no state.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderBuyDetailView;

import java.util.HashMap;

public class OrderBuyDetailPresenter extends BasePresenter<OrderBuyDetailView> {

    /**
     * Keeps only the first model, under the fixed key "key". Extra models are ignored, and a call
     * with none throws ArrayIndexOutOfBoundsException.
     */
    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * Returns null instead of calling loadIModel; both requests below go through getSiteService()
     * rather than a model.
     */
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
                        // The reply arrives after getOrderBuy has returned, so the view is read
                        // again here and the detail is dropped if getView() is null.
                        if (getView() != null) {
                            getView().getOrderBuy(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("devlog", "onError()  -------" + e.getMessage() );
                        // Errors are logged, then still handed to NetObserver's onError.
                        super.onError(e);
                    }
                });

    }

    public void cancelOrder(String mUserId) {
        getSiteService()
                .cancelOrder(mUserId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        Log.e("devlog", "data ----cancelOrder-------" + data +  "" );
                        if (getView() != null) {
                            getView().cancelOrder(data);
                        }
                    }
                });

    }


}
