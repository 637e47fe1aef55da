/*
 * Pairs a view interface of callbacks with a presenter interface of two requests: one lookup by
 * user id and one creation from a key-value map.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;

import java.util.Map;

public class EnterpriseContract {
    public interface EnterpriseView extends IBaseView {
        void addEnterpriseMeetSuccess(BaseBean<Addenterprise> baseBean);
        /**
         * Unlike findMeetInfoByUserFailed, this failure callback receives a typed BaseBean rather
         * than a bare Object, so a failure has the same BaseBean<Addenterprise> shape as a
         * success.
         */
        void addEnterpriseMeetFailed(BaseBean<Addenterprise> baseBean);
        void findMeetInfoByUserSuccess(BaseBean<MeetInfoUserBean> baseBean);
        void findMeetInfoByUserFailed(Object e);


    }

    public interface EnterprisePresenters {
        void findMeetInfoByUser(String userId);
        void addEnterpriseMeet(Map<String, Object> asMap);


    }
}
