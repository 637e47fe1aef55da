/*
 * Groups the view and presenter interfaces for the phone-number change flow;
 * ChangeTelephoneActivity implements this view, while ChangeTelephonePresenter implements the
 * same-named presenter interface from BindOrModifyTelephoneContract instead.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.CodeResponse;

public class ChangeTelephoneContract {
    public interface BindOrModifyTelView extends IBaseView {
        void bindTelSuccess(BaseBean<String> data);
        /**
         * Failure methods take Object, so each implementation casts to the payload type its
         * presenter sends.
         */
        void bindTelFailed(Object data);
        void modifyTelSuccess(BaseBean<String> data);
        void modifyTelFailed(Object data);
        void getInfoSuccess(CodeResponse data);
        void getInfoFailed(Object data);
        void checkOldTelSuccess(BaseBean<String> data);
        void checkOldTelFailed(Object data);
        void checkNewTelSuccess(BaseBean<String> data);
        void checkNewTelFailed(Object data);
    }

    public interface BindOrModifyTelPresenter {
        void bindTel(String loginId, String mobile, String verifyCode, String userId, String appId);

        void modifyTel(String verifyCode, String mobile, String mobileNum, String appId);

        /**
         * type is passed to the SMS request as is; the screens use "changePassword" or
         * "changeMobile".
         */
        void getCode(String type, String mobile);

        void checkOldTel(String mobile, String verifyCode);

        void checkNewTel(String mobile, String verifyCode, String userId);
    }
}
