/*
 * Presenter for the meeting and site list activity, backed by MeetAndPlaceFilgrateListModel. Each
 * request method gets a model from getIModelMap under "key", starts the call and passes an
 * anonymous DraftCallBack. That callback hides the loading indicator and forwards a non-null bean
 * to the view's matching success or failed method. Only getMeetList shows the loading indicator;
 * the other three hide it when they finish whether or not they showed it. Every callback checks
 * getView() for null first, so a response that arrives when there is no view does nothing.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MeetAndPlaceFilgrateListPresenter extends BasePresenter<MeetAndPlaceFilgrateListActivity> implements MeetAndPlaceFilgrateListContract.GetMeetListPresenter  {

    /**
     * Builds a new model on every call and caches nothing, so each request runs on its own
     * MeetAndPlaceFilgrateListModel instance.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        IModel[] iModels = new IModel[1];
        iModels[0] = new MeetAndPlaceFilgrateListModel();
        return loadIModel(iModels);
    }

    /**
     * Stores only the first element under "key". Any other elements are dropped, and an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getMeetList(Map<String, Object> map) {
        // Unlike the callbacks, this call has no null check, so getMeetList needs an attached view
        // when it is called.
        getView().showLoading();
        ((MeetAndPlaceFilgrateListModel) getIModelMap().get("key")).getMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> t) {
                // Hiding the loading indicator is a separate step from the bean check, so the
                // indicator is hidden even when the bean is null.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getMeetListSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                // The failure bean carries a non-200 code from the server; a network error arrives
                // with no bean and only hides the loading.
                if (getView() != null && t != null) {
                    getView().getMeetListFailed(t);
                }
            }
        });
    }

    /**
     * Shows no loading indicator but still hides one on completion. The cast relies on
     * getIModelMap storing this model type under "key".
     */
    @Override
    public void getSiteList(Map<String, Object> map) {
        ((MeetAndPlaceFilgrateListModel) getIModelMap().get("key")).getPlaceList(map, new DraftCallBack<BaseBean<SiteListBean>>() {
            @Override
            public void onSuccess(BaseBean<SiteListBean> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getSiteListSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<SiteListBean> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getSiteListFailed(t);
                }
            }
        });
    }

    /**
     * The model calls no callback on a transport error for this request, so hideLoading is not
     * reached in that case.
     */
    @Override
    public void getSiteFeature() {
        ((MeetAndPlaceFilgrateListModel) getIModelMap().get("key")).getSiteFeature(new DraftCallBack<BaseBean<ArrayList<PlaceTypeBean>>>() {
            @Override
            public void onSuccess(BaseBean<ArrayList<PlaceTypeBean>> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getSiteFeatureSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<ArrayList<PlaceTypeBean>> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getSiteFeatureFailed(t);
                }
            }
        });
    }

    /**
     * As with getSiteFeature, a transport error from the model reaches neither callback, so the
     * view is not told.
     */
    @Override
    public void getSiteType() {
        ((MeetAndPlaceFilgrateListModel) getIModelMap().get("key")).getSiteType(new DraftCallBack<BaseBean<ArrayList<PlaceTypeBean>>>() {
            @Override
            public void onSuccess(BaseBean<ArrayList<PlaceTypeBean>> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getSiteTypeSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<ArrayList<PlaceTypeBean>> t) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && t != null) {
                    getView().getSiteTypeFailed(t);
                }
            }
        });
    }
}
