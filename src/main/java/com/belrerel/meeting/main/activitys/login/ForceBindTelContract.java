/*
 * Declares the view callbacks and presenter requests for binding a phone to a QQ or WeChat login,
 * covering the code request, both logins and the interest fetch.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.List;

public class ForceBindTelContract {
    public interface ForceBindTeleView extends IBaseView {
        void getInfoSuccess(CodeResponse response);

        void getInfoFailed(Object response);

        void qqLoginSuccess(LoginResponse response);

        void qqLoginFailed(Object response);

        void wxLoginSuccess(LoginResponse response);

        void wxLoginFailed(Object response);

        void getInterestSuccess(BaseBean<List<String>> response);

        void getInterestFailed(Object o);
    }

    public interface ForceBindTelPresenter {
        void getCode(String type,String mobile);

        void qqLogin(String openid, String nickname, String figureurl, String mobile, String code);

        /**
         * Takes the WeChat unionid as an extra last argument that the QQ request does not have.
         */
        void wxLogin(String openid, String nickname, String avatar, String mobile, String code,String unionid);

        void getInterest(String id);
    }
}
