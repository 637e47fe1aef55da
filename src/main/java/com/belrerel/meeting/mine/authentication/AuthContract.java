/*
 * Pairs the view and presenter contracts for authentication. The presenter takes three requests
 * (submit params, fetch upload config for a user, fetch drafts for a user), and the view gets one
 * success and one failure callback for each request.
 */
package com.belrerel.meeting.mine.authentication;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.IdentificationBean;

import java.util.List;
import java.util.Map;

public class AuthContract {
    public interface AuthkView extends IBaseView {
        void goAuthSuccess (BaseBean<String> baseBean);
      void  goAuthFailed (Object o);
       void fileUploadGetConfigSuccess (AliConfig aliConfig);
       void fileUploadGetConfigFailed (Object o);

        void getAuthDraftSuccess(BaseBean<List<IdentificationBean>> baseBean);
        void getAuthDraftFailed(Object o);

    }

    public interface AuthPresenter {
        void goAuth(Map<String, Object> params);
        void fileUploadGetConfig(String userId);
        void getAuthDraft(String userId);

    }
}
