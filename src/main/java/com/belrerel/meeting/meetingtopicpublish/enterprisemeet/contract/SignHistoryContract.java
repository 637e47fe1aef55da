/*
 * Two paged sign-in lookups, one for enterprise and one for industry records, share the same
 * parameter order and both return a SignHistory wrapped in BaseBean.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;

public class SignHistoryContract {
    public interface SignHistoryView extends IBaseView {
        void findEnterSignInfoByPageSuccess(BaseBean<SignHistory> baseBean);

        void findEnterSignInfoByPageFailed(Object e);

        void findIndustrySignInfoByPageSuccess(BaseBean<SignHistory> baseBean);

        void findIndustrySignInfoByPageFailed(Object e);


    }
    public interface findEnterSignInfoByPagePresenters {
        /**
         * The page arguments come first here, whereas the invitation history contract puts pageNum
         * and PageSize last.
         */
        void findEnterSignInfoByPage(int pageNum, int PageSize, String meetingId, String query);


        void findIndustrySignInfoByPage(int pageNum, int PageSize, String meetingId, String query);
    }
}
