/*
 * Declares the result screen's view callbacks and its single request, which fetches certification
 * info for an id and a type.
 */
package com.belrerel.meeting.mine.authentication;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;

public class AuthResultContract {

    public interface AuthkResultView extends IBaseView {

        void getAuthSuccess(BaseBean<Auth> data);

        void getAuthFailed(Object message);
    }

    public interface AuthResultPresenter {

        void getAuth(String id, int type);
    }
}
