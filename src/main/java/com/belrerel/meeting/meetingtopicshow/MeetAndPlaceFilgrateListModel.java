/*
 * Wraps four HTTP requests for a meeting and site listing screen: meetings, sites, site features
 * and site types. Each request goes through CommonTransformer and is subscribed with a
 * CommonObserver built on the application instance. The response is handed to the caller's
 * DraftCallBack: a bean with code 200 goes to onSuccess, and a bean with any other code goes to
 * onFailed unchanged. getMeetList and getPlaceList also report transport errors as onFailed(null).
 * getSiteFeature and getSiteType pass errors only to the superclass, so their callback is not
 * called on an error.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds no fields of its own; every method starts a new request and subscription, and repeated
 * calls are not merged or cancelled here.
 */
public class MeetAndPlaceFilgrateListModel extends BaseModel {

    /**
     * The map is passed as is to getMeetListForMainPage as the request parameters; nothing is
     * added or checked here.
     */
    public void getMeetList(Map<String, Object> map, final DraftCallBack draftCallBack) {
        getHttpService().getMeetListForMainPage(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> baseBean) {
                        // The superclass onNext runs before the code check, so its handling
                        // applies to failed responses as well as successful ones.
                        super.onNext(baseBean);
                        // Only code 200 counts as success; for example, a bean with code 500
                        // reaches onFailed with its code still set.
                        if (baseBean.getCode() == 200) {
                            draftCallBack.onSuccess(baseBean);
                        } else {
                            draftCallBack.onFailed(baseBean);
                        }
                    }

                    // Transport errors pass through the superclass handler and then reach
                    // onFailed with no bean, so a caller waiting on a result is still told.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        draftCallBack.onFailed(null);
                    }
                });
    }

    /**
     * Same flow as getMeetList, but the map goes to getSiteList and the result is typed as
     * SiteListBean.
     */
    public void getPlaceList(Map<String, Object> map, final DraftCallBack draftCallBack) {
        getHttpService().getSiteList(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<SiteListBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<SiteListBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            draftCallBack.onSuccess(baseBean);
                        } else {
                            draftCallBack.onFailed(baseBean);
                        }
                    }

                    // As in getMeetList, a network error reaches onFailed with no bean.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        draftCallBack.onFailed(null);
                    }
                });
    }

    /**
     * Takes no parameters; the request sends nothing from the caller.
     */
    public void getSiteFeature(final DraftCallBack draftCallBack) {
        getHttpService().getSiteFeatrue()
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<ArrayList<PlaceTypeBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ArrayList<PlaceTypeBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            draftCallBack.onSuccess(baseBean);
                        } else {
                            draftCallBack.onFailed(baseBean);
                        }
                    }

                    // Errors stop after the superclass handler and draftCallBack hears nothing, so
                    // onSuccess and onFailed are both skipped for this request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getSiteType(final DraftCallBack draftCallBack) {
        getHttpService().getSiteType()
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<ArrayList<PlaceTypeBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ArrayList<PlaceTypeBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            draftCallBack.onSuccess(baseBean);
                        } else {
                            draftCallBack.onFailed(baseBean);
                        }
                    }

                    // As in getSiteFeature, an error is not forwarded to draftCallBack.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
