/*
 * Sends the two ticket requests through the shared HTTP service and turns each reply into a
 * callback chosen by its response code. Both methods run the reply through CommonTransformer and a
 * CommonObserver bound to the application instance, calling the base observer's handler before
 * their own. ticketCheck reports any non-200 code as a failure. ticketCheckInfo separates a 400
 * failure from transport errors, which it passes on through onError.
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

public class TicketCheckModel  extends BaseModel {
    /**
     * The callback is raw, so its onSuccess and onFailed receive BaseBean<Sao> without a
     * compile-time type check.
     */
    public void ticketCheck(String userId, String ticketId, String ticketNo, GetUserinfoCallBack callback){
        // Any code other than 200 goes to onFailed; transport errors reach it with an empty bean.
        getHttpService().ticketCheck(userId,ticketId,ticketNo)
                .compose(new CommonTransformer<BaseBean<Sao>>())
                .subscribe(new CommonObserver<BaseBean<Sao>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<Sao> mBaseBean) {
                        super.onNext(mBaseBean);
                        if (mBaseBean.getCode()==200){
                            callback.onSuccess(mBaseBean);
                        }else {
                            callback.onFailed(mBaseBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A newly built BaseBean is passed so onFailed still gets a non-null
                        // argument, which passes the presenter's null check.
                        callback.onFailed(new BaseBean<Sao>());
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }


    public void ticketCheckInfo(String ticketNo,String ticketId, DemoCallBack callback){
        getHttpService().getTicketCheckInfo(ticketNo,ticketId)
                .compose(new CommonTransformer<BaseBean<Sao>>())
                .subscribe(new CommonObserver<BaseBean<Sao>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<Sao> mBaseBean) {
                        super.onNext(mBaseBean);
                        // Only 200 and 400 are handled; any other code reaches neither callback,
                        // so the caller gets no reply.
                        if (mBaseBean.getCode()==200){
                            callback.onSuccess(mBaseBean);
                        }else if(mBaseBean.getCode()==400){
                            callback.onFailed(mBaseBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The callback is notified before logging.
                        callback.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }




}
