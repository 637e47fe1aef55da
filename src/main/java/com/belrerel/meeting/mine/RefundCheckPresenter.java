/*
 * Connects RefundCheckActivity to RefundCheckModel. Each contract method gets the model from the
 * map, starts one request and forwards its result to the matching view callback. Results are
 * forwarded only while a view is attached and the response body is non-null.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ConfirmRefund;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.Refund;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;

public class RefundCheckPresenter extends BasePresenter<RefundCheckActivity> implements RefundCheckContract.RefundCheckPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new RefundCheckModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Registers only the first model under "key", so the call needs at least one model or
        // iModels[0] throws.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void refundCheck(ConfirmRefund confirmRefund) {
        ((RefundCheckModel)getIModelMap().get("key")).confirmRefund(confirmRefund, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                // A callback that arrives after the view is gone is dropped, and so is a null
                // body.
                if (getView() != null) {
                    if (data != null) {
                        getView().refundCheckSuccess(data);
                    }
                }

            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null) {
                    if (data != null) {
                        getView().refundCheckFailed(data);
                    }
                }

            }
        });
    }

    @Override
    public void findMeetingRefundOrder(String str) {
        ((RefundCheckModel)getIModelMap().get("key")).findMeetingRefundOrder(str, new MeetPublishCallBack<BaseBean<Refund>>() {
            @Override
            public void onSuccess(BaseBean<Refund> data) {
                if (getView() != null) {
                    if (data != null) {
                        getView().findMeetingRefundOrderSuccess(data);
                    }
                }

            }

            @Override
            public void onFailed(BaseBean<Refund> data) {
                // Non-200 responses go to the same view method as 200 responses, so the activity
                // shows their data and stores their status just the same.
                if (getView() != null) {
                    if (data != null) {
                        getView().findMeetingRefundOrderSuccess(data);
                    }
                }

            }
        });
    }
    @Override
    public void meetManageForid(String str) {
        ((RefundCheckModel)getIModelMap().get("key")).meetManageForid(str, new MeetPublishCallBack<BaseBean<MeetManage>>() {
            @Override
            public void onSuccess(BaseBean<MeetManage> data) {
                if (getView() != null) {
                    if (data != null) {
                        getView().meetManageForidSuccess(data);
                    }
                }

            }

            @Override
            public void onFailed(BaseBean<MeetManage> data) {
                if (getView() != null) {
                    if (data != null) {
                        getView().meetManageForidFailed(data);
                    }
                }

            }
        });
    }
}
