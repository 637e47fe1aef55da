/*
 * Connects MeetPublishContract's three requests to MeetPublishSucceedModel and forwards the
 * results to a view typed as MeetingPublishSucceedActivity. Each request gets its model through
 * getIModelMap and casts it back from the "key" entry. It then passes an anonymous callback that
 * forwards a reply only when getView() is non-null and the reply is non-null.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishSucceedActivity;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.Map;

public class MeetPublishSucceedPresenter extends BasePresenter<MeetingPublishSucceedActivity> implements MeetPublishContract.GetMeetListPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model instance is created on every call, so separate requests share no model
        // state.
        return loadIModel(new MeetPublishSucceedModel());
    }


    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Only the first model is kept, under the fixed name "key" that every request method
        // reads; calling this with no models throws ArrayIndexOutOfBoundsException.
        modelMap.put("key", iModels[0]);
        return modelMap;
    }

    /**
     * The current view is also handed to the model, which passes it on to its CommonObserver1.
     */
    @Override
    public void getUserinfo(String id) {
        ((MeetPublishSucceedModel) getIModelMap().get("key")).getUserinfo( id, new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse response) {
                // Replies are dropped once getView() returns null, and null replies are dropped
                // too, so the view receives neither.
                if (getView() != null&&response!=null) {
                    getView().getUserinfoSuccess(response);
                }
            }
            @Override
            public void onFailed(GetUserinfoResponse response) {
                if (getView() != null&&response!=null) {
                    getView().getUserinfoFailed(response);
                }
            }
        },getView());
    }

    @Override
    public void shareTo(Map<String,Object> maps) {
        ((MeetPublishSucceedModel) getIModelMap().get("key")).shareTo( maps, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                if (getView() != null&&response!=null) {
                    getView().shareToSuccess(response);
                }
            }
            @Override
            public void onFailed(BaseBean<String> response) {
                // Only non-null replies reach shareToFailed; the model's share request calls
                // onFailed only for non-200 replies, not on transport errors.
                if (getView() != null&&response!=null) {
                    getView().shareToFailed(response);
                }
            }
        });
    }
    @Override
    public void getMeetShow(Map<String,Object> maps) {
        ((MeetPublishSucceedModel) getIModelMap().get("key")).getMeetShow( maps, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> response) {
                if (getView() != null&&response!=null) {
                    getView().getMeetShowSuccess(response);
                }
            }
            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> response) {
                // This is reached both for non-200 replies and for transport errors, where the
                // model supplies an empty bean.
                if (getView() != null&&response!=null) {
                    getView().getShowFailed(response);
                }
            }
        });
    }
}
