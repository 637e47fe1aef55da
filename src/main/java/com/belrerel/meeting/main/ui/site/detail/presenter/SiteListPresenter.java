/*
 * Backs a site list screen by issuing site-service queries for a region code, nearby, station, tag
 * and meeting-recommendation lists, areas, types and features, and forwarding each successful
 * reply to the attached SiteListView. Each method runs one independent request: the call is
 * composed with CommonTransformer for its payload type and subscribed with a NetObserver whose
 * onSuccess delivers to the view only if one is attached. Only getSiteRegionCode reshapes its
 * reply, passing on the first element of a list; every other method forwards the payload
 * unchanged. No presenter state links the calls, so they can be issued in any order.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteListPresenter extends BasePresenter<SiteListView> {

    /**
     * The service answers with a list, but the view takes a single LocationCodeBean. For a reply
     * [a, b, c] only a is delivered, and a null or empty list produces no callback at all, so the
     * view may receive nothing from this request.
     */
    public void getSiteRegionCode(Map<String, Object> map) {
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

    //查找附近场地推荐
    public void getSiteListAbout(Map<String, Object> map) {
        // The map is passed unchanged to the service's getSiteListAboutMe, and the SiteListBean
        // reply goes to the view's getSiteListAboutMe.
        getSiteService().getSiteListAboutMe(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean bean) {
                        if (getView() != null) {
                            getView().getSiteListAboutMe(bean);
                        }
                    }
                });
    }

    //站点ta店铺推荐
    public void getSiteList(Map<String, Object> map) {
        // Shares its service call with SiteDetailPresenter.getSiteList; here the result goes to
        // SiteListView.
        getSiteService().getSiteList(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean bean) {
                        if (getView() != null) {
                            getView().getSiteList(bean);
                        }
                    }
                });
    }
    //标签-站点获取热销周边推荐列表
    public void getSiteTagList(Map<String, Object> map) {
        // The map and the SiteListBean reply both pass through unchanged.
        getSiteService().getSiteTagList(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean bean) {
                        if (getView() != null) {
                            getView().getSiteTagList(bean);
                        }
                    }
                });
    }
    //场地获取会议推荐列表
    public void getSiteMeetRecommandList(Map<String,Object> map){
        // Same shape as the tag list: the map is passed as is, and the SiteListBean reaches
        // getSiteMeetRecommandList on the view.
        getSiteService().getSiteMeetRecommandList(map)
                .compose(new CommonTransformer<SiteListBean>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean bean) {
                        if (getView() != null) {
                            getView().getSiteMeetRecommandList(bean);
                        }
                    }
                });

    }

    //查询场地区域接口
    public void getSiteArea(String name){
        // Unlike the map-based queries, this one takes a single name string. The reply is a list
        // of ZoneBean, the type nested in SiteListBean, and only the view is checked, so a null or
        // empty list is still forwarded.
        getSiteService().getSiteArea(name)
                .compose(new CommonTransformer<ArrayList<SiteListBean.SiteListDataBean.ZoneBean>>())
                .subscribe(new NetObserver<ArrayList<SiteListBean.SiteListDataBean.ZoneBean>>() {
                    @Override
                    public void onSuccess(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> siteAreaBeans) {
                       if(getView()!=null){
                           getView().getSiteArea(siteAreaBeans);
                       }
                    }
                });
    }

    //获取站点类型
    public void getSiteType(){
        // Takes no arguments. Types and features both arrive as lists of PlaceTypeBean, so the
        // view tells them apart only by which callback fires: getSiteType or getSiteFeatrue.
        getSiteService().getSiteType()
                .compose(new CommonTransformer<ArrayList<PlaceTypeBean>>())
                .subscribe(new NetObserver<ArrayList<PlaceTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PlaceTypeBean> list) {
                        if(getView()!=null){
                            getView().getSiteType(list);
                        }
                    }
                });
    }

    //获取站点特色
    public void getSiteFeatrue(){
        getSiteService().getSiteFeatrue()
                .compose(new CommonTransformer<ArrayList<PlaceTypeBean>>())
                .subscribe(new NetObserver<ArrayList<PlaceTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PlaceTypeBean> list) {
                        if(getView()!=null){
                            getView().getSiteFeatrue(list);
                        }
                    }
                });
    }

    /**
     * Returns null; all data here comes through getSiteService() rather than a registered IModel.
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
