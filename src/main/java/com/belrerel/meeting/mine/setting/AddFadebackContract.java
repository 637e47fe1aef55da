/*
 * Pairs the feedback view's result methods with the presenter's single request method; the view
 * receives the typed response on success and an untyped object on failure.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

public class AddFadebackContract {
    public interface AddFeedbackView extends IBaseView{
        void addFeedbackSuccess(AddFadebackResponse response);
        void addFeedbackFailed(Object data);
    }
    public interface AddFeedbackPresenter{
        void addFeedback(String content,String contact,String type);
    }
}
