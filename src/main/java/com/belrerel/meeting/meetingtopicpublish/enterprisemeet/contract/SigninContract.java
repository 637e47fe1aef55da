/*
 * A single-method subset of SignHistoryContract: the same enterprise sign-in lookup and callbacks,
 * with an inner presenter interface of the same name, so the outer class name is needed to tell
 * the two apart.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;

public class SigninContract {
    public interface SigninView extends IBaseView {
        void findEnterSignInfoByPageSuccess(BaseBean<SignHistory> baseBean);
        void findEnterSignInfoByPageFailed(Object e);
    }
    public interface findEnterSignInfoByPagePresenters {
        void findEnterSignInfoByPage(int pageNum, int PageSize, String meetingId, String query);
    }
}
