/*
 * Pairs the presenter call that submits a parameter map for the second publish step with the view
 * callbacks that receive its success bean or failure object.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class MeetIndustryContract {
    public interface MeetIndustryPresenter {
        void publishSecondStep(Map<String,Object> map);
    }

    public interface MeetpIndustryView extends IBaseView{
        void publishSecondStepSuccess(BaseBean<String> baseBean);
        void publishSecondStepFailed(Object bean);
    }
}
