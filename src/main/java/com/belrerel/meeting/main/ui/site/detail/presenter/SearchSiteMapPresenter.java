/*
 * Serves a map-based site search: region code, site list, zones, site types, features and a name
 * search, all through getSiteService. Each method sends one request, applies CommonTransformer,
 * and in onSuccess forwards the result to the SearchSiteMapView method of the same name while the
 * view is attached. No state is kept between calls, so results reach the view in the order the
 * responses come back, not the order in which the methods were called.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.SearchSiteMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSiteMapPresenter extends BasePresenter<SearchSiteMapView> {

    public void getSiteRegionCode(Map<String, Object> map) {
        getSiteService().getSiteRegionCode(map)
                .compose(new CommonTransformer<List<LocationCodeBean>>())
                .subscribe(new NetObserver<List<LocationCodeBean>>() {
                    @Override
                    public void onSuccess(List<LocationCodeBean> data) {
                        if (getView() != null) {
                            // Only the first region code reaches the view; an empty or null list
                            // produces no callback, and the if covers just this one call.
                            if (data != null && data.size() > 0)
                            getView().getSiteRegionCode(data.get(0));
                        }
                    }
                });
    }

    /**
     * getSiteList and getSiteByName both return a SiteListBean but through different callbacks,
     * which lets the view tell the two kinds of result apart.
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
     * placeId is the only input, and the ZoneBean list goes to the view unchecked.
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
     * Takes no parameters and passes the type list to the view as received.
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

    /**
     * Same shape as getSiteType but on the features endpoint, with its own callback.
     */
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
     * The caller's map is sent as is; no search text is checked or trimmed here.
     */
    public void getSiteByName(Map<String, Object> map) {
        getSiteService().getSiteByName(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean data) {
                        if (getView() != null) {
                            getView().getSiteByName(data);
                        }
                    }
                });
    }

    /**
     * Both model hooks return null.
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
