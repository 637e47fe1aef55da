/*
 * Declares the draft screen's MVP contract: the presenter takes a user id or draft id per request,
 * and the view gets one callback per outcome. Only deletion has a separate callback for transport
 * errors.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.List;

public class DraftContract {
    public  interface  DraftPresenter{
        void getDraftsList(String userId);
        void deleteDraft(String id);
        void openDrafts(String id);
    }
    public interface  DraftView extends IBaseView{
        void getDraftsListSuccess(BaseBean<List<MeetResponse>> bean);
        void getDraftsListFailed(Object bean);
        void deleteDraftsSuccess(BaseBean<String> bean);
        void deleteDraftsFailed(BaseBean<String> bean);
        void deleteDraftsError(Throwable e);
        void openDraftsSuccess(BaseBean<MeetAllResponse> bean);
        void openDraftsFailed(Object bean);
    }
}
