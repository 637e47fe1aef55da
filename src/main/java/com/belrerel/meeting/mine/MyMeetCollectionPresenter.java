/*
 * Connects CollectionMeetingFragment to MyMeetCollectionModel for three requests, forwarding each
 * reply to its own pair of view methods. Only getFollowList manages the loading indicator: it
 * shows it before the request and hides it in both callbacks. getFollowList and
 * getMyCollectionList pass the view on to the model for its observer, but getMeetShow does not.
 * Each forward is skipped when getView() or the result is null.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.main.activitys.mine.collection.CollectionMeetingFragment;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyMeetCollectionPresenter extends BasePresenter<CollectionMeetingFragment> implements MyMeetCollectionContract.GetFollowListPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new model on each lookup, so the three requests never share a model instance.
        return loadIModel(new MyMeetCollectionModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Stores only the first model, under the key that every request method reads back.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getFollowList(Map<String, Object> requestBody) {
        // There is no null guard here, so getView() must be non-null when getFollowList is called.
        getView().showLoading();
        ((MyMeetCollectionModel) getIModelMap().get("key")).getFollowList(requestBody, new GetUserinfoCallBack<BaseBean<CoverBean>>() {
            @Override
            public void onSuccess(BaseBean<CoverBean> result) {
                // The indicator is hidden before the result check, so a null result still clears
                // it.
                if(getView()!=null){
                    getView().hideLoading();
                }
                if (getView() != null && result!=null) {
                    getView().getFollowListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<CoverBean> result) {
                if(getView()!=null){
                    getView().hideLoading();
                }
                if (getView() != null && result!=null) {
                    getView().getFollowListFailed(result);
                }
            }
        },getView());
    }

    @Override
    public void getMeetShow(Map<String, Object> requestBody) {
        ((MyMeetCollectionModel) getIModelMap().get("key")).getMeetShow(requestBody, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> result) {
                if (getView() != null && result!=null) {
                    getView().getMeetShowSuccess(result);
                }
            }

            // The model also calls this with an empty, non-null bean on a transport error, so
            // getShowFailed runs in that case too.
            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> result) {
                if (getView() != null && result!=null) {
                    getView().getShowFailed(result);
                }
            }
        });
    }

    /**
     * No loading indicator is used here, but the view is still passed to the model's observer.
     */
    @Override
    public void getMyCollectionList(Map<String, Object> requestBody) {
        ((MyMeetCollectionModel) getIModelMap().get("key")).getMyCollectionList(requestBody, new DraftCallBack<BaseBean<CollectionBean>>() {
            @Override
            public void onSuccess(BaseBean<CollectionBean> result) {
                if (getView() != null && result!=null) {
                    getView().getMyCollectionListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<CollectionBean> result) {
                if (getView() != null && result!=null) {
                    getView().getMyCollectionListFailed(result);
                }
            }
        },getView());
    }
}
