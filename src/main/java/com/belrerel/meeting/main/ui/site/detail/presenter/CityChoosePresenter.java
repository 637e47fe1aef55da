/*
 * Fetches city and region data from the site service for a city-picker view. Each method starts
 * one request, applies CommonTransformer, and in onSuccess forwards the result only while a view
 * is attached, so a response that arrives after the view is gone is dropped. getCitys and
 * getPlaceCitys call different endpoints but report through the same view callback, so the view
 * cannot tell which one answered.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.detail.HotCityBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.CityChooseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityChoosePresenter extends BasePresenter<CityChooseView> {

    /**
     * regionLevel goes straight to the service call, and the returned list reaches the view
     * unchanged.
     */
    public void getHotCity(int regionLevel) {
        getSiteService().getHotCity(regionLevel)
                .compose(new CommonTransformer<List<HotCityBean>>())
                .subscribe(new NetObserver<List<HotCityBean>>() {
                    @Override
                    public void onSuccess(List<HotCityBean> data) {
                        if (getView() != null) {
                            getView().getHotCity(data);
                        }
                    }
                });
    }
    public void getSiteRegionCode(Map<String, Object> map) {
        getSiteService().getSiteRegionCode(map)
                .compose(new CommonTransformer<List<LocationCodeBean>>())
                .subscribe(new NetObserver<List<LocationCodeBean>>() {
                    @Override
                    public void onSuccess(List<LocationCodeBean> data) {
                        if (getView() != null) {
                                // Only the first code reaches the view; a null or empty list
                                // produces no callback at all, so the view must not wait on one.
                                if (data != null && data.size() > 0) {
                                    getView().getSiteRegionCode(data.get(0));
                                }
                        }
                    }
                });
    }
    public void getCitys() {
        getSiteService().getCitys()
                .compose(new CommonTransformer<List<HotCityBean>>())
                .subscribe(new NetObserver<List<HotCityBean>>() {
                    @Override
                    public void onSuccess(List<HotCityBean> data) {
                        if (getView() != null) {
                            getView().getCitys(data);
                        }
                    }
                });
    }
    /**
     * Reuses the getCitys view callback, so a view that calls both methods gets two callbacks in
     * whatever order the responses arrive.
     */
    public void getPlaceCitys() {
        getSiteService().getPlaceCitys()
                .compose(new CommonTransformer<List<HotCityBean>>())
                .subscribe(new NetObserver<List<HotCityBean>>() {
                    @Override
                    public void onSuccess(List<HotCityBean> data) {
                        if (getView() != null) {
                            getView().getCitys(data);
                        }
                    }
                });
    }

    /**
     * Both model hooks return null; this presenter reaches the network only through
     * getSiteService.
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
