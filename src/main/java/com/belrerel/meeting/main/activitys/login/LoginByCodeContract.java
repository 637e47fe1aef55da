/*
 * Defines the SMS-code request the presenter accepts and the two callbacks through which the view
 * receives its success or failure.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.responsebean.CodeResponse;

public class LoginByCodeContract {
    public interface GetcodePresenter {
        void getCode(String type, String phone);
    }


    public interface GetcodeView extends IBaseView {
        void getInfoSuccess(CodeResponse response);
        void getInfoFailed(Object response);
    }
}
