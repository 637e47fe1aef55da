/*
 * Declares the single request of the meeting type screen and the view callbacks that receive its
 * success or failure.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class MeetTypeContract {


    public interface MeetTypePresenter {

        void publishSecondStep(Map<String,Object> map);
    }

    public interface MeetpTypeView extends IBaseView {

        void publishSecondStepSuccess(BaseBean<String> meetIdResponseBaseBean);
        void publishSecondStepFailed(Object object);
    }

}
