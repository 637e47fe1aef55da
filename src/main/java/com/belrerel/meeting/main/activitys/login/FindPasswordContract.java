/*
 * Pairs the find-password screen's success and failure callbacks with its one presenter request,
 * getCode, which takes a code type and a mobile number.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.responsebean.CodeResponse;

public class FindPasswordContract {
    public interface FindpasswordView extends IBaseView {

        void getInfoSuccess(CodeResponse response);

        void getInfoFailed(Object response);


    }

    public interface FindpasswordPresenter {
        void getCode(String type,String mobile);

    }
}
