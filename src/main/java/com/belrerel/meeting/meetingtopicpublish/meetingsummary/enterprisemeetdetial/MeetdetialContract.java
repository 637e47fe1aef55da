/*
 * Declares the detail-screen contract: the presenter starts the meeting-detail lookup, and the
 * view receives either the successful bean or the failure payload.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;

public class MeetdetialContract {

    public interface MeetdetialContractPresenters {
        void findMeetDetailsEnterById(String id,String enterId);

    }

    public interface MeetdetialContractView extends IBaseView {
        void findMeetDetailsEnterByIdSuccess(BaseBean<MeetinfoBean> bean);
        void findMeetDetailsEnterByIdFailed(Object o);
    }

}
