/*
 * Bridges MsgFragment and MsgModel. Each of the four request methods builds a fresh MsgModel
 * through getIModelMap, starts the request with the fragment as view, and turns the model's
 * onSuccess/onFailed into matching fragment methods. The view is fetched again inside each
 * callback and skipped when null, because results arrive after the request method has returned.
 * getOrderDetail is the exception: its callbacks only log or do nothing, so the fragment is never
 * told the outcome.
 */
package com.belrerel.meeting.msg.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.MsgCallBack;
import com.belrerel.meeting.msg.MsgIBviewContract;
import com.belrerel.meeting.msg.activitys.MsgFragment;
import com.belrerel.meeting.msg.model.MsgModel;

import java.util.HashMap;
import java.util.Map;

public class MsgPresenter extends BasePresenter<MsgFragment> implements MsgIBviewContract.MsgPresenter {

    /**
     * Called once per request, so each request gets its own MsgModel; nothing is cached between
     * calls.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        MsgModel msgModel = new MsgModel();
        return loadIModel(msgModel);
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel...iModel) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key",iModel[0]);
        return map;
    }

    @Override
    public void getOrderList(Map<String, Object> params) {

        // Because params.toString() is called here, a null params map throws NullPointerException
        // before any request is sent.
        Log.e("wzq","key1.toString() --------------"+params.toString());
        // The cast holds because getIModelMap has just stored a MsgModel under "key".
        MsgModel msgModel = (MsgModel) getIModelMap().get("key");
        msgModel.getOrderList(params, new MsgCallBack<BaseBean<MeetBeanMsg>>() {

            @Override
            public void onSuccess(BaseBean<MeetBeanMsg> result) {
                Log.e("wzq","result.toString() --------------"+result);
                // Checked at callback time rather than request time, since getView() may return
                // null by the time the response arrives.
                if (getView() != null) {
                    getView().getOrderListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetBeanMsg> result) {
                Log.e("wzq","result.toString() --------------"+result);
                if (getView() != null) {
                    getView().getOrderListFailed(result);
                }
            }
        }, getView());
    }


    @Override
    public void getOrderDetail(String params) {
        Log.e("wzq","getOrderDetail.toString() --------------"+params.toString());
        MsgModel msgModel = (MsgModel) getIModelMap().get("key");
        msgModel.getOrderDetail(params, new MsgCallBack<BaseBean<MeetBeanMsg>>() {

            // Success here is only logged; no fragment method is called.
            @Override
            public void onSuccess(BaseBean<MeetBeanMsg> result) {
                Log.e("wzq","result.toString() --------------"+result);
            }

            // Left empty, so a non-200 order detail response has no visible effect.
            @Override
            public void onFailed(BaseBean<MeetBeanMsg> result) {
            }
        }, getView());
    }



    @Override
    public void getSystemMessageList(Map<String, Object> params) {
        Log.e("wzq","getSystemMessageList.toString() --------------"+params.toString());
        MsgModel msgModel = (MsgModel) getIModelMap().get("key");
        msgModel.getSystemMessageList(params, new MsgCallBack<BaseBean<MeetBeanMsg>>() {

            @Override
            public void onSuccess(BaseBean<MeetBeanMsg> result) {
                Log.e("wzq","result.toString() --------------"+result);
                if (getView() != null) {
                    getView().getSystemMessageListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetBeanMsg> result) {
                // Failures are passed on with the full bean, so the fragment can read its code.
                if (getView() != null) {
                    getView().getSystemMessageListFailed(result);
                }
            }
        }, getView());
    }


    @Override
    public void getMeetingRemind(Map<String, Object> params) {
        Log.e("wzq","getSystemMessageList.toString() --------------"+params.toString());

        MsgModel msgModel = (MsgModel) getIModelMap().get("key");
        msgModel.getMeetingRemind(params, new MsgCallBack<BaseBean<MeetBeanMsg>>() {

            @Override
            public void onSuccess(BaseBean<MeetBeanMsg> result) {
                Log.e("wzq","result.toString() --------------"+result);
                if (getView() != null) {
                    getView().getMeetingRemindSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetBeanMsg> result) {
                // Same null guard as the other callbacks; a failed reminder request reaches
                // getMeetingRemindFailed.
                if (getView() != null) {
                    getView().getMeetingRemindFailed(result);
                }
            }
        }, getView());
    }

}
