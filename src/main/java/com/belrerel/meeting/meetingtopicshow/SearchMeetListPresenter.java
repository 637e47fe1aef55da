/*
 * Drives the meeting-list search screen by sending request maps to a SearchMeetListModel and
 * routing each reply back to the SearchMeetListActivity view. Each request method gets a model
 * through getIModelMap, passes the caller's map on unchanged, and supplies a callback whose
 * success and failure branches call matching view methods. The two list requests show a loading
 * indicator before the call and hide it in both callback branches, while getMeetShow shows none.
 * Every callback checks that the view is still attached before touching it, and drops a null
 * response silently.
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

public class SearchMeetListPresenter extends BasePresenter<SearchMeetListActivity> implements SearchMeetListContract.GetMeetListPresenter {

    /**
     * Builds a new model on each call, so no model state is kept between requests; each request
     * method calls this once.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SearchMeetListModel());
    }

    /**
     * Stores only the first argument under the fixed key "key" that the request methods look up;
     * further arguments are ignored, and calling with none throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> iModelHashMap = new HashMap<>();
        iModelHashMap.put("key", iModel[0]);
        return iModelHashMap;
    }

    @Override
    public void getGoodMeetListR(Map<String, Object> map) {
        getView().showLoading();
        ((SearchMeetListModel) getIModelMap().get("key")).getGoodMeetListR(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingTopicShowBaseBean) {
                // Loading is hidden before the response is null-checked, so the indicator clears
                // even when a null response means nothing else is delivered.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingTopicShowBaseBean != null) {
                    getView().getGoodMeetListSuccessR(meetingTopicShowBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> meetingTopicShowBaseBean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingTopicShowBaseBean != null) {
                    getView().getGoodMeetListFailedR(meetingTopicShowBaseBean);
                }
            }
        });
    }

    /**
     * Follows the same flow as getGoodMeetListR but calls the model's getGoodMeetList, which also
     * receives the current view as a third argument, and reports to the view methods without the R
     * suffix.
     */
    @Override
    public void getGoodMeetList(Map<String, Object> map) {
        getView().showLoading();
        ((SearchMeetListModel) getIModelMap().get("key")).getGoodMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingTopicShowBaseBean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingTopicShowBaseBean != null) {
                    getView().getGoodMeetListSuccess(meetingTopicShowBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> meetingTopicShowBaseBean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingTopicShowBaseBean != null) {
                    getView().getGoodMeetListFailed(meetingTopicShowBaseBean);
                }
            }
        }, getView());
    }

    /**
     * Requests meeting details with no loading indicator; the MeetingDetailsShow reply comes
     * through a MeetPublishCallBack rather than a DraftCallBack.
     */
    @Override
    public void getMeetShow(Map<String, Object> map) {
        ((SearchMeetListModel) getIModelMap().get("key")).getMeetShow(map, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> meetingTopicShowBaseBean) {
                if (getView() != null && meetingTopicShowBaseBean != null) {
                    getView().getMeetShowSuccess(meetingTopicShowBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> meetingTopicShowBaseBean) {
                if (getView() != null && meetingTopicShowBaseBean != null) {
                    getView().getShowFailed(meetingTopicShowBaseBean);
                }
            }
        });
    }
}
