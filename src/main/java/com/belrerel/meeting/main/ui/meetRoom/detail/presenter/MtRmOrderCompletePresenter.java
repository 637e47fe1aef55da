/*
 * Fetches one order's details by id and passes the MtRmOrderInfoBean to the MtRmOrderCompleteView.
 * It uses the same service-transformer-observer chain as the other presenters. The orderId goes
 * straight to the service call, with no parameter map.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderInfoBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmOrderCompleteView;

import java.util.HashMap;

public class MtRmOrderCompletePresenter extends BasePresenter<MtRmOrderCompleteView> {

    public void orderInfo(String orderId) {
        getSiteService().orderInfo(orderId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<MtRmOrderInfoBean>() {

                    @Override
                    public void onSuccess(MtRmOrderInfoBean data) {
                        // Calls the view with no attachment check, so it assumes the view is still
                        // present when the response arrives.
                        getView().orderInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only defers to NetObserver's default error handling; it adds no behavior
                        // of its own.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }
}
