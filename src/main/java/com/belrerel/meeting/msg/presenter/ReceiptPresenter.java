/*
 * Connects MsgJoinInActivity to ReceiptModel. Each request method creates a new ReceiptModel
 * through getIModelMap, starts the call with the activity as view, and passes only successful
 * results on. onSuccess forwards to the activity when both the view and the result are non-null.
 * Every onFailed, and getMeetShow's onError, is empty, so non-200 responses and errors leave the
 * activity unchanged.
 */
package com.belrerel.meeting.msg.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.MsgCallBack;
import com.belrerel.meeting.msg.ReceiptIBviewContract;
import com.belrerel.meeting.msg.activitys.MsgJoinInActivity;
import com.belrerel.meeting.msg.model.ReceiptModel;

import java.util.HashMap;
import java.util.Map;

public class ReceiptPresenter extends BasePresenter<MsgJoinInActivity> implements ReceiptIBviewContract.ReceiptPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        ReceiptModel msgModel = new ReceiptModel();
        return loadIModel(msgModel);
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel...iModel) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key",iModel[0]);
        return map;
    }


    @Override
    public void findPeopleReceipt(Map<String, Object> params) {
        Log.e("wzq","findPeopleReceipt.toString() --------------"+params.toString());
        // The cast is valid because getIModelMap put a ReceiptModel under "key" in the same call.
        ReceiptModel receipModel = (ReceiptModel) getIModelMap().get("key");
        receipModel.findPeopleReceipt(params, new MsgCallBack<BaseBean<MeetBeanMsg>>() {

            @Override
            public void onSuccess(BaseBean<MeetBeanMsg> result) {
                Log.e("wzq","result.toString() --------------"+result.toString());
                if (getView() != null && result!=null) {
                    getView().findPeopleReceiptSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetBeanMsg> result) {
            }
        }, getView());
    }



    /**
     * Unlike the other two requests, this one logs nothing here and uses DemoCallBack, which adds
     * onError.
     */
    @Override
    public void getMeetShow(Map<String, Object> map) {

        ReceiptModel receipModel = (ReceiptModel) getIModelMap().get("key");
        receipModel.getMeetShow(map, new DemoCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> result) {
                if (getView() != null && result!=null) {
                    getView().getMeetShowSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> result) {
            }

            // Empty, so a thrown error only reaches the model's log line and the base observer.
            @Override
            public void onError(Throwable e) {
            }
        }, getView());
    }


    @Override
    public void ticketReceipt(Map<String, Object> params) {
        Log.e("wzq","ticketReceipt.toString() --------------"+params.toString());
        ReceiptModel receipModel = (ReceiptModel) getIModelMap().get("key");
        // The anonymous callback is typed for ApplyResponse, matching what
        // ReceiptModel.ticketReceipt delivers through its raw MsgCallBack parameter.
        receipModel.ticketReceipt(params, new MsgCallBack<BaseBean<ApplyResponse>>() {

            @Override
            public void onSuccess(BaseBean<ApplyResponse> result) {
                Log.e("wzq","result.toString() --------------"+result.toString());
                if (getView() != null && result!=null) {
                    // The activity method shares this presenter method's name, ticketReceipt, and
                    // receives the ApplyResponse bean.
                    getView().ticketReceipt(result);
                }
            }

            @Override
            public void onFailed(BaseBean<ApplyResponse> result) {
            }
        }, getView());
    }
}
