/*
 * Wraps three HTTP requests, each run through CommonTransformer and an observer that checks the
 * body and calls back. fileUpladGetConfig fetches an AliConfig and tests its status code, while
 * getMyTicket (coupon) and getMyTickets (electronic ticket) test the bean's code. The three react
 * to transport errors in different ways: a log line only, a raw Throwable passed to the callback,
 * or an empty bean passed to onFailed.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

public class ElectricModel extends BaseModel {

    /**
     * Success is judged by getStatusCode, not getCode, since AliConfig is not wrapped in BaseBean.
     */
    public void fileUpladGetConfig(String authorization, final AddFadebackCallBack callBack){
        getHttpService().fileUploadGetConfig(authorization)
                .compose(new CommonTransformer<AliConfig>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig tModel) {
                        super.onNext(tModel);
                        if (tModel.getStatusCode() == 200){
                            callBack.onSuccess(tModel);
                        }else {
                            callBack.onFailed(tModel);
                        }
                    }

                    // On a transport error the callback gets no call; only the log line is
                    // written.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * baseView goes to CommonObserver1 together with the application instance.
     */
    public void getMyTicket(String guid, String authorization, final DemoCallBack callBack, IBaseView baseView){
        getHttpService().getMyTicket(guid,authorization)
                .compose(new CommonTransformer<BaseBean<Coupon>>())
                .subscribe(new CommonObserver1<BaseBean<Coupon>>(CM_Application.getInstance(),baseView) {
                    @Override
                    public void onNext(BaseBean<Coupon> tModel) {
                        super.onNext(tModel);

                        if (tModel.getCode() == 200){
                            callBack.onSuccess(tModel);
                        }else {
                            callBack.onFailed(tModel);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The raw Throwable is forwarded so the caller can tell a transport error
                        // from a rejected response.
                        callBack.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Same endpoint and routing as the fragment model's ticket request.
     */
    public void getMyTickets(String guid, String authorization, final MeetPublishCallBack callBack){
        getHttpService().electTicket(guid,authorization)
                .compose(new CommonTransformer<BaseBean<ETicket>>())
                .subscribe(new CommonObserver<BaseBean<ETicket>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ETicket> tModel) {
                        super.onNext(tModel);

                        if (tModel.getCode() == 200){
                            callBack.onSuccess(tModel);
                        }else {
                            callBack.onFailed(tModel);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A fresh BaseBean takes the place of the server body; it is non-null, so
                        // ElectricPresenter's null check lets it through to getMyTicketsFailed.
                        callBack.onFailed(new BaseBean<ETicket>());
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
