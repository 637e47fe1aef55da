/*
 * Four message requests go out through the shared HTTP service from BaseModel: order list, order
 * detail, system message list and meeting reminders. Each is piped through CommonTransformer and
 * delivered to a CommonObserver1 built from the application instance and the calling view. Every
 * response is sorted by its code alone: 200 goes to the callback's onSuccess, any other code to
 * onFailed, and the whole BaseBean is passed either way. A thrown error reaches no callback
 * method; it only runs the observer's own handling and writes a log line. The class keeps no
 * fields, so calls are independent and may run in any order.
 */
package com.belrerel.meeting.msg.model;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.MsgCallBack;

import java.util.Map;

public class MsgModel extends BaseModel {


    /**
     * Sends params to the order list endpoint; the result reaches callBack asynchronously, not as
     * a return value.
     */
    public void getOrderList(Map<String, Object> params, final MsgCallBack callBack, IBaseView view) {

        getHttpService().getOrderList(params)
                .compose(new CommonTransformer<BaseBean<MeetBeanMsg>>())
                .subscribe(new CommonObserver1<BaseBean<MeetBeanMsg>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<MeetBeanMsg> baseModel) {
                        // The base observer sees the response before the code check below, so its
                        // handling runs first for both outcomes.
                        super.onNext(baseModel);
                        Log.e("wzq","msgBean.getCode() : ----------"+baseModel.getCode());

                        int code = baseModel.getCode();
                        // Only exactly 200 counts as success; for example, a code of 201 or 500
                        // goes to onFailed.
                        if (code == 200) {
                            callBack.onSuccess(baseModel);
                        }else{
                            callBack.onFailed(baseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; callBack is left uninformed,
                        // so a caller waiting on it sees neither onSuccess nor onFailed.
                        super.onError(e);
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }



    /**
     * Unlike the other three requests, this one takes a single String rather than a parameter map
     * and passes it straight to getOrderDetail.
     */
    public void getOrderDetail(String params, final MsgCallBack callBack, IBaseView view) {

        getHttpService().getOrderDetail(params)
                .compose(new CommonTransformer<BaseBean<MeetBeanMsg>>())
                .subscribe(new CommonObserver1<BaseBean<MeetBeanMsg>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<MeetBeanMsg> baseModel) {
                        super.onNext(baseModel);

                        // Same 200 rule as the list request, read directly from the bean without a
                        // local variable.
                        if (baseModel.getCode() == 200) {
                            callBack.onSuccess(baseModel);
                        }else{
                            callBack.onFailed(baseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });


    }

    /**
     * Same flow as getOrderList, against the system message endpoint; the observer and transformer
     * are typed for the same MeetBeanMsg payload.
     */
    public void getSystemMessageList(Map<String, Object> params, final MsgCallBack callBack, IBaseView view) {

        getHttpService().getSystemMessageList(params)
                .compose(new CommonTransformer<BaseBean<MeetBeanMsg> >())
                .subscribe(new CommonObserver1<BaseBean<MeetBeanMsg> >(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<MeetBeanMsg> baseModel) {
                        super.onNext(baseModel);
                        Log.e("wzq","msgBean.getCode() : ----------"+baseModel.getCode());

                        int code = baseModel.getCode();
                        if (code == 200) {
                            callBack.onSuccess(baseModel);
                        }else{
                            callBack.onFailed(baseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * Meeting reminders follow the same 200/other split and error logging as the list requests
     * above.
     */
    public void getMeetingRemind(Map<String, Object> params, final MsgCallBack callBack, IBaseView view) {

        getHttpService().getMeetingRemind(params)
                .compose(new CommonTransformer<BaseBean<MeetBeanMsg> >())
                .subscribe(new CommonObserver1<BaseBean<MeetBeanMsg> >(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<MeetBeanMsg> baseModel) {
                        super.onNext(baseModel);
                        Log.e("wzq","msgBean.getCode() : ----------"+baseModel.getCode());

                        int code = baseModel.getCode();
                        if (code == 200) {
                            callBack.onSuccess(baseModel);
                        }else{
                            callBack.onFailed(baseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other requests, the error is logged and not passed to
                        // callBack.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


}
