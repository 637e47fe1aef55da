/*
 * Forwards four meeting queries from the MeetingSituationFragment view to MyMeetingFragmentModel
 * and routes each answer back to the matching view method. Every action calls getIModelMap, which
 * builds a new model in a fresh one-entry map, then casts the entry stored under "key" back to
 * MyMeetingFragmentModel. The model decides success by the 200 code; this class only chooses
 * between the view's Success and Failed methods. Each route is skipped when the view is gone or
 * the bean is null, so a reply that arrives after the view detaches is dropped.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.participant.MeetingSituationFragment;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;

public class MyMeetingFragmentPresenter extends BasePresenter<MeetingSituationFragment> implements MyMeetingFragmentContract.MyMeetingFragmentPresenter {

    /**
     * Nothing is cached: each call returns a new map holding a new MyMeetingFragmentModel, so no
     * state carries over between requests.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MyMeetingFragmentModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        // Only the first model is kept, under the fixed key "key" that every action reads back.
        // Further arguments are ignored, and calling with none throws
        // ArrayIndexOutOfBoundsException.
        iModelMap.put("key",iModels[0]);
        return iModelMap;
    }


    @Override
    public void meetManageForid(String meetId) {
        ((MyMeetingFragmentModel) getIModelMap().get("key")).meetManageForid(meetId, new MeetPublishCallBack<BaseBean<MeetManage>>() {
            @Override
            public void onSuccess(BaseBean<MeetManage> t) {
                // The view is checked inside the callback because the response arrives later, and
                // by then the view may have been detached.
                if (getView() != null && t != null) {
                    getView().meetManageForidSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetManage> t) {
                if (getView() != null && t != null) {
                    getView().meetManageForidFailed(t);
                }
            }
        });
    }

    /**
     * The view gets the copied meeting as a BaseBean of MeetAllResponse, through either
     * copyMeetSuccess or copyMeetFailed.
     */
    @Override
    public void copyMeet(String meetId) {
        ((MyMeetingFragmentModel) getIModelMap().get("key")).copyMeet(meetId, new MeetPublishCallBack<BaseBean<MeetAllResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetAllResponse> t) {
                if (getView() != null && t != null) {
                    getView().copyMeetSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetAllResponse> t) {
                if (getView() != null && t != null) {
                    getView().copyMeetFailed(t);
                }
            }
        });
    }

    /**
     * The flag string is passed unchanged to the model, which sends it to the server.
     */
    @Override
    public void setIsSendmsg(String meetId, String isValaidSendMsg) {
        ((MyMeetingFragmentModel) getIModelMap().get("key")).setIsSendmsg(meetId, isValaidSendMsg, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> t) {
                if (getView() != null && t != null) {
                    getView().setIsSendmsgSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<String> t) {
                if (getView() != null && t != null) {
                    getView().setIsSendmsgFailed(t);
                }
            }
        });
    }

    /**
     * Uses AddFadebackCallBack rather than MeetPublishCallBack because the model's getSigninfo
     * takes that type.
     */
    @Override
    public void getSignin(String meetId) {
        ((MyMeetingFragmentModel) getIModelMap().get("key")).getSigninfo(meetId, new AddFadebackCallBack<BaseBean<SigninInfo>>() {
            @Override
            public void onSuccess(BaseBean<SigninInfo> t) {
                if (getView() != null && t != null) {
                    getView().getSigninfoSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<SigninInfo> t) {
                // A non-200 sign-in answer still reaches the view with its full bean, so the view
                // can read the code and message.
                if (getView() != null && t != null) {
                    getView().getSigninfoFailed(t);
                }
            }
        });
    }
}
