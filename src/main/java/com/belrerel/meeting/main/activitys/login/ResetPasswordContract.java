/*
 * Declares both sides of the reset screen's presenter and view: two requests, and a success and a
 * failure callback for each.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.CodeResponse;

public class ResetPasswordContract {
    public interface ResetpasswordPresenter {
        void getCode(String type, String phone);

        void findPassword(String phone, String pwd, String mobileCode);
    }

    public interface ResetpasswordView extends IBaseView {
        void getInfoSuccess(CodeResponse codeResponse);

        /**
         * The failure payload is typed Object; the activity casts it to CodeResponse.
         */
        void getInfoFailed(Object o);

        void findPasswordSuccess(BaseBean<String> baseBean);

        /**
         * The failure payload is typed Object; the activity casts it to BaseBean.
         */
        void findPasswordFailed(Object o);
    }
}
