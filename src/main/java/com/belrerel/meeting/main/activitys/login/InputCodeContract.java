/*
 * Pairs the view and presenter contracts for the code-and-password screen. Each presenter method
 * starts one request, and the view has a matching success and failed callback. Failure callbacks
 * take Object, so implementations cast it to the concrete response type they expect.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.bean.RegisterResponse;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.List;

public class InputCodeContract {
    public interface GetInputcodeView extends IBaseView {
        void registerSuccess(RegisterResponse baseBeanBaseBean);

        void registerFailed(Object error);

        void loginSuccess(LoginResponse baseBeanBaseBean);

        void loginFailed(Object error);

        void getInfoSuccess(CodeResponse baseBean);

        void getInfoFailed(Object error);

        void findPasswordSuccess(BaseBean<String> baseBean);

        void findPasswordFailed(Object error);
        void getInterestSuccess(BaseBean<List<String>> listBaseBean);
        void getInterestFailed(Object error);
    }

    public interface InputcodePresenter {
        /**
         * Argument order is code, mobile, password, whereas findPassword puts the code last.
         */
        void register(String mobileCode, String mobile, String password);

        void login(String mobile, String password);

        /**
         * type is the SMS purpose string the activity passes, "register" or "changePassword".
         */
        void getCode(String type, String mobile);

        void findPassword(String mobile, String password, String mobileCode);
        void getInterest(String userId);
    }
}
