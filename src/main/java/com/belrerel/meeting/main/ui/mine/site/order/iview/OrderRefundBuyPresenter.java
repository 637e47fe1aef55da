/*
 * Drives the apply-for-refund screen, whose view type is MyOrderApplyRefundActivity. getOrderBuy
 * loads an order's details from the site service. refundPlace hands the request to
 * OrdeRefundBuyModel and turns its callback into getRefundSuccess or getRefundFailed on the view.
 * Every result is dropped when getView() returns null, since the screen may be gone by the time
 * the response arrives.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.mine.order.MyOrderApplyRefundActivity;

import java.util.HashMap;
import java.util.Map;

public class OrderRefundBuyPresenter extends BasePresenter<MyOrderApplyRefundActivity> implements OrderRefundBuyContract.OrderRefundBuyPresenter {


    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return loadIModel(new OrdeRefundBuyModel());
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... model) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("key", model[0]);
        return modelMap;
    }


    /**
     * Fetches the detail for the given order number and passes it to the view's getOrderBuy.
     * Errors are logged and then handled by NetObserver's own onError.
     */
    public void getOrderBuy(String number) {

        getSiteService()
                .getOrderBuy(number)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        Log.e("wzq", "getView()  -------" + getView());
                        if (getView() != null) {
                            getView().getOrderBuy(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("wzq", "onError()  -------" + e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /**
     * The cast depends on getIModelMap storing an OrdeRefundBuyModel under "key".
     */
    @Override
    public void refundPlace(Map<String, Object> map) {
        ((OrdeRefundBuyModel) getIModelMap().get("key")).refundPlace(map, new DraftCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null) {
                    getView().getRefundSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null) {
                    getView().getRefundFailed(bean);
                }
            }
        });
    }


}
