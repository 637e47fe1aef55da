/*
 * Loads a single order's detail for OrderBuySussDetailView. It uses the same request, logging and
 * error path as OrderBuyDetailPresenter.getOrderBuy, but offers no cancel action.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderBuySussDetailView;

import java.util.HashMap;

public class OrderBuySussDetailPresenter extends BasePresenter<OrderBuySussDetailView> {

    /**
     * Keeps only iModels[0] under "key"; calling with no models throws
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
                        // The detail is delivered only if a view is still attached when the
                        // asynchronous reply arrives; otherwise it is discarded.
                        if (getView() != null) {
                            getView().getOrderBuy(data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("devlog", "onError()  -------" + e.getMessage() );
                        // Logging comes before delegating to NetObserver, so its default error
                        // handling still runs.
                        super.onError(e);
                    }
                });

    }
}
