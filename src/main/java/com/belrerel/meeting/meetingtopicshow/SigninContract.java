/*
 * Defines the two sides of the sign-in screen. The presenter side takes requests: the status by
 * meeting id, and the sign-in or receipt file with a parameter map, which SigninActivity fills
 * with a "meetingId" entry. The view side gets success and failure callbacks, each carrying the
 * server's BaseBean.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.SigninInfo;

import java.util.Map;

/**
 * Sign-in and receipt tables of an industry meeting: whether they exist and the exported file.
 */
public class SigninContract {
    /**
     * Implemented by SigninPresenter. SigninActivity calls getSignin on create and calls one of
     * the two detail methods on export.
     */
    public interface SigninfoPresenter {
        void fileUploadGetConfig(String fileType);

        void getSignin(String meetingId);

        /**
         * The map is passed through as built by the caller; SigninActivity puts in only
         * "meetingId".
         */
        void getSigninDetail(Map<String, Object> params);

        void getReceiptDEtail(Map<String, Object> params);
    }

    /**
     * Failure callbacks receive the same bean type as success, so the caller can read the code and
     * message.
     */
    public interface SigninfoView extends IBaseView {
        void fileUploadGetConfigSuccess(AliConfig config);

        void fileUploadGetConfigFailed(AliConfig config);

        void getSigninfoSuccess(BaseBean<SigninInfo> bean);

        void getSigninfoFailed(BaseBean<SigninInfo> bean);

        void getSigninfoDetailSuccess(BaseBean<MeetFile> bean);

        void getSigninfoDetailFailed(BaseBean<MeetFile> bean);

        void getReceiptSuccess(BaseBean<MeetFile> bean);

        void getReceiptFailed(BaseBean<MeetFile> bean);
    }
}
