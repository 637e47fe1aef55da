/*
 * Backs a site search results screen with two independent site-service requests, one resolving a
 * region code and one finding sites by name. Each request forwards its result to the attached
 * SiteSearchListView on success.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteSearchListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteSearchListPresenter extends BasePresenter<SiteSearchListView> {
    //获取regionCode
    public void getSiteRegionCode(Map<String, Object> map) {

        // Handled like SiteListPresenter.getSiteRegionCode: only data.get(0) is delivered, and a
        // null or empty list leads to no view call.
        getSiteService().getSiteRegionCode(map)
                .compose(new CommonTransformer<List<LocationCodeBean>>())
                .subscribe(new NetObserver<List<LocationCodeBean>>() {
                    @Override
                    public void onSuccess(List<LocationCodeBean> data) {
                        if (getView() != null && data != null) {
                            if (data.size() > 0) {//防止出现数组越界抛出异常
                                getView().getSiteRegionCode(data.get(0));
                            }
                        }
                    }
                });
    }

    //通过名字获取数据
    public void getSiteByName(Map<String,Object> map) {
        // The map goes unchanged to getSiteByName, and the whole SiteListBean reaches the view.
        getSiteService().getSiteByName(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean bean) {
                        if (getView() != null) {
                            getView().getSiteByName(bean);
                        }
                    }
                });
    }

    /**
     * Returns null; both requests use getSiteService() instead of an IModel.
     */
    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }
}
