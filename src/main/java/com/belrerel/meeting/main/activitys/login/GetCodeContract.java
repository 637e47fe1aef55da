/*
 * Pairs the code-login view's result methods with the presenter's requests; GetCodePresenter
 * implements GetcodePresenter and calls these view methods with each reply.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.List;

public class GetCodeContract {

    public interface GetcodeView extends IBaseView {

        void getInfoSuccess(CodeResponse data);
        /**
         * Failure methods take Object, though GetCodePresenter passes the typed reply it received.
         */
        void getInfoFailed(Object data);
        void loginSuccess(LoginResponse data);
        void loginFailed(Object data);
        void getInterestSuccess(BaseBean<List<String>> data);
        void getInterestFailed(Object data);

    }

    public interface GetcodePresenter {

        void getCode(String s,String type);
        void loginBycode(String username,String code);
        void getInterest(String token);

    }
}
