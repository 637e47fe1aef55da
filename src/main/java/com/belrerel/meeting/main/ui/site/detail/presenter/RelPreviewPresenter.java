/*
 * Loads a site for preview and saves or releases it, reporting to a RelPreviewView. getSiteInfo
 * passes the site detail to the view, and saveOrRelease sends the caller's map and, on success,
 * reports the status it was asked to set.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.RelPreviewView;
import com.belrerel.meeting.utils.MapUtils;

import java.util.HashMap;

public class RelPreviewPresenter extends BasePresenter<RelPreviewView> {

    public void getSiteInfo(String id) {
        getSiteService().getSiteDetail(id)
                .compose(new CommonTransformer<SiteBean>())
                .subscribe(new NetObserver<SiteBean>() {
                    @Override
                    public void onSuccess(SiteBean data) {
                        if (getView() != null) {
                            getView().getSiteInfo(data);
                        }
                    }
                });
    }

    public void saveOrRelease(HashMap<String, Object> map) {
        // Runs on the caller's own map before the request is built, so the request and the later
        // status lookup both see the map as it is after this call.
        MapUtils.removeNullValue(map);
        getSiteService().saveOrRelease(map)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            // The status comes from the map that was sent, not from the reply: a
                            // map holding "status" 1 reports 1, a map with no status key reports
                            // -1, and the stored value must be an Integer for the cast.
                            getView().saveOrRelease(map.containsKey("status") ?(int) map.get("status"):-1);
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... model) {
        return null;
    }
}
