/*
 * A paged invitation record query, filtered by meeting detail id, group id and a query string,
 * with a callback that receives a list of Invatehistory or a failure Object.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;

import java.util.List;

public class InvateHistoryContract {
    public interface InvateHistoryView extends IBaseView {
        void findInviteRecordPageSuccess(BaseBean<List<Invatehistory>> baseBean);
        void findInviteRecordPageFailed(Object e);
    }
    public interface InvateHistoryPresenters {
        void findInviteRecordPage(String meetingdetailId,String groupId,String query,int pageNum,int PageSize);
    }
}
