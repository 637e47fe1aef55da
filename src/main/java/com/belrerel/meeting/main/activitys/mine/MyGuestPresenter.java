/*
 * Links MyGuestActivity to MyGuestModel. getMyGuestList looks up the model, starts the request and
 * sends the reply back to the attached view. Each reply goes to the view only when a view is still
 * attached and the reply is non-null; otherwise it is dropped.
 */
package com.belrerel.meeting.main.activitys.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.main.MyGuestContract;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyGuestPresenter extends BasePresenter<MyGuestActivity> implements MyGuestContract.MyGuestPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MyGuestModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        // Only the first model passed in is kept, under the fixed key "key" that getMyGuestList
        // reads back.
        iModelMap.put("key", iModels[0]);
        return iModelMap;
    }

    @Override
    public void getMyGuestList(Map<String, Object> map) {
        ((MyGuestModel) getIModelMap().get("key")).getMyGuestList(map, new MeetPublishCallBack<BaseBean<MeetingGuestResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetingGuestResponse> bean) {
                // The view is checked again when the reply arrives, because the screen may have
                // been detached while the request was running.
                if (getView() != null && bean != null)
                    getView().getMyGuestListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean<MeetingGuestResponse> o) {
                if (getView() != null && o != null)
                    getView().getMyGuestListFailed(o);
            }
        }, getView());
    }
}
