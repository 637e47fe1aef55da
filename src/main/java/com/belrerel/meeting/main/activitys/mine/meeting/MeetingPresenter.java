/*
 * Relays the meeting-list and meeting-deletion requests to a MyMeetingModel and routes each
 * asynchronous result back to the screen. Each callback re-checks that a view is still attached
 * before touching it, since the result can arrive after the screen is gone.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingShow;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MeetingPresenter extends BasePresenter<MyMeetingActivity> implements MyMeetingContract.MyGuestPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MyMeetingModel());

    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getMeetManageList(Map<String, Object> map) {
        // The spinner is hidden in either callback when a view exists, even if the bean is null
        // and nothing else is forwarded.
        getView().showLoading();
        ((MyMeetingModel) getIModelMap().get("key")).getMeetManageList(map, new MeetPublishCallBack<BaseBean<MyMeetingShow>>() {
            @Override
            public void onSuccess(BaseBean<MyMeetingShow> baseBean) {
                if (getView()!= null){
                    getView().hideLoading();
                }
                if (getView() == null || baseBean == null) return;
                getView().getMeetManageListSuccess(baseBean);
            }

            @Override
            public void onFailed(BaseBean<MyMeetingShow> baseBean) {
                if (getView()!= null){
                    getView().hideLoading();
                }
                if (getView() == null || baseBean == null) return;
                getView().getMeetManageListFailed(baseBean);
            }
        }, getView());
    }

    @Override
    public void deleteMeet(String meetId) {
        ((MyMeetingModel) getIModelMap().get("key")).deleteMeet(meetId, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() == null || stringBaseBean == null) return;
                getView().deleteMeetSuccess(stringBaseBean);
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() == null || stringBaseBean == null) return;
                getView().deleteMeetFailed(stringBaseBean);
            }
        }, getView());
    }
}
