package com.belrerel.meeting.main.fragments;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter,
        SiteListBean.SiteListDataBean> implements SiteListView {

    private Map<String, Object> params = new HashMap<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> areaBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> holdBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> stockBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> scheduleStausBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> scheduleDateBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> sitePriceBeans = new ArrayList<>();
    private int pageNum = 1;
    private boolean isRefresh = false;
    private ArrayList<PlaceFilterBean> searchBeans = new ArrayList<>();
    private ArrayList<PlaceFilterBean> filterBeans = new ArrayList<>();
    Map<String, Object> meetMap = new HashMap<>();
    private ArrayList<SiteListBean.SiteListDataBean.ZoneBean> zoneBeans;
    private ArrayList<PlaceTypeBean> placeTypeBeans;
    private ArrayList<PlaceTypeBean> siteFeatures;

    private String regionCode;

    @Override
    public void getSiteRegionCode(LocationCodeBean data) {
        regionCode = data.getRegionCode();
        // searchBeans holds the first filter row only once it has all four entries; until then a
        // region code triggers another zone fetch, and after that later codes only update
        // regionCode.
        if (searchBeans == null || searchBeans.size() != 4) {
            mPresenter.getSiteArea(data.getRegionCode());
        }
    }

    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> data) {
        // A "不限" entry is put at index 0 of the zones so the first option in the area filter means
        // no restriction; the passed list itself is changed.
        SiteListBean.SiteListDataBean.ZoneBean item = new SiteListBean.SiteListDataBean.ZoneBean("不限");
        data.add(0, item);
        zoneBeans = data;

        setFilterBeans();
    }

    private void setFilterBeans() {
        // The first row is built only when zones, site types, area and capacity options and
        // features have all arrived and the row is still empty, so callbacks may come in any order
        // and a repeat callback never adds a second set of filters.
        if (zoneBeans != null && zoneBeans.size() > 0 && placeTypeBeans != null && placeTypeBeans.size() > 0 && areaBeans != null && areaBeans.size() > 0
                && holdBeans != null && holdBeans.size() > 0 && siteFeatures != null && siteFeatures.size() > 0 && searchBeans.size() == 0) {
            //筛选框第一排
            PlaceFilterBean areaFilter = new PlaceFilterBean(1, "所在区域");
            areaFilter.setDatasZone(zoneBeans);
            searchBeans.add(0, areaFilter);
            PlaceFilterBean typeFilter = new PlaceFilterBean(2, "场地类型");
            typeFilter.setDatasType(placeTypeBeans);
            searchBeans.add(1, typeFilter);
            PlaceFilterBean areaFilter2 = new PlaceFilterBean(3, "场地面积");
            areaFilter2.setDatasFilter(areaBeans);
            searchBeans.add(2, areaFilter2);
            PlaceFilterBean popFilter = new PlaceFilterBean(4, "容纳人数");
            popFilter.setDatasFilter(holdBeans);
            searchBeans.add(3, popFilter);
        }
    }


    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> data) {
        // Same leading "不限" entry as for zones; without it setFilterBeans never sees a non-empty
        // type list only if data was empty.
        PlaceTypeBean item = new PlaceTypeBean("不限");
        data.add(0, item);
        placeTypeBeans = data;
        setFilterBeans();
    }

    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> data) {
        // siteFeatures must be set before setFilterBeans runs, since the first row also waits on
        // it.
        PlaceTypeBean item = new PlaceTypeBean("不限");
        data.add(0, item);
        siteFeatures = data;

        //筛选框第二排
        PlaceFilterBean featureFilter = new PlaceFilterBean(5, "场地特色");
        featureFilter.setDatasType(siteFeatures);
        filterBeans.add(0, featureFilter);
        // The stock, schedule-status, schedule-date and price lists are passed by reference, so
        // entries added to them later show up in these filters.
        PlaceFilterBean stockFilter = new PlaceFilterBean(6, "政府采购");
        stockFilter.setDatasFilter(stockBeans);
        filterBeans.add(1, stockFilter);
        PlaceFilterBean statusFilter = new PlaceFilterBean(7, "档期状态");
        statusFilter.setDatasFilter(scheduleStausBeans);
        filterBeans.add(2, statusFilter);
        PlaceFilterBean scheduleFilter = new PlaceFilterBean(8, "档期时段");
        scheduleFilter.setDatasFilter(scheduleDateBeans);
        filterBeans.add(3, scheduleFilter);
        PlaceFilterBean priceFilter = new PlaceFilterBean(9, "场地价格");
        priceFilter.setDatasFilter(sitePriceBeans);
        filterBeans.add(4, priceFilter);
    }

    @Override
    public void getSiteTagList(SiteListBean data) {
    }

    @Override
    public int getItemLayout() {
        return R.layout.fg_place_main;
    }

    @Override
    public boolean isRegisterEventBus() {

        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    //搜索结果
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // isRefresh tells errorTip which spinner to stop; loading more must clear it so a failure
        // ends the load-more state and not the refresh state.
        isRefresh = false;
        // pageNum is sent as is here; this method never advances it, so it stays at whatever value
        // was last set.
        params.put("pageNum", pageNum);
        mPresenter.getSiteList(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh always starts again from page 1.
        pageNum = 1;
        isRefresh = true;
        // The user id is added only while the "isLand" flag is true; once added it stays in params
        // and meetMap even if the flag later turns false.
        if (SPUtils.getBoolean("isLand", false))
            params.put("userId", UserInfoManager.getInstance().getUserId());
        if (SPUtils.getBoolean("isLand", false))
            meetMap.put("userId", UserInfoManager.getInstance().getUserId());
        params.put("pageNum", pageNum);
        mPresenter.getSiteList(params);

    }

    @Override
    public void errorTip(int tag, String msg) {
        super.errorTip(tag, msg);
        // Failure closes only the indicator of the request that was running, chosen by the last
        // onRefresh or onLoadMore call.
        if (isRefresh) {
            if (smartRefreshLayoutTop != null)
                smartRefreshLayoutTop.finishRefresh();
        } else {
            if (smartRefreshLayoutTop != null)
                smartRefreshLayoutTop.finishLoadMore();
        }
    }


    @Override
    public void getSiteMeetRecommandList(SiteListBean data) {

    }


   public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            if (!TextUtils.isEmpty(location.getAdCode())) {
                CM_LocationBean locationBean = new CM_LocationBean();
                locationBean.setAdcode(location.getAdCode());
                locationBean.setAddrStr(location.getAddrStr());
                locationBean.setAltitude(location.getAltitude()); // 获取海拔高度
                locationBean.setCity(location.getCity());// 获取城市
                locationBean.setCityCode(location.getCityCode());// 获取城市id
                locationBean.setCountry(location.getCountry());// 获取国家
                locationBean.setCityCode(location.getCityCode());// 获取城市id
                locationBean.setDisTrict(location.getDistrict());// 获取区域
                locationBean.setFloor(location.getFloor());// 获取楼层
                locationBean.setLatitude(location.getLatitude()); // 纬度
                locationBean.setLongitude(location.getLongitude()); //经度
                locationBean.setProvince(location.getProvince());// 获取省份
                locationBean.setStreet(location.getStreet());// 获取街道
                locationBean.setStreetNumber(location.getStreetNumber());// 获取门牌号


                // The whole location bean is stored under "location" for later reads through
                // SPUtils.
                SPUtils.saveObject(locationBean, "location");

            } else {
                SPUtils.saveObject(null, "location");
            }
        }
    }



    public interface ICallBacks {
        void animates(boolean isMove);
    }
}
