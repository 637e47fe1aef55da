/*
 * Declares the sign-out request, which takes no arguments, and the view methods that receive its
 * success or its Object-typed failure.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.SignOutResponse;

public class SignOutContract {
    public interface SignOutView extends IBaseView {
        void signOutSuccess(SignOutResponse response);
        void signOutFailed(Object response);
    }
    public interface SignOutPresenter {
        void signOut();
    }
}
