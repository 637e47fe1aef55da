/*
 * Pairs the registration screen's result callbacks with the single presenter action that requests
 * an SMS code for an event and a phone number.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.responsebean.CodeResponse;

public class RegisterContract {
    public interface GetInputcodeView extends IBaseView {
        void getInfoSuccess(CodeResponse data);

        void getInfoFailed(Object data);
    }

    public interface InputcodePresenter {
        void getCode(String event,String phone);
    }
}
