/*
 * Groups the login use case's contracts. LoginPresenter covers phone-code, WeChat-code,
 * WeChat-token and QQ logins plus the interest fetch. LogineView receives a success and a failure
 * callback for each login route and for the interest fetch.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;

import java.util.List;

public class LoginContract{

    public interface LoginPresenter {
        void login(String phoneNumber, String code);
        void getInterest(String userId);
        void wxCodeLogin(String code);
        void wxLogin(String openid, String access_token, String nickname, String headimgurl);
        void qqLogin(String openid, String access_token, String nickname);

    }

    /**
     * LoginByCodeNextActivity's loginSuccess, loginFailed and interest handlers follow these
     * signatures.
     */
    public interface LogineView extends IBaseView {
        void loginSuccess(LoginResponse response);
        void getInterestSuccess(BaseBean<List<String>> response);
        void getInterestFailed(Object response);
        void loginFailed(Object response);
        void wxcodeLoginSuccess(LoginResponse response);
        void wxcodeLoginFailed(Object response);
        void wxLoginSuccess(LoginResponse response);
        void wxLoginFailed(Object o);

        void qqLoginSuccess(LoginResponse response);
        void qqLoginFailed(Object o);


    }


}
