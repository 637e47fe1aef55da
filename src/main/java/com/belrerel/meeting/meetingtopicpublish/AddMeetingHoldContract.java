/*
 * Declares the view callbacks and presenter requests for saving a meeting's host organisations and
 * fetching an id before the first save.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;

public class AddMeetingHoldContract {
    public interface AddMeetingHoldView extends IBaseView {
        void publishFourStepSuccess(BaseBean<String> result);

        void publishFourStepFailed(Object result);

        void getMeetidfirstSuccess(BaseBean<String> result);

        void getMeetidfirstFailed(Object result);
    }

    /**
     * getMeetidfirst is called first when no id exists yet; its success leads to publishFourStep.
     */
    public interface AddMeetingHoldPresenter {
        void publishFourStep(CompanyType workUnit);

        void getMeetidfirst();
    }
}
