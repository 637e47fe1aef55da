/*
 * Drives the site release screen. It fetches saved drafts, a new site id and an existing site's
 * details, sends the site for saving, release or editing, and deletes meeting rooms, each through
 * one site-service request whose reply goes to a RelSiteView. saveOrRelease and editSite both
 * report back through the view's saveOrRelease, with the status taken from the params map they
 * sent, so the view can tell which action finished. No other state is shared between calls.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelSiteView;
import com.belrerel.meeting.utils.MapUtils;

import java.util.HashMap;
import java.util.List;

public class RelSitePresenter extends BasePresenter<RelSiteView> {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return null;
    }

    /**
     * Returns an empty map rather than null, unlike getIModelMap.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... mIModel) {
        return new HashMap<>();
    }

    public void getSaveDraftList() {
        getSiteService().getSiteSaveDraftList().compose(new CommonTransformer<List<SiteBean>>())
                .subscribe(new BasePresenter<RelSiteView>.NetObserver<List<SiteBean>>() {
                    @Override
                    public void onSuccess(List<SiteBean> data) {
                        if(getView()!=null)
                        getView().getSaveDraftList(data);
                    }
                });
    }

    public void getSiteId() {
        getSiteService().getSiteId().compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelSiteView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        if (getView() != null) {
                            getView().getSiteId(str);
                        }
                    }
                });
    }

    public void getSiteInfo(String id) {
        getSiteService().getSiteInfo(id).compose(new CommonTransformer<SiteBean>())
                .subscribe(new BasePresenter<RelSiteView>.NetObserver<SiteBean>() {
                    @Override
                    public void onSuccess(SiteBean bean) {
                        if (getView() != null) {
                            getView().getSiteInfo(bean);
                        }
                    }
                });
    }

    public void saveOrRelease(HashMap<String, Object> params) {
        // removeNullValue runs on the caller's map before it is sent. The same map object is read
        // again in onSuccess.
        MapUtils.removeNullValue(params);
        getSiteService().saveOrRelease(params).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelSiteView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (getView() != null) {
                            // The status must be stored as an Integer for the cast. With status 1
                            // the view gets 1, and with no status key it gets -1.
                            getView().saveOrRelease(params.containsKey("status") ? (int) params.get("status") : -1);
                        }
                    }
                });
    }
    public void editSite(HashMap<String, Object> params) {
        // Same flow as saveOrRelease but with the editSite endpoint, including the status passed
        // to the view's saveOrRelease.
        MapUtils.removeNullValue(params);
        getSiteService().editSite(params).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelSiteView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (getView() != null) {
                            if(getView()!=null) {
                                getView().saveOrRelease(params.containsKey("status") ? (int) params.get("status") : -1);
                            }

                        }
                    }
                });
    }

    /**
     * The view gets back the meetRmId it passed in, not the reply string, so it knows which room
     * to remove.
     */
    public void deleteMtRm(String meetRmId) {
        getSiteService().deleteMtRm(meetRmId).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelSiteView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        if (getView() != null) {
                            getView().deleteMtRm(meetRmId);
                        }
                    }
                });
    }
}
