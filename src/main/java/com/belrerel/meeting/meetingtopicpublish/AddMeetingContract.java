/*
 * Declares the view and presenter interfaces for the unit-name screen. The presenter can fetch a
 * new id or publish a CompanyType, and the view gets a success or failure call for each of these
 * two requests.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;

public class AddMeetingContract {
    public interface AddMeetingView extends IBaseView {

        void getMeetidfirstSuccess(BaseBean<String> data);

        void getMeetidfirstFailed(Object data);

        void publishFourStepSuccess(BaseBean<String> data);

        void publishFourStepFailed(Object data);

    }

    public interface AddMeetingPresenter {
        void getMeetidfirst();

        void publishFourStep(CompanyType params);

    }
}
