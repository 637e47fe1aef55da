/*
 * Declares the view and presenter interfaces for a joined-meeting list: the presenter fetches the
 * list from a parameter map and cancels an order by guid, and the view gets a success bean or a
 * failure object for each call.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyCouponResponse;

import java.util.Map;

public class JoinMeetingContract {

    public interface GetFollowListView extends IBaseView {
        void getJoinMeetListSuccess(BaseBean<MyCouponResponse> model);

        void getJoinMeetListFailed(Object model);

        void cancelOrderSuccess(BaseBean<String> model);

        void cancelOrderFailed(Object model);
    }

    public interface GetFollowListPresenter {
        void getJoinMeetList(Map<String, Object> data);

        void cancelOrder(String guid);
    }

}
