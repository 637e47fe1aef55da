/*
 * Declares the view and presenter contracts for loading a guest list: the presenter takes a
 * parameter map, and the outcome comes back through the view's success or failure callback.
 */
package com.belrerel.meeting.main;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuestResponse;

import java.util.Map;

public class MyGuestContract {
    public interface MyGuesttView extends IBaseView {
        public void getMyGuestListSuccess(BaseBean<MeetingGuestResponse> response);
        public void getMyGuestListFailed(Object error);
    }

    public interface MyGuestPresenter {
        void getMyGuestList(Map<String, Object> map);
    }
}
