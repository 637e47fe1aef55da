/*
 * Declares the location screen's first-step publish request, which takes a parameter map, and the
 * view's success and failure callbacks for it.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class LocationContract {
    public interface LocationView extends IBaseView {
        void publishFirstStepSuccess(BaseBean<String> o);

        void publishFirstStepFailed(Object o);
    }

    public interface LocationPresenter {
        void publishFirstStep(Map<String, Object> map);
    }
}
