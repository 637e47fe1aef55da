/*
 * Declares a fragment contract with four presenter requests, each taking an id string: copyMeet,
 * meetManageForid, getSignin and setIsSendmsg. Each request has a view success method that takes a
 * typed bean and a failure method that takes an untyped object.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.SigninInfo;

/**
 * @desc:我的会展
 */

public class MyMeetingFragmentContract {
    public interface MyMeetingFragmentView extends IBaseView {
        void copyMeetSuccess(BaseBean<MeetAllResponse> result);

        void copyMeetFailed(Object o);

        void meetManageForidSuccess(BaseBean<MeetManage> result);

        void meetManageForidFailed(Object o);
        void getSigninfoSuccess(BaseBean<SigninInfo> result);

        void getSigninfoFailed(Object o);

        void setIsSendmsgSuccess(BaseBean<String> result);

        void setIsSendmsgFailed(Object o);
    }

    public interface MyMeetingFragmentPresenter {
        void copyMeet(String id);

        void meetManageForid(String id);
        void getSignin(String id);
        /**
         * This is the only request with a second argument, wxtext, and its success bean carries a
         * String.
         */
        void setIsSendmsg(String id,String wxtext);
    }
}
