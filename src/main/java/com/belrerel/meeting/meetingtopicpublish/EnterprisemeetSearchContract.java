/*
 * Pairs the view callbacks for a paged enterprise-meeting search with the presenter call that
 * starts the search, which takes a page number, page size, name and user id; the result comes back
 * through either the success method or the failed method.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetSearch;

public class EnterprisemeetSearchContract {
    public interface EnterprisemeetSearchView extends IBaseView {
        void meetingdetailsListEnterSearchSuccess(BaseBean<EnterprisemeetSearch> data);
        void meetingdetailsListEnterSearchFailed(Object error);
    }

    public interface EnterprisemeetSearchPresenter {
        void meetingdetailsListEnterSearch(int nowPage, int pageSize, String name, String userId);
    }
}
