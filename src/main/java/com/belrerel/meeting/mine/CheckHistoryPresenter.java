/*
 * Links CheckFragment to CheckHistoryModel. checkHistoryList looks up a model, passes the map on,
 * and forwards non-null result beans to the fragment's success or failure method while getView()
 * is non-null.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingSao;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class CheckHistoryPresenter extends BasePresenter<CheckFragment> implements CheckHistoryContract.CheckHistoryPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new CheckHistoryModel is created on every call. Only the first model argument of
        // loadIModel is kept, under "key".
        return loadIModel(new CheckHistoryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        modelHashMap.put("key", iModel[0]);
        return modelHashMap;
    }

    @Override
    public void checkHistoryList(Map<String, Object> map) {
        ((CheckHistoryModel) getIModelMap().get("key")).checkHistoryList(map, new GetUserinfoCallBack<BaseBean<MeetingSao>>() {
            @Override
            public void onSuccess(BaseBean<MeetingSao> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().checkHistoryListSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingSao> baseBean) {
                if (getView() != null && baseBean != null) {
                    // Failure beans reach checkHistoryListFailed under the same null checks that
                    // apply to success.
                    getView().checkHistoryListFailed(baseBean);
                }
            }
        });
    }
}
