/*
 * Loads one page of invite records for the InvateHistory screen through InvateHistoryModel and
 * passes the result to the view's Success or Failed method. Like InvatePresenter, it rebuilds its
 * model map on each call and drops the result when the view is gone or the response is null.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.InvateHistoryContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;

import java.util.HashMap;
import java.util.List;

/**
 * 获取邀请记录
 */
public class InvatehistoryPresenter extends BasePresenter<InvateHistory> implements InvateHistoryContract.InvateHistoryPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new InvateHistoryModel is created every time the map is requested.
        return loadIModel(new InvateHistoryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> imap = new HashMap<>();
        // Only the first model is kept; an empty argument array throws.
        imap.put("key", iModels[0]);
        return imap;

    }

    @Override
    public void findInviteRecordPage(String meetingId, String groupId, String inviterId, int currentPage, int pageSize) {
        final InvateHistoryModel iModel = (InvateHistoryModel) getIModelMap().get("key");
        // currentPage and pageSize are passed on unchanged; this presenter does not check or
        // adjust them.
        iModel.findInviteRecordPage(meetingId, groupId, inviterId, currentPage, pageSize,new CommonCallBack <BaseBean<List<Invatehistory>> >() {
            @Override
            public void onSuccess(BaseBean<List<Invatehistory>> kkWorldBaseBean) {
                // The result is discarded if the view has detached or no bean arrived.
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().findInviteRecordPageSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<List<Invatehistory>> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().findInviteRecordPageFailed(kkWorldBaseBean);
                }
            }
        });
    }
}
