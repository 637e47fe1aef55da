/*
 * Presenter between ActivitymeetNotification and MeetnotificationModel. Each contract method gets
 * the model stored under "key" and starts the request. It passes the reply to the matching view
 * callback only when getView() is non-null and the reply is non-null.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseMeetnotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetnotificBean;

import java.util.HashMap;

public class MeetnotificationPresenter extends BasePresenter<ActivitymeetNotification> implements meetNotificationContract.meetNotificationPresenter{

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return loadIModel(
                new MeetnotificationModel()
        );
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }


    @Override
    public void affirmJoinFirmMeeting(String id, String userId, int joinStatus) {
        ((MeetnotificationModel) getIModelMap().get("key")).affirmJoinFirmMeeting(id, userId, joinStatus, new CommonCallBack<BaseBean<MeetnotificBean>>() {
            // When getView() returns null the reply is dropped, so nothing is drawn without a
            // view.
            @Override
            public void onSuccess(BaseBean<MeetnotificBean> object) {
                if (getView() != null && object != null) {
                    getView().affirmJoinFirmMeetingSuccess(object);
                }

            }

            // A reply whose code is not 200 arrives here as the whole bean, and the view receives
            // it as its Object error.
            @Override
            public void onFailed(BaseBean<MeetnotificBean> object) {
                if (getView() != null && object != null) {
                    getView().affirmJoinFirmMeetingfailed(object);
                }
            }
        });
    }

    /**
     * Same flow as affirmJoinFirmMeeting, for the detail request and its two callbacks.
     */
    @Override
    public void getJoinDetail(String id) {
        ((MeetnotificationModel) getIModelMap().get("key")).getJoinDetail(id, new CommonCallBack<BaseBean<EnterpriseMeetnotification>>() {
            @Override
            public void onSuccess(BaseBean<EnterpriseMeetnotification> object) {
                if (getView() != null && object != null) {
                    getView().getJoinDetailSuccess(object);
                }
            }

            @Override
            public void onFailed(BaseBean<EnterpriseMeetnotification> object) {
                if (getView() != null && object != null) {
                    getView().getJoinDetailfailed(object);
                }
            }
        });
    }

}
