/*
 * Pairs a presenter that requests message lists by parameter map with the view it reports to. Each
 * of the three lists (system messages, orders and meeting reminders) has a success and a failure
 * callback, both carrying a BaseBean of MeetBeanMsg. getOrderDetail takes an id and has no
 * matching view callback.
 */
package com.belrerel.meeting.msg;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class MsgIBviewContract {
    public interface MsgIBListView extends IBaseView {
        void getSystemMessageListSuccess(BaseBean<MeetBeanMsg> baseBean);
        void getSystemMessageListFailed(BaseBean<MeetBeanMsg> baseBean);
        void getOrderListSuccess(BaseBean<MeetBeanMsg> baseBean);
        void getOrderListFailed(BaseBean<MeetBeanMsg> baseBean);
        void getMeetingRemindSuccess(BaseBean<MeetBeanMsg> baseBean);
        void getMeetingRemindFailed(BaseBean<MeetBeanMsg> baseBean);

    }

    public interface MsgPresenter {
        void getSystemMessageList(Map<String, Object> params);
        void getOrderList(Map<String, Object> params);
        void getOrderDetail(String id);
        void getMeetingRemind(Map<String, Object> params);
    }
}
