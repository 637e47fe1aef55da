/*
 * Pairs a presenter that takes parameter maps with the view it reports to. Finding people's
 * receipts and loading a meeting's display data each have one success callback, while
 * ticketReceipt answers with an ApplyResponse. No failure callbacks are declared.
 */
package com.belrerel.meeting.msg;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;

import java.util.Map;

public class ReceiptIBviewContract {
    public interface ReceiptIBviewContractView extends IBaseView {
        void findPeopleReceiptSuccess(BaseBean<MeetBeanMsg> baseBean);
        void ticketReceipt(BaseBean<ApplyResponse> meetingBeanBaseBean);
        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> baseBean);

    }

    public interface ReceiptPresenter {
        void findPeopleReceipt(Map<String, Object> params);
        void ticketReceipt(Map<String, Object> params);
        void getMeetShow(Map<String, Object> params);
    }
}
