/*
 * Loads one page of sign-in records for a meeting and user through SignHistoryModel and hands the
 * reply to the attached SignhistoryActivity. There are two queries, one for enterprise-meeting
 * sign-ins and one for industry-forum sign-ins. Each request builds a fresh model via
 * getIModelMap. The callback passes success or failure to the matching view method only while a
 * view is attached and the reply is non-null.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.SignHistoryContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;

import java.util.HashMap;

public class SignHistoryPresenter extends BasePresenter<SignhistoryActivity> implements SignHistoryContract.findEnterSignInfoByPagePresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Called on every request, so each query gets its own new SignHistoryModel rather than a
        // shared one.
        return loadIModel(new SignHistoryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... args) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // Only args[0] is stored, under the fixed key "key" that both find methods read back, so
        // at least one argument is required and any further ones are ignored.
        modelHashMap.put("key", args[0]);
        return modelHashMap;
    }

    @Override
    public void findEnterSignInfoByPage(int pageNum, int pageSize, String meetingId, String userId) {
        SignHistoryModel model = (SignHistoryModel) getIModelMap().get("key");
        model.findEnterSignInfoByPage(pageNum, pageSize, meetingId, userId, new CommonCallBack<BaseBean<SignHistory>>() {
            @Override
            public void onSuccess(BaseBean<SignHistory> object) {
                // A detached view or a null reply drops the result on both the success and the
                // failure path, so in those cases nothing reaches the activity.
                if(getView()!=null && object!=null)
                    getView().findEnterSignInfoByPageSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<SignHistory> object) {
                if(getView()!=null && object!=null)
                    getView().findEnterSignInfoByPageFailed(object);
            }
        });
    }

    @Override
    public void findIndustrySignInfoByPage(int pageNum, int pageSize, String meetingId, String userId) {
        SignHistoryModel model = (SignHistoryModel) getIModelMap().get("key");
        model.findIndustrySignInfoByPage(pageNum, pageSize, meetingId, userId, new CommonCallBack<BaseBean<SignHistory>>() {
            @Override
            public void onSuccess(BaseBean<SignHistory> object) {
                if(getView()!=null && object!=null)
                    getView().findIndustrySignInfoByPageSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<SignHistory> object) {
                if(getView()!=null && object!=null)
                    getView().findIndustrySignInfoByPageFailed(object);
            }
        });
    }
}
