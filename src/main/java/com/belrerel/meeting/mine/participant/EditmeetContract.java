/*
 * Declares the interfaces between a meeting draft screen and its presenter. There are five
 * requests: getMeetId, openDrafts, deleteCompanySetClassify, publishFirstStep and getMeetShow. The
 * view has a success method taking a typed BaseBean and a failure method taking Object for each.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingDetailsShow;

import java.util.Map;

public class EditmeetContract {
    public interface DraftPresenter {
         void getMeetId(String thirdCompanyId);
         void openDrafts(String meetingId);
        void deleteCompanySetClassify(String meetingId);
        /**
         * These two requests take a caller-built map. This contract does not fix its keys.
         */
        void publishFirstStep(Map<String, Object> map);
        void getMeetShow(Map<String, Object> map);

    }

    /**
     * Failure methods take Object, so an implementation can pass any bean or error value.
     */
    public interface DraftView extends IBaseView {
        void getMeetIdSuccess(BaseBean<String> result);
        void getMeetIdFailed(Object result);

        void openDraftsSuccess(BaseBean<MeetAllResponse> result);
        void openDraftsFailed(Object result);

        void deleteCompanySetClassifySuccess(BaseBean<String> result);
        void deleteCompanySetClassifyFailed(Object result);

        void publishFirstStepSuccess(BaseBean<String> result);
        void publishFirstStepFailed(Object result);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> result);
        void getShowFailed(Object result);
    }
}
