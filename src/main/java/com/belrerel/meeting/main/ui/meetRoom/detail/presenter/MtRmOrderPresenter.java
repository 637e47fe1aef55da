/*
 * Submits a room order and passes the MtRmOrderSuccessBean reply to the MtRmOrderView. The order
 * bean is sent as is, without a parameter map. The view is called only if it is still attached.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderSuccessBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmOrderView;

import java.util.HashMap;

public class MtRmOrderPresenter extends BasePresenter<MtRmOrderView> {

    public void submitOrder(MtRmOrderBean order) {
        // The whole MtRmOrderBean is the request payload; the presenter does not check or change
        // it.
        getSiteService().submitOrder(order)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<MtRmOrderSuccessBean>() {
                    @Override
                    public void onSuccess(MtRmOrderSuccessBean data) {
                        // Skips the callback when the view has already been detached.
                        if (getView() != null) {
                            getView().submitOrder(data);
                        }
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
