/*
 * Drives order submission in two ways. It loads the order's detail through the site service and
 * fetches WeChat Pay or Alipay payment configuration through an OrderToBuyModel. Its view type is
 * SubmitOrderActivity itself. Detail replies arrive through NetObserver and payment replies
 * through DraftCallBack. Each success or failure is forwarded to the matching activity method when
 * a view is attached.
 */
package com.belrerel.meeting.main.ui.mine.site.order.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderToBuyContract;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderToBuyModel;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.mine.order.SubmitOrderActivity;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.WXBean;

import java.util.HashMap;

public class OrderToBuyPresenter extends BasePresenter<SubmitOrderActivity> implements OrderToBuyContract.OrderToBuyPresenter {

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        // Builds a new map holding a new OrderToBuyModel on every call, so each payment request
        // uses a fresh model instance.
        return loadIModel(new OrderToBuyModel());
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Stores the first model under "key", the key that getWxConfig and getAliConfig read back
        // and cast to OrderToBuyModel. A call with no models throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * 获取指定的订单信息
     *
     * @param mUserId
     */
    public void getOrderBuy(String mUserId) {
        getSiteService()
                .getOrderBuy(mUserId)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        Log.e("devlog", "getView()  -------" + getView());
                        if (getView() != null) {
                            getView().getOrderBuy(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("devlog", "onError()  -------" + e.getMessage());
                        // After logging, failures still reach NetObserver's own onError.
                        super.onError(e);
                    }
                });
    }

    //微信
    @Override
    public void getWxConfig(PayBean  payBean) {
        ( (OrderToBuyModel) getIModelMap().get("key")).getWxConig(payBean,new DraftCallBack<BaseBean<WXBean>>() {
            @Override
            public void onSuccess(BaseBean<WXBean> data) {
                // The WeChat success result is forwarded only when both the view and the returned
                // bean are non-null. A null bean is dropped without notice.
                if(getView() !=null && data != null){
                    getView().getWxConigSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<WXBean> data) {
                // The failure callback applies the same two checks before reporting
                // getWxConfigFailed.
                if(getView() !=null && data != null){
                    getView().getWxConfigFailed(data);
                }
            }
        });
    }

    //支付宝
    @Override
    public void getAliConfig(PayBean payBean) {
        ( (OrderToBuyModel) getIModelMap().get("key")).getAliConig(payBean, new DraftCallBack<BaseBean<AliBean>>() {
            @Override
            public void onSuccess(BaseBean<AliBean> data) {
                // The Alipay path checks only the view, so a null bean is still passed to
                // getAliConigSuccess.
                if(getView() !=null){
                    getView().getAliConigSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<AliBean> data) {
                // As with success, a null failure bean still reaches getAliConfigFailed whenever a
                // view is attached.
                if(getView() !=null){
                    getView().getAliConfigFailed(data);
                }
            }
        });
    }
}
