/*
 * Pairs the partner-step view callbacks with the presenter calls that trigger them.
 * publishFiveStep answers through the publishFiveStep pair, and fileUploadGetConfig answers
 * through the fileUploadGetConfig pair.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingPartner;

import java.util.List;

public class AddMeetingPartnerContract {

    public interface AddMeetingPartnerView extends IBaseView {
        void publishFiveStepSuccess(BaseBean<String> bean);
        /**
         * Failure results arrive typed as Object, so the view must cast them to read any fields.
         */
        void publishFiveStepFailed(Object object);
        void fileUploadGetConfigSuccess(AliConfig aliConfig);
        void fileUploadGetConfigFailed(Object object);
    }

    public interface AddMeetingPartnerPresenter {
        void publishFiveStep(List<MeetingPartner> list);
        void fileUploadGetConfig(String fileName);
    }
}
