/*
 * Issues the requests used when paying for an order: reading the order by id and sending a PayBean
 * to wxpayPlace, yibaopay or alipayPlace. Each method builds its call on getHttpService(), applies
 * CommonTransformer and subscribes a CommonObserver bound to the application context. The decoded
 * BaseBean is then forwarded to the caller's DraftCallBack. The methods share no state and can be
 * called in any order.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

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
 * Network calls for paying an order. Each sends code 200 to onSuccess and any other code to
 * onFailed. Transport errors of getYibao reach onFailed with an empty bean; the others are only
 * logged and reach neither callback.
 */
public class OrderToBuyModel extends BaseModel {


    /**
     * Looks up an order by orderId. The callback is untyped, so the receiver gets a
     * BaseBean<OrderDetalis> and must cast it to that type.
     */
    public void getOrderInfo(String orderId, final DraftCallBack callback) {
        getHttpService()
                .getOrderInfoByid(orderId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<OrderDetalis>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<OrderDetalis> bean) {
                // The base observer's onNext runs before the code check, so its handling always
                // comes before the callback.
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailed(bean);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage can be null, so it is passed through String.valueOf before logging.
                Log.e("error",String.valueOf(e.getMessage()));

            }
        });
    }



    /**
     * Sends bean to wxpayPlace and hands back a BaseBean<WXBean>. On a transport error only the
     * log line is written, so a waiting caller gets no answer.
     */
    public void getWxConig(PayBean bean, final DraftCallBack callback) {
        getHttpService()
                .wxpayPlace(bean)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<WXBean>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<WXBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailed(bean);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));

            }
        });
    }
    /**
     * Sends bean to yibaopay and hands back a BaseBean<YiBaoBean>. Unlike the other methods, it
     * also answers the caller when the request itself fails.
     */
    public void getYibao(PayBean bean, final DraftCallBack callback) {
        getHttpService()
                .yibaopay(bean)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<YiBaoBean>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<YiBaoBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailed(bean);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failure bean is newly constructed rather than read from a reply, so onFailed
                // must not expect a server message or payload in it. It is sent before the error
                // is logged.
                callback.onFailed(new BaseBean<YiBaoBean>());
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }


    /**
     * Sends bean to alipayPlace and hands back a BaseBean<AliBean>. On a transport error only the
     * log line is written.
     */
    public void getAliConig(PayBean bean, final DraftCallBack callback) {
        getHttpService()
                .alipayPlace(bean)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<AliBean>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<AliBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailed(bean);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));

            }
        });
    }





}
