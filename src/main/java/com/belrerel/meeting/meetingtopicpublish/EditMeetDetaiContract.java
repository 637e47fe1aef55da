/*
 * Declares the contract for the meeting-detail editing screen: fetching an upload config for a
 * user and publishing a ContentBean body as the fifth step. Each request has a success and a
 * failure callback on the view.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ContentBean;

public class EditMeetDetaiContract {
    public interface EditMeetDetailPresenter{
        void fileUploadGetConfig(String userid);
        void publishFiveStep(ContentBean body);
    }

    public interface EditMeetDetailView extends IBaseView{
        void fileUploadGetConfigSuccess(AliConfig bean);
        void fileUploadGetConfigFailed(Object o);

        void publishFiveStepSuccess(BaseBean<String> bean);
        void publishFiveStepFailed(Object o);
    }
}
