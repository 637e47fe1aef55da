/*
 * Defines the report screen's presenter and view interfaces: the presenter sends a type,
 * description and image, and the view receives success or failure.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

public class ReportContract {

    public interface ReportPresenter {
        void report(String feedbackType, String feedbackDesc, String img);
    }

    public interface ReportView extends IBaseView {
        void reportSuccess(AddFadebackResponse response);

        void reportFailed(Object o);
    }

}
