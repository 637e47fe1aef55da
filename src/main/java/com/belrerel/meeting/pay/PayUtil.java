/*
 * Dispatches a payment by payType, and each branch also needs its own bean to be non-null. Type 1
 * builds a PayReq from the WXBean and sends it through the shared CM_Application.mWxApi. Type 2
 * reports failure through the callback. Type 3 opens YibaoPayActivity on the bean's pay URL. Any
 * other combination of type and bean returns without a toast or a callback.
 */
package com.belrerel.meeting.pay;

import android.app.Activity;
import android.content.Intent;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.bean.YiBaoBean;
import com.belrerel.meeting.meetingtopicshow.YibaoPayActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Starts a payment: 1 WeChat (result comes back as a WechatPayEvent), 2 Alipay (result through
 * the callback), 3 YiBao (web page).
 */
public class PayUtil {

    /**
     * A null bean for the chosen type falls through every branch. For example, payType 1 with a
     * null wxBean neither toasts nor sends anything.
     */
    public static void payFor(Activity activity, int payType, WXBean wxBean, AliBean aliBean, YiBaoBean yiBaoBean, AilyPayCallBack callBack) {
        if (payType == 1 && wxBean != null) {
            // When there is no API object or no WeChat app, the user gets a toast and no request
            // is built.
            if (CM_Application.mWxApi == null || !CM_Application.mWxApi.isWXAppInstalled()) {
                ToastUtils.showToast(activity, "您还未安装微信客户端");
                return;
            }
            // Each PayReq field is copied unchanged from the matching WXBean getter.
            PayReq req = new PayReq();
            req.appId = wxBean.getAppid();
            req.partnerId = wxBean.getPartnerid();
            req.prepayId = wxBean.getPrepayid();
            req.packageValue = wxBean.getPackageValue();
            req.nonceStr = wxBean.getNoncestr();
            req.timeStamp = wxBean.getTimestamp();
            req.sign = wxBean.getSign();
            // Returns right after handing off the request. Completion arrives asynchronously, not
            // through callBack.
            CM_Application.mWxApi.sendReq(req);
        } else if (payType == 2 && aliBean != null) {
            // No Alipay client library is part of this build, so the order cannot be paid here.
            if (callBack != null) {
                callBack.payFailed(activity, "支付宝不可用");
            }
        } else if (payType == 3 && yiBaoBean != null) {
            // A fresh Intent opens the page without extras for the success screen. Callers that
            // need those extras call payForYibao directly with a prepared intent.
            payForYibao(activity, yiBaoBean, new Intent());
        }
    }

    /** Opens the YiBao pay page; intent carries the extras for the success screen. */
    public static void payForYibao(Activity activity, YiBaoBean yiBaoBean, Intent intent) {
        // setClass replaces any component already set on the caller's intent but keeps its extras.
        // The url extra put next overwrites any url the caller added.
        intent.setClass(activity, YibaoPayActivity.class);
        intent.putExtra("url", yiBaoBean.getYiBaoPayUrl());
        activity.startActivity(intent);
    }
}
