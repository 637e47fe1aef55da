/*
 * Presenter that asks a FilgrateMeetListModel for a meeting list or for one meeting's show
 * details, then hands the result to the FilgrateMeetListActivity view. Both requests get their
 * model through getIModelMap, which stores it under the single key "key", and read it back by that
 * key. The callbacks check that the view is still attached before calling it, and drop the result
 * otherwise. Only the list request drives the loading indicator: it shows it first and hides it on
 * either outcome.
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

public class FilgrateMeetListPresenter  extends BasePresenter<FilgrateMeetListActivity> implements FilgrateMeetListContract.GetMeetListPresenter {


    /**
     * Each call builds a fresh model, so no model state is kept between requests.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new FilgrateMeetListModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getMeetList(Map<String, Object> params) {
        getView().showLoading();
        ((FilgrateMeetListModel) getIModelMap().get("key")).getMeetList(params, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions>  meetListBean) {
                // Loading is hidden before the bean is checked, so the indicator stops even when a
                // null bean is dropped below.
                if(getView() != null){
                    getView().hideLoading();
                }
                if ( getView() != null ) {
                    if (meetListBean != null) {
                        getView().getMeetListSuccess(meetListBean);
                    }
                }
            }
            @Override
            public void onFailed(BaseBean<MeetingShowConditions>  meetListBean) {
                if(getView() != null){
                    getView().hideLoading();
                }
                if (getView() != null) {
                    // The failure is forwarded even when the bean is null, while getMeetShow's
                    // failure path drops null beans.
                    getView().getMeetListFailed(meetListBean);
                }
            }
        });
    }

    /**
     * Fetches one meeting's details without touching the loading indicator; a null bean is dropped
     * on both the success and the failure path.
     */
    @Override
    public void getMeetShow(Map<String, Object> params) {
        ((FilgrateMeetListModel) getIModelMap().get("key")).getMeetShow(params, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> meetListBean) {
                if ( getView() != null ) {
                    if (meetListBean != null) {
                        getView().getMeetShowSuccess(meetListBean);
                    }
                }
            }
            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> meetListBean) {
                if (getView() != null  && meetListBean != null) {
                    getView().getShowFailed(meetListBean);
                }
            }
        });
    }

}
