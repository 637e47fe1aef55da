/*
 * Connects MeetIncomeFragment to MeetIncomeModel. getMeetIncomeList sends the fragment's query map
 * to the model, then forwards success or failure to the matching view method. A result is dropped
 * when the view is gone or the bean is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetIncomeBean;

import java.util.HashMap;
import java.util.Map;

public class MeetIncomePresenter extends BasePresenter<MeetIncomeFragment> implements MeetIncomeContract.MeetIncomePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Creates a new model and map on every call, so the model is not shared between requests.
        return loadIModel(new MeetIncomeModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... modules) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first module is stored, under "key". Calling with no modules throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", modules[0]);
        return map;
    }

    @Override
    public void getMeetIncomeList(Map<String, Object> map) {
        ((MeetIncomeModel) getIModelMap().get("key")).getMeetIncome(map, new MeetPublishCallBack<BaseBean<MeetIncomeBean>>() {
            @Override
            public void onSuccess(BaseBean<MeetIncomeBean> bean) {
                // The view check drops results that arrive after the fragment has detached from
                // the presenter.
                if (getView() != null && bean != null) {
                    getView().getMeetIncomeListSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetIncomeBean> bean) {
                if (getView() != null && bean != null) {
                    getView().getMeetIncomeListFailed(bean);
                }
            }
        });
    }
}
