/*
 * Bridges an AttentionFragment view to a GetMeetListForMainPageModel for four meeting requests:
 * the plain list, the "good" list, the attention list and one meeting's details. Each public
 * method builds a fresh model through getIModelMap. It then passes the caller's parameter map and
 * an anonymous callback, and that callback forwards the response to the matching view method.
 * Forwarding happens only while getView() is non-null and the response is non-null, so a detached
 * view or a null body is dropped without notice. Three of the requests also hand the view itself
 * to the model; getMeetShow does not.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;

import java.util.HashMap;
import java.util.Map;

public class GetMeetListForMainPagePresenter extends BasePresenter<AttentionFragment> implements GetMeetListForMainPageContract.GetMeetListPresenter {
    /**
     * Builds a new model on every call, so no model state carries over from one request to the
     * next.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new GetMeetListForMainPageModel());
    }

    /**
     * Only the first argument is stored, under "key", which every request method reads back.
     * Calling with no arguments throws ArrayIndexOutOfBoundsException, and any extra arguments are
     * ignored.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModules) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModules[0]);
        return map;
    }

    /**
     * The cast relies on getIModelMap putting a GetMeetListForMainPageModel under "key". getView()
     * is read once when this call is made, and the callback reads it again when the response
     * arrives.
     */
    @Override
    public void getMeetList(Map<String, Object> map) {
        ((GetMeetListForMainPageModel) getIModelMap().get("key")).getMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> user) {
                if (getView() != null && user != null) {
                    getView().getMeetListSuccess(user);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> user) {
                if (getView() != null && user != null) {
                    getView().getMeetListFailed(user);
                }
            }
        }, getView());
    }

    /**
     * This request uses a DemoCallBack, whose onError lets a thrown error reach the view through
     * getGoodMeetListError.
     */
    @Override
    public void getGoodMeetList(Map<String, Object> map) {
        ((GetMeetListForMainPageModel) getIModelMap().get("key")).getGoodMeetList(map, new DemoCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> user) {
                if (getView() != null && user != null) {
                    getView().getGoodMeetListSuccess(user);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> user) {
                if (getView() != null && user != null) {
                    getView().getGoodMeetListFailed(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the view is checked here; the Throwable is forwarded as it is, without a
                // null check.
                if (getView() != null) {
                    getView().getGoodMeetListError(e);
                }
            }
        }, getView());
    }

    @Override
    public void getAttentionMeetList(Map<String, Object> map) {
        ((GetMeetListForMainPageModel) getIModelMap().get("key")).getAttentionMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> user) {
                if (getView() != null && user != null) {
                    getView().getAttentionMeetListSuccess(user);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> user) {
                if (getView() != null && user != null) {
                    getView().getAttentionMeetListFailed(user);
                }
            }
        }, getView());
    }

    /**
     * No view is passed to the model for this request, and a failure goes to getShowFailed, not to
     * a method named after this one.
     */
    @Override
    public void getMeetShow(Map<String, Object> map) {
        ((GetMeetListForMainPageModel) getIModelMap().get("key")).getMeetShow(map, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> user) {
                if (getView() != null && user != null) {
                    getView().getMeetShowSuccess(user);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> user) {
                if (getView() != null && user != null) {
                    getView().getShowFailed(user);
                }
            }
        });
    }
}
