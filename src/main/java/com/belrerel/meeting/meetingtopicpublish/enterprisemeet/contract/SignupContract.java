/*
 * One paged lookup by user id and group id whose success callback gets a list of Invatehistory,
 * the same record type the invitation history contract returns.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;

import java.util.List;

public class SignupContract {
    public interface SignupView extends IBaseView {
        void findBuyRecordPageSuccess(BaseBean<List<Invatehistory>> baseBean);
        void findBuyRecordPageFailed(Object e);
    }
    public interface SignupPresenters {
        void findBuyRecordPage(String userId,String groupId,int PageNum,int PageSize);
    }
}
