/*
 * Declares the two sides of the ticket-type publish screen: the view receives success or failure
 * for saving the ticket setup and for fetching the pending meeting id, and the presenter starts
 * both requests.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;

public class AddTicketPatternContract {
    public interface AddTicketPatternView extends IBaseView {
        void publishThirdStepSuccess(BaseBean<String> data);

        void publishThirdStepFailed(Object data);

        //获取待发布会议id成功
        void getMeetidfirstSuccess(BaseBean<String> data);

        //获取待发布会议id失败
        void getMeetidfirstFailed(Object data);
    }

    public interface AddTicketPatternPresenter {
        void publishThirdStep(MeetingTicket meeting);

        //获取发布会议id
        void getMeetidfirst();
    }
}
