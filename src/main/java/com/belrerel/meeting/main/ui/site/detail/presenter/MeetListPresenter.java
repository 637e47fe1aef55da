/*
 * Backs a list screen that shows sites and meetings along with their filter data: region code,
 * site list, tag-filtered list, zones for a place, site types and site features. Each method fires
 * one request, applies CommonTransformer, and in onSuccess forwards the result to the MeetListView
 * method of the same name while the view is attached. All but getMeetList go through
 * getSiteService, while getMeetList uses Http.getHttpService. The methods keep no state, so the
 * view may call them in any order and responses arrive in whatever order the network returns them.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.MeetListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetListPresenter extends BasePresenter<MeetListView> {

    public void getSiteRegionCode(Map<String, Object> map) {
        getSiteService().getSiteRegionCode(map)
                .compose(new CommonTransformer<List<LocationCodeBean>>())
                .subscribe(new NetObserver<List<LocationCodeBean>>() {
                    @Override
                    public void onSuccess(List<LocationCodeBean> data) {
                        if (getView() != null) {
                            // Only the first region code is forwarded, and an empty or null list
                            // yields no callback; the if guards just the single call that follows
                            // it.
                            if (data != null && data.size() > 0)
                            getView().getSiteRegionCode(data.get(0));
                        }
                    }
                });
    }

    /**
     * getSiteList and getSiteTagList both yield a SiteListBean but report through different view
     * methods, which lets the view keep the plain and tag-filtered results apart.
     */
    public void getSiteList(Map<String, Object> map) {
        getSiteService().getSiteList(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean data) {
                        if (getView() != null) {
                            getView().getSiteList(data);
                        }
                    }
                });
    }

    /**
     * Meetings come from the main-page endpoint and arrive as MeetingShowConditions.
     */
    public void getMeetList(Map<String, Object> map) {
        Http.getHttpService().getMeetListForMainPage(map)
                .compose(new CommonTransformer<MeetingShowConditions>())
                .subscribe(new NetObserver<MeetingShowConditions>() {
                    @Override
                    public void onSuccess(MeetingShowConditions data) {
                        if (getView() != null) {
                            getView().getMeetList(data);
                        }
                    }
                });
    }

    public void getSiteTagList(Map<String, Object> map) {
        getSiteService().getSiteTagList(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean data) {
                        if (getView() != null) {
                            getView().getSiteTagList(data);
                        }
                    }
                });
    }

    /**
     * Zones are requested for one placeId and come back as the ZoneBean list nested in
     * SiteListBean.
     */
    public void getSiteArea(String placeId) {
        getSiteService().getSiteArea(placeId)
                .compose(new CommonTransformer<ArrayList<SiteListBean.SiteListDataBean.ZoneBean>>())
                .subscribe(new NetObserver<ArrayList<SiteListBean.SiteListDataBean.ZoneBean>>() {
                    @Override
                    public void onSuccess(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> data) {
                        if (getView() != null) {
                            getView().getSiteArea(data);
                        }
                    }
                });
    }

    /**
     * getSiteType and getSiteFeatrue both take no input and return PlaceTypeBean lists; only the
     * endpoint and the callback differ.
     */
    public void getSiteType() {
        getSiteService().getSiteType()
                .compose(new CommonTransformer<ArrayList<PlaceTypeBean>>())
                .subscribe(new NetObserver<ArrayList<PlaceTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PlaceTypeBean> data) {
                        if (getView() != null) {
                            getView().getSiteType(data);
                        }
                    }
                });
    }

    public void getSiteFeatrue() {
        getSiteService().getSiteFeatrue()
                .compose(new CommonTransformer<ArrayList<PlaceTypeBean>>())
                .subscribe(new NetObserver<ArrayList<PlaceTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PlaceTypeBean> data) {
                        if (getView() != null) {
                            getView().getSiteFeatrue(data);
                        }
                    }
                });
    }

    /**
     * Both model hooks return null, so the presenter supplies no IModel.
     */
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... model) {
        return null;
    }
}
