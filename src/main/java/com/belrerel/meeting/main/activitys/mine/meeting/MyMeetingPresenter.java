/*
 * Connects MyMeetingFragment to MyMeetingModel. List requests show loading and hide it again when
 * a reply arrives. Both requests forward results to the fragment's success or failure methods only
 * while the view is still attached and the reply is non-null. Model calls receive the view so the
 * shared observer can use it.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingShow;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyMeetingPresenter extends BasePresenter<MyMeetingFragment> implements MyMeetingContract.MyGuestPresenter {

    /**
     * Map key under which the single model is stored and looked up.
     */
    private final String MODEL_KEY = "key";


    @Override
    public HashMap<String, IModel> getIModelMap() {


        // Each call builds a new map holding a new MyMeetingModel.
        return loadIModel(new MyMeetingModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> hashMap = new HashMap<>();
        // Only the first model passed in is kept under MODEL_KEY.
        hashMap.put(MODEL_KEY, iModels[0]);
        return hashMap;
    }

    /**
     * 会议列表
     */
    @Override
    public void getMeetManageList(Map<String, Object> map) {
        getView().showLoading();
        ((MyMeetingModel) getIModelMap().get(MODEL_KEY)).getMeetManageList(map, new MeetPublishCallBack<BaseBean<MyMeetingShow>>() {
            @Override
            public void onSuccess(BaseBean<MyMeetingShow> baseBean) {
                // Loading is hidden on both success and failure, and skipped if the view has gone.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && baseBean != null) {
                    getView().getMeetManageListSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MyMeetingShow> baseBean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && baseBean != null) {
                    getView().getMeetManageListFailed(baseBean);
                }
            }
        }, getView());
    }

    /**
     * 删除会议
     */
    @Override
    public void deleteMeet(String meetId) {
        ((MyMeetingModel) getIModelMap().get(MODEL_KEY)).deleteMeet(meetId, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                // Delete shows no loading indicator; results are dropped when the view is gone or
                // the reply is null.
                if (getView() != null && baseBean != null) {
                    getView().deleteMeetSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().deleteMeetFailed(baseBean);
                }
            }
        }, getView());
    }


}
