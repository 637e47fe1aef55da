/*
 * Declares the view and presenter contract for a screen that loads one meeting's details by
 * meeting and user id, saves a meeting from a map, looks up meeting info by user and deletes a
 * meeting by id. Its add and find-by-user methods repeat the signatures in EnterpriseContract, so
 * a change to one may need the same change in the other.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;

import java.util.Map;

public class EnterpriseupdataContract {
    public interface EnterpriseupdataView extends IBaseView {

        void findMeetDetailsEnterByIdSuccess(BaseBean<MeetinfoBean> baseBean);
        void findMeetDetailsEnterByIdFailed(Object e);
        void addEnterpriseMeetSuccess(BaseBean<Addenterprise> baseBean);
        void addEnterpriseMeetFailed(BaseBean<Addenterprise> baseBean);
        void findMeetInfoByUserSuccess(BaseBean<MeetInfoUserBean> baseBean);
        void findMeetInfoByUserFailed(Object e);
        void deleteMeetingSuccess(BaseBean<Object> baseBean);
        /**
         * Delete failures arrive as a BaseBean<Object> rather than an Object error, matching
         * addEnterpriseMeetFailed.
         */
        void deleteMeetingFailed(BaseBean<Object> baseBean);


    }

    public interface EnterpriseupdataPresenters {
        void findMeetDetailsEnterById(String meetingId, String userId);

        void addEnterpriseMeet(Map<String, Object> asMap);
        void findMeetInfoByUser(String userId);
        void deleteMeeting(String id);

    }
}
