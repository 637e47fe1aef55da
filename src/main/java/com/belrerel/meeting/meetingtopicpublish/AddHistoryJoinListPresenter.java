/*
 * Loads the history join list for HistoryJoinPeopleActivity. It builds an AddHistoryJoinModel per
 * request and forwards the reply to the activity's Success or Failed method. The reply is dropped
 * when the activity is gone or the reply is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;

import java.util.HashMap;
import java.util.Map;

public class AddHistoryJoinListPresenter extends BasePresenter<HistoryJoinPeopleActivity>
        implements AddHistoryJoinListContract.AddHistoryJoinListPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new AddHistoryJoinModel is created per call, and the cast in getHistoryJoinList relies
        // on this type.
        return loadIModel(new AddHistoryJoinModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * The current view is read when the request is made and passed as the model's third argument.
     * The callbacks read getView again when the reply arrives.
     */
    @Override
    public void getHistoryJoinList(Map<String, Object> params) {
        ((AddHistoryJoinModel) (getIModelMap().get("key"))).getHistoryJoinList(params, new MeetPublishCallBack<BaseBean<HistoryJoinBean>>() {

            @Override
            public void onSuccess(BaseBean<HistoryJoinBean> data) {
                if (getView() != null && data != null)
                    getView().getHistoryJoinListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<HistoryJoinBean> data) {
                if (getView() != null && data != null)
                    getView().getHistoryJoinListFailed(data);
            }

        }, getView());
    }
}
