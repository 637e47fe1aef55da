/*
 * Pairs the refund-review presenter, which starts the confirm and the two load requests, with the
 * view callbacks each request reports to.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ConfirmRefund;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.Refund;

public class RefundCheckContract {
    public interface RefundCheckPresenter {
        public void refundCheck(ConfirmRefund confirmRefund) ;
        public void meetManageForid(String id);
        public void findMeetingRefundOrder(String id);
    }
    /**
     * The order-lookup request has a success callback only; the other two requests each have a
     * success and a failed callback.
     */
    public interface RefundCheckView extends IBaseView {
        public void refundCheckSuccess(BaseBean<String> bean);
        public void refundCheckFailed(Object msg);
        public void meetManageForidSuccess(BaseBean<MeetManage> bean);
        public void meetManageForidFailed(Object msg);
        public void findMeetingRefundOrderSuccess(BaseBean<Refund> bean);

    }
}
