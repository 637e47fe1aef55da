/*
 * Declares the contract between the notice screen and its presenter. It lists the two requests the
 * presenter accepts and the success and failure callbacks the view receives for each.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseMeetnotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetnotificBean;

public class meetNotificationContract {

    public interface meetNotificationPresenter {

        void affirmJoinFirmMeeting(String id, String userId, int joinStatus);

        void getJoinDetail(String id);
    }

    public interface meetNotificationView extends IBaseView {

        /**
         * Receives the reply bean whose code was not 200. It is typed Object, so any error value
         * fits.
         */
        void affirmJoinFirmMeetingfailed(Object error);

        void affirmJoinFirmMeetingSuccess(BaseBean<MeetnotificBean> meetnotificBeanBaseBean);

        void getJoinDetailfailed(Object error);

        void getJoinDetailSuccess(BaseBean<EnterpriseMeetnotification> enterpriseMeetnotificationBaseBean);
    }
}
