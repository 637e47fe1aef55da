/*
 * Fetches order details and sends a PayBean to the service's wxpay, alipay and yibaopay calls,
 * with one method per request. Each method runs its request through CommonTransformer and
 * subscribes a CommonObserver bound to the application instance. It then hands the whole BaseBean
 * reply to the caller's DraftCallBack. No state is shared between calls, so the four methods can
 * be used in any order and more than once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderDetalis;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.YiBaoBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.WXBean;

/**
 * Every call here runs the same shape: a server reply with code 200 goes to onSuccess, any other
 * reply goes to onFailed. Transport errors reach onFailed with an empty bean.
 */
public class MeetingApplyInfoModel extends BaseModel {
    /**
     * Passes presentId to getOrderInfoByid. The callback gets the full BaseBean rather than just
     * the OrderDetalis, so callers read both the code and the data from it.
     */
    public void getOrderInfo(String presentId, final DraftCallBack callBack) {
        getHttpService().getOrderInfoByid(presentId)
                .compose(new CommonTransformer<BaseBean<OrderDetalis>>())
                .subscribe(new CommonObserver<BaseBean<OrderDetalis>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<OrderDetalis> orderDetalisBaseBean) {
                        // CommonObserver's own onNext runs before the reply is sorted into success
                        // or failure.
                        super.onNext(orderDetalisBaseBean);
                        // Only an exact code of 200 counts as success. For example, a reply with
                        // code 500 still goes to onFailed, carrying the server's own bean rather
                        // than an empty one.
                        if (orderDetalisBaseBean.getCode() ==200) {
                            callBack.onSuccess(orderDetalisBaseBean);
                        } else {
                            callBack.onFailed(orderDetalisBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A fresh bean is passed instead of null, so the presenter's non-null
                        // check lets transport errors reach the view.
                        callBack.onFailed(new BaseBean<OrderDetalis>());
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }

    /**
     * Despite its name, presentId here is the PayBean sent to wxpay. A successful reply carries a
     * WXBean.
     */
    public void getWxConig(PayBean presentId, final DraftCallBack callBack) {
        getHttpService().wxpay(presentId)
                .compose(new CommonTransformer<BaseBean<WXBean>>())
                .subscribe(new CommonObserver<BaseBean<WXBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<WXBean> orderDetalisBaseBean) {
                        super.onNext(orderDetalisBaseBean);
                        if (orderDetalisBaseBean.getCode() == 200) {
                            callBack.onSuccess(orderDetalisBaseBean);
                        } else {
                            callBack.onFailed(orderDetalisBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Gives an empty WXBean reply rather than null, so the failure still
                        // reaches the view.
                        callBack.onFailed(new BaseBean<WXBean>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }

    /**
     * Same flow as getWxConig, but the PayBean goes to yibaopay and the reply data is a YiBaoBean.
     */
    public void getYibao(PayBean presentId, final DraftCallBack callBack) {
        getHttpService().yibaopay(presentId)
                .compose(new CommonTransformer<BaseBean<YiBaoBean>>())
                .subscribe(new CommonObserver<BaseBean<YiBaoBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<YiBaoBean> orderDetalisBaseBean) {
                        super.onNext(orderDetalisBaseBean);
                        if (orderDetalisBaseBean.getCode() == 200) {
                            callBack.onSuccess(orderDetalisBaseBean);
                        } else {
                            callBack.onFailed(orderDetalisBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same empty-bean failure path as the other requests, typed for YiBaoBean.
                        callBack.onFailed(new BaseBean<YiBaoBean>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }
    /**
     * Same flow again, with the PayBean sent to alipay and an AliBean expected in the reply.
     */
    public void getAliConig(PayBean presentId, final DraftCallBack callBack) {
        getHttpService().alipay(presentId)
                .compose(new CommonTransformer<BaseBean<AliBean>>())
                .subscribe(new CommonObserver<BaseBean<AliBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<AliBean> orderDetalisBaseBean) {
                        super.onNext(orderDetalisBaseBean);
                        if (orderDetalisBaseBean.getCode() == 200) {
                            callBack.onSuccess(orderDetalisBaseBean);
                        } else {
                            callBack.onFailed(orderDetalisBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The onFailed caller gets an empty AliBean, so it cannot see the
                        // exception itself; the message only goes to the log.
                        callBack.onFailed(new BaseBean<AliBean>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }
}
