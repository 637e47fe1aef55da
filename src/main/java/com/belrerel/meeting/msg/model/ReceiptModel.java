/*
 * Three receipt and meeting-detail requests go through the shared HTTP service, CommonTransformer
 * and a CommonObserver1 tied to the application and the calling view. Each splits responses on
 * code 200 into onSuccess or onFailed. findPeopleReceipt and ticketReceipt report through
 * MsgCallBack, whose error path is only a log line. getMeetShow uses DemoCallBack and also
 * forwards thrown errors to its onError. No state is kept between calls.
 */
package com.belrerel.meeting.msg.model;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.MsgCallBack;

import java.util.Map;

public class ReceiptModel extends BaseModel {

    /**
     * Sends params to findPeopleReceipt; a MeetBeanMsg bean with code 200 goes to onSuccess,
     * anything else to onFailed.
     */
    public void findPeopleReceipt(Map<String, Object> params, final MsgCallBack callBack, IBaseView view) {
        getHttpService().findPeopleReceipt(params)
                .compose(new CommonTransformer<BaseBean<MeetBeanMsg>>())
                .subscribe(new CommonObserver1<BaseBean<MeetBeanMsg>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<MeetBeanMsg> meetBeanMsgBaseBean) {
                        super.onNext(meetBeanMsgBaseBean);
                        Log.e("wzq","msgBean.getCode() : ----------"+meetBeanMsgBaseBean.getCode());

                        int code = meetBeanMsgBaseBean.getCode();
                        if (code == 200) {
                            callBack.onSuccess(meetBeanMsgBaseBean);
                        }else{
                            callBack.onFailed(meetBeanMsgBaseBean);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors stop at the base observer and the log; callBack hears nothing.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }




    /**
     * Posts params to getMeetDetailForShow. Of the three requests only this one has a callback
     * with onError, so callers can react to failures that never produce a response bean.
     */
    public void getMeetShow(Map<String, Object> params, final DemoCallBack callBack, IBaseView view) {
        getHttpService().getMeetDetailForShow(params)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> baseModel) {
                        super.onNext(baseModel);
                        if (baseModel.getCode() == 200) {
                            callBack.onSuccess(baseModel);
                        }else{
                            callBack.onFailed(baseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Forwarded after the base observer has handled the error, so the callback
                        // sees it second.
                        callBack.onError(e);
                        // Runs after the callback. String.valueOf keeps a null message (getMessage
                        // can return null) from reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * The callback parameter is the raw MsgCallBack type, which lets this method hand it a
     * BaseBean<ApplyResponse> instead of the MeetBeanMsg bean the other MsgCallBack users receive.
     */
    public void ticketReceipt(Map<String, Object> params, final MsgCallBack callBack, IBaseView view) {
        getHttpService().ticketReceipt(params)
                .compose(new CommonTransformer<BaseBean<ApplyResponse>>())
                .subscribe(new CommonObserver1<BaseBean<ApplyResponse>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<ApplyResponse> meetBeanMsgBaseBean) {
                        super.onNext(meetBeanMsgBaseBean);
                        Log.e("wzq","msgBean.getCode() : ----------"+meetBeanMsgBaseBean.getCode());

                        int code = meetBeanMsgBaseBean.getCode();
                        // Code 200 selects onSuccess; any other code, for example 400, goes to
                        // onFailed with the same bean.
                        if (code == 200) {
                            callBack.onSuccess(meetBeanMsgBaseBean);
                        }else{
                            callBack.onFailed(meetBeanMsgBaseBean);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
