/*
 * Groups the two interfaces of the meeting publish flow: the presenter's requests and the view's
 * matching result callbacks. Each presenter request has a Success and a Failed method on the view.
 * Success receives the parsed BaseBean response, while failure receives a plain Object, so a
 * failure handler must check what it was given before using it.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.List;
import java.util.Map;

public class MeetPublishContract {

    public interface MeetpublishPresenter {

        void addTodrafts(String  campaignId);
        /**
         * The first step takes Object values, while the second step accepts only String values.
         */
        void publishFirstStep(Map<String,Object> map);
        void publishSecondStep(Map<String,String> map);
        void deleteCompanySetClassify(String id);
        void clearFirstStep(String campaignId);
        void clearSecondStep(String campaignId);
        void getMeetidfirst();
        void getDraftsList(String type);
        void getMeetId(String campaignId);
    }

    public interface MeetpublishView extends IBaseView {
        void addTodraftsSuccess(BaseBean<String> meetIdResponseBaseBean);
        void addTodraftstFailed(Object object);
        void publishFirstStepSuccess(BaseBean<String> meetIdResponseBaseBean);
        void publishFirstStepFailed(Object object);
        void publishSecondStepSuccess(BaseBean<String> meetIdResponseBaseBean);
        void publishSecondStepFailed(Object object);
        void deleteCompanySetClassifyFailed(Object object);
        void deleteCompanySetClassifySuccess(BaseBean<String> meetIdResponseBaseBean);
        void clearFirstStepGarabageSuccess(BaseBean<String> meetIdResponseBaseBean);
        void clearFirstStepGarabageFailed(Object object);
        void clearSecondStepGarabageSuccess(BaseBean<String> meetIdResponseBaseBean);
        void clearSecondStepGarabageFailed(Object object);
        void getMeetidfirstSuccess(BaseBean<String> meetIdResponseBaseBean);
        void getMeetidfirstFailed(Object object);
        /**
         * Unlike the other successes, which carry a String payload, the drafts list carries a list
         * of MeetResponse entries.
         */
        void getDraftsListSuccess(BaseBean<List<MeetResponse>> meetIdResponseBaseBean);
        void getDraftsListFailed(Object object);
        void getMeetIdSuccess(BaseBean<String> meetIdResponseBaseBean);
        void getMeetIdFailed(Object object);
    }

}
