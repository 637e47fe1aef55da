/*
 * Connects MapFindMeetActivity to MapFindMeetModel for five meeting queries: plain list, good
 * meetings, attention list, search and detail view. Each method creates a fresh model through
 * getIModelMap, starts the request with the caller's map, and supplies a callback that calls the
 * activity's matching Success or Failed method. Callbacks look up the view only when the result
 * arrives and return early if it is gone. Unlike MainMsgAndTimeShaftPresenter, it does not pass
 * the view to the model.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MapFindMeetPresenter extends BasePresenter<MapFindMeetActivity> implements MapFindMeetContract.GetMeetListPresenter {


    /**
     * Builds a new model on every call, so no two requests share a model instance.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MapFindMeetModel());
    }

    /**
     * Keeps only the first argument under "key", the key every query reads back; calling it with
     * no models throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> maps = new HashMap<String, IModel>();
        maps.put("key", iModel[0]);
        return maps;
    }

    @Override
    public void getMeetList(Map<String, Object> map) {
        // The cast holds because getIModelMap stores a MapFindMeetModel under that key; giving
        // loadIModel a different model type would make it fail at runtime with ClassCastException.
        MapFindMeetModel draftMeetModel = (MapFindMeetModel) getIModelMap().get("key");
        draftMeetModel.getMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingShowConditions) {
                // A success with a null bean is ignored instead of being shown as an empty list.
                if (getView() == null || meetingShowConditions == null) {
                    return;
                }
                getView().getMeetListSuccess(meetingShowConditions);
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> bean) {
                // This failure handler checks only the view, so the null bean that
                // MapFindMeetModel.getMeetList sends on a transport error reaches
                // getMeetListFailed; the view must handle null.
                if (getView() == null) {
                    return;
                }
                getView().getMeetListFailed(bean);
            }
        });
    }

    @Override
    public void getGoodMeetList(Map<String, Object> map) {
        MapFindMeetModel draftMeetModel = (MapFindMeetModel) getIModelMap().get("key");
        draftMeetModel.getGoodMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingShowConditions) {
                if (getView() == null || meetingShowConditions == null) {
                    return;
                }
                getView().getGoodMeetListSuccess(meetingShowConditions);
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> bean) {
                // A null bean is dropped here, so a transport error from getGoodMeetList, which
                // arrives as null, never reaches the view.
                if (getView() == null || bean == null) {
                    return;
                }
                getView().getGoodMeetListFailed(bean);
            }
        });
    }

    @Override
    public void getAttentionMeetList(Map<String, Object> map) {
        MapFindMeetModel draftMeetModel = (MapFindMeetModel) getIModelMap().get("key");
        draftMeetModel.getAttentionMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingShowConditions) {
                if (getView() == null || meetingShowConditions == null) {
                    return;
                }
                getView().getAttentionMeetListSuccess(meetingShowConditions);
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> bean) {
                if (getView() == null || bean == null) {
                    return;
                }
                getView().getAttentionMeetListFailed(bean);
            }
        });
    }

    @Override
    public void getMeetShow(Map<String, Object> map) {
        MapFindMeetModel draftMeetModel = (MapFindMeetModel) getIModelMap().get("key");
        // Detail requests go through MeetPublishCallBack, to match the model's getMeetShow
        // signature.
        draftMeetModel.getMeetShow(map, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> meetingShowConditions) {
                if (getView() == null || meetingShowConditions == null) {
                    return;
                }
                getView().getMeetShowSuccess(meetingShowConditions);
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> bean) {
                // The model sends an empty, non-null bean on transport errors, so this check
                // passes and getShowFailed is still called.
                if (getView() == null || bean == null) {
                    return;
                }
                getView().getShowFailed(bean);
            }
        });
    }

    @Override
    public void searchMeet(Map<String, Object> map) {
        MapFindMeetModel draftMeetModel = (MapFindMeetModel) getIModelMap().get("key");
        draftMeetModel.searchMeet(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingShowConditions) {
                if (getView() == null || meetingShowConditions == null) {
                    return;
                }
                getView().searchMeetSuccess(meetingShowConditions);
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> bean) {
                if (getView() == null || bean == null) {
                    return;
                }
                getView().searchMeetFailed(bean);
            }
        });
    }
}
