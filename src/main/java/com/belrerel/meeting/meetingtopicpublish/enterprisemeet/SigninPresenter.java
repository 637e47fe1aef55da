/*
 * Presenter for SigninActivity that fetches one page of enterprise sign-in records through
 * SignHistoryModel and passes the result back to the view. Every call builds a new model map.
 * Results are dropped when the view is gone or the response is null. The industry variant does
 * nothing.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.SignHistoryContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;

import java.util.HashMap;

public class SigninPresenter extends BasePresenter<SigninActivity> implements SignHistoryContract.findEnterSignInfoByPagePresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SignHistoryModel());
    }


    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        // Puts only the first model under "key" and ignores any further arguments. An empty
        // argument list throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> Map = new HashMap<>();
        Map.put("key", iModel[0]);
        return Map;
    }

    @Override
    public void findEnterSignInfoByPage(int curPageNum, int benchmarkType,String mdId, String userId) {
        // getIModelMap creates a new SignHistoryModel each time, so each request uses its own
        // model instance.
        SignHistoryModel iModel = (SignHistoryModel) getIModelMap().get("key");
        iModel.findEnterSignInfoByPage(curPageNum, benchmarkType, mdId, userId, new CommonCallBack<BaseBean<SignHistory>>() {
            @Override
            public void onSuccess(BaseBean<SignHistory> data) {
                // A detached view or a null body drops the callback, and the same rule applies on
                // failure.
                if (getView() != null && data != null) {
                    getView().findEnterSignInfoByPageSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<SignHistory> data) {
                if (getView() != null && data != null) {
                    getView().findEnterSignInfoByPageFailed(data);
                }
            }
        });

    }

    /**
     * Empty body; calling it sends no request and produces no callback.
     */
    @Override
    public void findIndustrySignInfoByPage(int page, int pagesize, String userId, String mdId) {

    }
}
