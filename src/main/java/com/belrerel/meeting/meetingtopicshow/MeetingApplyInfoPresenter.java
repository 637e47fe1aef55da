/*
 * Connects MeetingApplyInfoActivity to MeetingApplyInfoModel. Each request method takes the model
 * from the map under "key", starts the matching call, and forwards the outcome to a success or
 * failure method on the view. A result is dropped when getView() returns null or the bean is null.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderDetalis;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.YiBaoBean;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.WXBean;

import java.util.HashMap;

public class MeetingApplyInfoPresenter extends BasePresenter<MeetingApplyInfoActivity> implements MeetingApplyInfoContract.MeetingApplyInfoPresenter {

    /**
     * Builds a new model and a new map on every call, so each request gets its own
     * MeetingApplyInfoModel and nothing is cached here.
     */
    @Override
    public HashMap<String,IModel> getIModelMap() {
        return loadIModel(new MeetingApplyInfoModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key",models[0]);
        return map;
    }

    @Override
    public void getWxConfig(PayBean bean) {
        // The cast holds because getIModelMap always puts a MeetingApplyInfoModel under "key".
        MeetingApplyInfoModel model = (MeetingApplyInfoModel) getIModelMap().get("key");
        model.getWxConig(bean, new DraftCallBack<BaseBean<WXBean>>() {
            @Override
            public void onSuccess(BaseBean<WXBean> orderInfo) {
                // The view is checked when the reply arrives, not when the request starts, so a
                // reply that comes after getView() turns null is discarded silently.
                if(getView() != null&&orderInfo!=null){
                    getView().getWxConigSuccess(orderInfo);
                }
            }

            @Override
            public void onFailed(BaseBean<WXBean> failed) {
                // Transport errors arrive as empty but non-null beans, so they pass this check and
                // reach getWxConfigFailed.
                if(getView() != null&&failed!=null){
                    getView().getWxConfigFailed(failed);
                }
            }
        });
    }
    @Override
    public void getAliConfig(PayBean bean) {
        // Same lookup-and-dispatch pattern as getWxConfig, routed to the Ali success and failure
        // methods on the view.
        MeetingApplyInfoModel model = (MeetingApplyInfoModel) getIModelMap().get("key");
        model.getAliConig(bean, new DraftCallBack<BaseBean<AliBean>>() {
            @Override
            public void onSuccess(BaseBean<AliBean> orderInfo) {
                if(getView() != null&&orderInfo!=null){
                    getView().getAliConigSuccess(orderInfo);
                }
            }

            @Override
            public void onFailed(BaseBean<AliBean> failed) {
                if(getView() != null&&failed!=null){
                    getView().getAliConfigFailed(failed);
                }
            }
        });
    }

    @Override
    public void getYibaoConfig(PayBean bean) {
        // Same pattern again for the YiBao request.
        MeetingApplyInfoModel model = (MeetingApplyInfoModel) getIModelMap().get("key");
        model.getYibao(bean, new DraftCallBack<BaseBean<YiBaoBean>>() {
            @Override
            public void onSuccess(BaseBean<YiBaoBean> orderInfo) {
                if (getView()!=null&&orderInfo!=null){
                    getView().getYibaoConfiSuccess(orderInfo);
                }
            }

            @Override
            public void onFailed(BaseBean<YiBaoBean> failed) {
                if (getView()!=null&&failed!=null){
                    getView().getYibaoConfigFailed(failed);
                }
            }
        });
    }

    /**
     * Loads order details by id; a non-200 reply or a transport error (as an empty bean) reaches
     * the view as a failure.
     */
    @Override
    public void getOrderInfo(String orderId) {
        MeetingApplyInfoModel model = (MeetingApplyInfoModel) getIModelMap().get("key");
        model.getOrderInfo(orderId, new DraftCallBack<BaseBean<OrderDetalis>>() {

            @Override
            public void onSuccess(BaseBean<OrderDetalis> orderInfo) {
                if(getView() != null&&orderInfo!=null){
                    getView().getOrderInfoSuccess(orderInfo);
                }
            }

            @Override
            public void onFailed(BaseBean<OrderDetalis> failed) {
                // A null view drops the failure; there is no retry or queue.
                if (getView()!=null&&failed!=null){
                    getView().getOrderInfoFailed(failed);
                }
            }
        });
    }
}
