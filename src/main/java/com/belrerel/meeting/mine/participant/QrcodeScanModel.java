/*
 * Sends two ticket-check requests through the shared HTTP service, runs each through
 * CommonTransformer and delivers the wrapped Sao result to a caller-supplied callback from an
 * observer tied to the application instance. ticketCheck treats only code 200 as success and turns
 * every other code or a thrown error into onFailed. ticketCheckInfo separates 200, 400 and thrown
 * errors.
 */
package com.belrerel.meeting.mine.participant;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

public class QrcodeScanModel extends BaseModel {
    /**
     * Arguments reach the service in the same order as this signature: userId, businessId, qrCode.
     */
    public void ticketCheck(String userId, String businessId, String qrCode, GetUserinfoCallBack callBack) {
        getHttpService().ticketCheck(userId, businessId, qrCode)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<Sao>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Sao> baseHttpReturn) {
                        // The base observer handles each response before the callback sees it.
                        super.onNext(baseHttpReturn);
                        if (baseHttpReturn.getCode() == 200) {
                            callBack.onSuccess(baseHttpReturn);
                        } else {
                            callBack.onFailed(baseHttpReturn);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Callers get an empty BaseBean instead of the Throwable, so onFailed must
                        // cope with a bean that carries no server code or data.
                        callBack.onFailed(new BaseBean<Sao>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * This takes qrCode before businessId, the reverse of ticketCheck.
     */
    public void ticketCheckInfo(String qrCode, String businessId, DemoCallBack callBack) {
        getHttpService().getTicketCheckInfo(qrCode, businessId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<Sao>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Sao> baseHttpReturn) {
                        super.onNext(baseHttpReturn);
                        if (baseHttpReturn.getCode() == 200) {
                            callBack.onSuccess(baseHttpReturn);
                        } else if(baseHttpReturn.getCode()==400) {
                            callBack.onFailed(baseHttpReturn);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike ticketCheck, the Throwable itself is passed on.
                        callBack.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
