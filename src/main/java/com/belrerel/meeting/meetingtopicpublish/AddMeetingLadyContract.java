/*
 * Declares the view callbacks and presenter requests for the guest step of meeting publishing:
 * saving guests, loading earlier guests and getting upload configuration.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.bean.MeetingGuestResponse;

import java.util.List;
import java.util.Map;

public class AddMeetingLadyContract {
    /**
     * Every request has a success and a failure callback; failures are typed Object but receive
     * the server reply.
     */
    public interface AddMeetingLadyView extends IBaseView {
        void publishFiveStepSuccess(BaseBean<String> result);

        void publishFiveStepFailed(Object result);
        void getMyGuestListSuccess(BaseBean<MeetingGuestResponse> result);

        void getMyGuestListFailed(Object result);
        void fileUploadGetConfigSuccess(AliConfig result);

        void fileUploadGetConfigFailed(Object result);
    }

    /**
     * getMyGuestList takes a parameter map that is passed unchanged to the history guest request.
     */
    public interface AddMeetingLadyPresenter {
        void publishFiveStep(List<MeetingGuest> guests);

        void getMyGuestList(Map<String, Object> guests);

        /**
         * The fileName argument is passed to the model as the upload type parameter of
         * fileUploadGetConfig.
         */
        void fileUploadGetConfig(String fileName);
    }
}
