/*
 * Shows meeting-site search results as price markers on a Baidu map, with a nine-group filter
 * panel, a row of condition tags, paged loading and a detail card for the tapped marker.
 * createView seeds the query map params from intent extras, the saved location and the saved city,
 * then asks SearchSiteMapPresenter for the first page, the zones, the site types and the features.
 * Each list reply comes back through getSiteList or getSiteByName into loadmore, which appends to
 * list, draws markers and advances pageNum. Filter taps edit params and the per-group labels in
 * hotParams through setItemClick, which copies params into objectMap, and the confirm button sends
 * objectMap as a fresh page-1 search. Tapping a marker clears the map, redraws every loaded site
 * with that one highlighted and fills the card, whose siteId opens SiteDetailActivity.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgFilterAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.place.FilterBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SearchSiteMapView;
import com.belrerel.meeting.main.ui.site.detail.presenter.SearchSiteMapPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.GotoSetUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * loadPresenter creates the presenter that the code reaches as mPresenter, and the presenter's
 * results come back through the SearchSiteMapView callbacks implemented below.
 */
public class SearchSiteMapActivity extends BaseActivity<SearchSiteMapPresenter> implements SearchSiteMapView {


    /**
     * Set to null in onDestroy, which is why onResume, onPause and onDestroy test it before
     * forwarding the lifecycle call.
     */
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.iv_place)
    ImageView ivPlace;

    @BindView(R.id.siteName)
    TextView siteName;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.qi)
    TextView qi;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.cityname)
    TextView cityname;
    @BindView(R.id.falleryful)
    TextView falleryful;
    @BindView(R.id.mtRmNumber)
    TextView mtRmNumber;
    @BindView(R.id.high)
    TextView high;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.placeItem)
    LinearLayout placeItem;
    /**
     * Bound to the loadMore id: a tap sends params for the next page, and loadmore disables it and
     * swaps to the white icon once every result has been loaded.
     */
    @BindView(R.id.loadMore)
    ImageView ivRefresh;
    /**
     * Status line with the result count; loadmore shows it after each reply and hides it again
     * 6000 ms later.
     */
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Renders the show list through tagAdapter, one fil_tv view per label.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;

    /**
     * Taken from mMapView in initMap; confirm, clear, a name search and a marker tap all call
     * clear on it, which removes every marker before new ones are drawn.
     */
    private BaiduMap mBaiduMap;
    /**
     * initMap builds and configures one with a 1000 ms scan span without starting it; beginLocat
     * stops any current client and starts a new one-shot client, and onDestroy stops whichever one
     * is current.
     */
    private LocationClient mLocationClient;
    /**
     * Working query: seeded from the "filter" extra, the saved coordinates, the city code and
     * paging, then edited by each filter tap; the load-more button sends it as it stands.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Query sent by the confirm button; setItemClick rebuilds it as a copy of params after every
     * tap, so both hold the same conditions until paging or a reset changes one of them.
     */
    private Map<String, Object> objectMap = new HashMap<>();
    private Map<String, Object> codeParams = new HashMap<>();

    /**
     * City code from the saved City or from getSiteRegionCode; sent as cityCode and passed to
     * getSiteArea, and it stays null when neither source supplies one.
     */
    private String regionCode;
    /**
     * Id of the site shown in the card, set by setMarkerLayout and passed to SiteDetailActivity
     * when the card is tapped.
     */
    String siteId;
    /**
     * Fixed option lists built once in createView; setFilterBeans hands them to filter groups 3,
     * 4, 6, 7, 8 and 9.
     */
    private ArrayList<FilterBean> areaBeans = new ArrayList<>();
    private ArrayList<FilterBean> holdBeans = new ArrayList<>();
    private ArrayList<FilterBean> stockBeans = new ArrayList<>();
    private ArrayList<FilterBean> scheduleStausBeans = new ArrayList<>();
    private ArrayList<FilterBean> scheduleDateBeans = new ArrayList<>();
    private ArrayList<FilterBean> sitePriceBeans = new ArrayList<>();
    @BindView(R.id.filterSearch)
    AppCompatImageView filterSearch;
    @BindView(R.id.filterRv)
    RecyclerView filterRv;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;
    /**
     * The nine filter groups, filled by setFilterBeans so that index i holds group type i + 1.
     */
    private ArrayList<PlaceFilterBean> placeFilterBeans = new ArrayList<>();
    /**
     * Needs to exist before any presenter reply, since setFilterBeans and setItemClick both push
     * data into it.
     */
    private FgFilterAdapter filterAdapter;
    @BindView(R.id.iv_tag)
    ImageView ivtag;
    /**
     * Remote option lists; each reply handler puts a "不限" entry at index 0, so index 0 means no
     * limit in setItemClick.
     */
    private ArrayList<PlaceTypeBean> placeTypeBeans;
    private ArrayList<SiteListBean.SiteListDataBean.ZoneBean> zoneBeans;
    private ArrayList<PlaceTypeBean> siteFeatures;

    private boolean isFilter;
    private int pageSize = 10;
    /**
     * Next page to request: loadmore advances it after each non-empty page, and confirm, clear and
     * a name search set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Every site loaded since the last reset, across pages; loadmore compares its size with the
     * reported total, and a marker tap redraws all of its sites.
     */
    private List<SiteListBean.SiteListDataBean> list = new ArrayList<>();

    /**
     * Saved location read in createView; the origin button centres on it, and when it is null the
     * settings dialog is offered instead.
     */
    CM_LocationBean cm_locationBean;
    private CM_LocationBean locationBean;
    /**
     * Saved chosen city; supplies regionCode and the map centre used when a search returns
     * nothing.
     */
    City city;
    @BindView(R.id.tv_book)
    TextView tvbook;
    /**
     * Keyword returned by SiteSearchActivity and sent as the "name" condition.
     */
    String name;
    @BindView(R.id.iv_expand)
    ImageView ivexpand;

    /**
     * Condition label per filter group, keyed by group type 1 to 9; setItemClick writes the label
     * for the tapped group and confirm copies the values into hot.
     */
    private Map<Integer, Object> hotParams;
    /**
     * All condition labels; show holds the visible part, the first four when collapsed and all of
     * them when expanded.
     */
    List<String> hot = new ArrayList<>();
    boolean isExpand = false;
    /**
     * Same list instance that tagAdapter was built on, so it is cleared and refilled in place and
     * then refreshed with notifyDataChanged.
     */
    List<String> show = new ArrayList<>();
    TagAdapter<String> tagAdapter;

    /**
     * Stores each fix in SPUtils under "location" and does not touch this screen's fields;
     * createView reads that entry back into cm_locationBean.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without an administrative code is treated as failed, and the stored location
            // is overwritten with null.
            if (!TextUtils.isEmpty(location.getAdCode())) {
                CM_LocationBean cm_location = new CM_LocationBean();
                cm_location.setAdcode(location.getAdCode());
                cm_location.setAddrStr(location.getAddrStr());
                cm_location.setAltitude(location.getAltitude());
                cm_location.setCity(location.getCity());
                cm_location.setCityCode(location.getCityCode());
                cm_location.setCountry(location.getCountry());
                cm_location.setCityCode(location.getCityCode());
                cm_location.setDisTrict(location.getDistrict());
                cm_location.setFloor(location.getFloor());
                cm_location.setLatitude(location.getLatitude());
                cm_location.setLongitude(location.getLongitude());
                cm_location.setProvince(location.getProvince());
                cm_location.setStreet(location.getStreet());
                cm_location.setStreetNumber(location.getStreetNumber());
                SPUtils.saveObject(cm_location, "location");
            } else {

                SPUtils.saveObject(null, "location");
            }
        }
    }


    /**
     * Starts the screen with no extras, so the search begins from the saved location and city
     * only.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchSiteMapActivity.class));
    }

    /**
     * Keeps the location prompt from being offered more than once by the same activity instance.
     */
    boolean isLoadone = true;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        // Created before the extras are read so that the "show" map can be merged into it.
        hotParams = new HashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            // The "filter" and "show" extras are copied below when present; launch adds neither.
            Map<String, Object> objectMap = (Map<String, Object>) intent.getSerializableExtra("filter");
            Map<Integer, Object> showMap = (Map<Integer, Object>) intent.getSerializableExtra("show");
            if (objectMap != null) {
                // Both the confirm map and the working map get the passed conditions, so the first
                // request and a later confirm start from the same filter.
                this.objectMap.putAll(objectMap);
                params.putAll(objectMap);
            }
            if (showMap != null) {
                hotParams.putAll(showMap);
            }
        }
        if (hotParams != null) {
            if (hotParams.size() > 0) {
                for (Integer key : hotParams.keySet()) {
                    // Each label is turned into text with %s, so a null value becomes the text
                    // "null".
                    hot.add(String.format("%s", hotParams.get(key)));
                }
            }
        }

        // Copies up to the first four labels into the collapsed tag row.
        for (int i = 0; i < 4 && i < hot.size(); i++) {
            show.add(hot.get(i));
        }
        // Must come before the first request, because loadmore and addMarkerToMap draw on
        // mBaiduMap.
        initMap();

        // The fixed option lists must be ready before setFilterBeans runs on the first remote
        // reply.
        setAreaBeans();
        setHoldBeans();
        setStocksBeans();
        setScheduleStausBeans();
        setScheduleDateBeans();
        setSitePriceBeans();

        filterRv.setLayoutManager(new LinearLayoutManager(this));
        filterAdapter = new FgFilterAdapter();
        filterRv.setAdapter(filterAdapter);

        //获取用户城市信息
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // Without a saved location the user is offered the system settings once; with one, the
        // coordinates go into the query.
        if (cm_locationBean == null) {
            if (isLoadone) {
                isOrNotOpenLocation();
                isLoadone = false;
            }
        } else {
            params.put("longitude", cm_locationBean.getLongitude());
            params.put("latitude", cm_locationBean.getLatitude());
        }
        // The City is restored with a TypeToken type; "choosecitys" is the key under which the
        // chosen city is kept.
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecitys");

        // Without a saved city, params gets no cityCode and getSiteArea below is called with a
        // null code.
        if (city != null) {
            regionCode = city.getCode();
            params.put("cityCode", regionCode);
        }


        // First request: page 1 of pageSize 10 with whatever conditions were gathered above.
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        mPresenter.getSiteList(params);
        // zoneBeans is still null at this point on a new instance, so zones are requested;
        // getSiteRegionCode repeats the same check.
        if (zoneBeans == null || zoneBeans.size() == 0) {
            mPresenter.getSiteArea(regionCode);
        }
        mPresenter.getSiteType();
        mPresenter.getSiteFeatrue();

        // Each label becomes an inflated fil_tv text view.
        tagAdapter = new TagAdapter<String>(show) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchSiteMapActivity.this).inflate(R.layout.fil_tv,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        // Toggles the tag row: collapsed shows the first four labels, expanded shows all of them.
        // With nine labels, a tap while collapsed shows nine and swaps to the unexpand icon; the
        // next tap goes back to four. isExpand flips only after the list has been rebuilt.
        ivexpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.clear();
                if (isExpand == (true)) {
                    ivexpand.setBackgroundResource(R.drawable.icon_expand);
                    for (int i = 0; i < 4 && i < hot.size(); i++) {
                        show.add(hot.get(i));
                    }

                } else {
                    ivexpand.setBackgroundResource(R.drawable.icon_unexpand);
                    for (int i = 0; i < hot.size(); i++) {
                        show.add(hot.get(i));
                    }
                }
                tagAdapter.notifyDataChanged();
                isExpand = !isExpand;
            }
        });
    }

    /**
     * 是否打开定位
     */

    public void isOrNotOpenLocation() {
        MulDialog dialog = new DialogDefBuilder().with(this).
                setDialogEnum(-1).
                setLayoutId(R.layout.place_location_dialog).
                setCenterMargin(53, 53).
                create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View view) {
                AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        GotoSetUtil.goToSet(SearchSiteMapActivity.this);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Reads the app's own targetSdkVersion, then on Android M and later uses checkSelfPermission
     * when the target is M or higher and PermissionChecker otherwise; below M it returns true. If
     * the package lookup throws, targetSdkVersion stays 0 and the PermissionChecker path is used.
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;

        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(this, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterLayout.getVisibility() == View.VISIBLE) {
                filterLayout.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 启用定位服务
     */
    public void beginLocat() {
        // One-shot location in bd09ll with address details. A scan span of 0 means a single fix.
        // Any client from an earlier call is stopped first.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // Built on the application context rather than the activity.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();

        MyLocationListener myListener = new MyLocationListener();
        // The listener only stores the fix in SPUtils; the map is not moved when it arrives.
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
//可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//可选，设置返回经纬度坐标类型
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次
        option.setScanSpan(0);
//可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

//可选，设置是否需要位置描述
        option.setIsNeedLocationDescribe(true);

        option.setNeedDeviceDirect(false);
        option.setLocationNotify(true);
//可选，设置stop的时候是否不杀死定位进程
        option.setIgnoreKillProcess(true);

        option.setIsNeedLocationDescribe(true);

//可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);

        option.SetIgnoreCacheException(false);

//可选，设置是否开启Gps定位
        option.setOpenGps(true);

//可选，设置定位是否需要海拔信息
        option.setIsNeedAltitude(false);

        option.setOpenAutoNotifyMode();

        option.setOpenAutoNotifyMode(3000, 1, 1);

//将配置好的LocationClientOption对象传递给LocationClient
        mLocationClient.setLocOption(option);
//发起定位请求
        mLocationClient.start();
    }

    /**
     * Each FilterBean is (min, max). An empty max means open-ended, except ("100","") which means
     * up to 100, and "不限" as the min means no limit.
     */
    private void setAreaBeans() {
        areaBeans.add(new FilterBean("不限", ""));
        areaBeans.add(new FilterBean("100", ""));
        areaBeans.add(new FilterBean("100", "200"));
        areaBeans.add(new FilterBean("200", "300"));
        areaBeans.add(new FilterBean("300", "500"));
        areaBeans.add(new FilterBean("500", "600"));
        areaBeans.add(new FilterBean("600", "800"));
        areaBeans.add(new FilterBean("800", "1000"));
        areaBeans.add(new FilterBean("1000", "1500"));
        areaBeans.add(new FilterBean("1500", ""));
    }

    /**
     * Capacity ranges in people; setItemClick turns an entry whose max is empty into an "N以上"
     * label, as with the last entry, and the "不限" entry into "容纳不限".
     */
    private void setHoldBeans() {
        holdBeans.add(new FilterBean("不限"));
        holdBeans.add(new FilterBean("1", "30"));
        holdBeans.add(new FilterBean("30", "60"));
        holdBeans.add(new FilterBean("60", "100"));
        holdBeans.add(new FilterBean("100", "200"));
        holdBeans.add(new FilterBean("200", "300"));
        holdBeans.add(new FilterBean("300", "500"));
        holdBeans.add(new FilterBean("500", "1000"));
        holdBeans.add(new FilterBean("1000"));
    }

    /**
     * Index 0 means no limit and index 1 government procurement; setItemClick sends the index as
     * ptype and drops ptype when it is 0.
     */
    private void setStocksBeans() {
        stockBeans.add(new FilterBean("不限"));
        stockBeans.add(new FilterBean("政采", ""));
    }

    /**
     * setItemClick sends the row index as wtype: 0 for no limit, 1 for free, 2 for full, and drops
     * wtype when it is 0.
     */
    private void setScheduleStausBeans() {
        scheduleStausBeans.add(new FilterBean("不限"));
        scheduleStausBeans.add(new FilterBean("有空"));
        scheduleStausBeans.add(new FilterBean("已满"));
    }

    /**
     * setItemClick sends index + 1 as workTime, so "近一周" at index 3 becomes 4 and "不限" becomes 1,
     * which is then dropped.
     */
    private void setScheduleDateBeans() {
        scheduleDateBeans.add(new FilterBean("不限"));
        scheduleDateBeans.add(new FilterBean("明天"));
        scheduleDateBeans.add(new FilterBean("近三天"));
        scheduleDateBeans.add(new FilterBean("近一周"));
        scheduleDateBeans.add(new FilterBean("近两周"));
        scheduleDateBeans.add(new FilterBean("近一月"));
    }

    /**
     * These labels are mapped to yuan amounts in group 9 of setItemClick by matching their text,
     * not parsed as numbers.
     */
    private void setSitePriceBeans() {
        sitePriceBeans.add(new FilterBean("不限"));
        sitePriceBeans.add(new FilterBean("价格面议"));
        sitePriceBeans.add(new FilterBean("2千以内"));
        sitePriceBeans.add(new FilterBean("2千", "1万"));
        sitePriceBeans.add(new FilterBean("1万", "8万"));
        sitePriceBeans.add(new FilterBean("8万以上"));
    }

    @Override
    public SearchSiteMapPresenter loadPresenter() {
        return new SearchSiteMapPresenter();
    }

    @OnClick({R.id.iconBack, R.id.filterImg, R.id.filterLayout, R.id.clearFilter, R.id.confirmFilter, R.id.filterSearch
            , R.id.returnSiteList, R.id.loadMore, R.id.origin, R.id.placeItem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm resets the tag row to its collapsed form and clears the old markers and
            // results, then requests page 1 with objectMap.
            case R.id.confirmFilter:
                // Confirm puts the tag row back in its collapsed form.
                isExpand = false;
                show.clear();
                ivexpand.setBackgroundResource(R.drawable.icon_expand);

                isFilter = true;
                // Old markers and loaded results are dropped so the new search starts from an
                // empty map and count.
                mBaiduMap.clear();
                list.clear();
                hot.clear();
                // Rebuilds the labels from hotParams so the tag row reflects the conditions just
                // chosen.
                for (Integer key : hotParams.keySet()) {
                    hot.add(String.format("%s", hotParams.get(key)));
                }
                for (int i = 0; i < 4 && i < hot.size(); i++) {
                    show.add(hot.get(i));
                }
                tagAdapter.notifyDataChanged();
                filterLayout.setVisibility(View.GONE);
                // Page 1 is sent; loadmore then advances pageNum to 2 if any sites come back, so
                // load more continues with page 2.
                pageNum = 1;
                objectMap.put("pageNum", pageNum);
                objectMap.put("cityCode", regionCode);
                mPresenter.getSiteList(objectMap);
                break;
            case R.id.filterLayout:
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.iconBack:
                finish();
                break;
            case R.id.loadMore: {
                // Sends the current pageNum, which loadmore already advanced past the last
                // non-empty page.
                params.put("pageNum", pageNum);
                mPresenter.getSiteList(params);
                break;
            }


            // With a saved location the map animates to it at zoom level 18, the value passed to
            // newLatLngZoom.
            case R.id.origin:
                if (cm_locationBean != null) {
                    LatLng ll = new LatLng(cm_locationBean.getLatitude(), cm_locationBean.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(19.0f);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
                    mBaiduMap.animateMapStatus(u);
                } else {
                    MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).
                            setLayoutId(R.layout.place_location_dialog).
                            setCenterMargin(53, 53).
                            create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                            AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    GotoSetUtil.goToSet(SearchSiteMapActivity.this);
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                }
                break;
            case R.id.filterImg:
                filterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.filterSearch:
                // The keyword search returns under request code 5, which onActivityResult turns
                // into a name search.
                Intent intent = new Intent(this, SiteSearchActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 5);
                break;
            case R.id.returnSiteList:
                finish();
                break;
            case R.id.clearFilter:
                // Clear empties both condition maps and restores the nine "不限" placeholders.
                // Both maps then keep only paging and the city code, and loaded results are
                // dropped, so a confirm or load more afterwards searches the whole city from page 1.
                params.clear();
                objectMap.clear();
                // put overwrites keys 1 to 9 with the "不限" labels; show is not rebuilt here, so
                // the new labels reach the tag row on the next confirm.
                hotParams.put(1, "区域不限");
                hotParams.put(2, "类型不限");
                hotParams.put(3, "面积不限");
                hotParams.put(4, "容纳不限");
                hotParams.put(5, "特色不限");
                hotParams.put(6, "采购不限");
                hotParams.put(7, "状态不限");
                hotParams.put(8, "时段不限");
                hotParams.put(9, "价格不限");


                objectMap.clear();
                pageNum = 1;
                objectMap.put("pageSize", pageSize);
                objectMap.put("pageNum", pageNum);
                objectMap.put("cityCode", regionCode);
                // After this, params matches objectMap: pageSize, pageNum 1 and the city code.
                params.putAll(objectMap);
                list.clear();
                mBaiduMap.clear();
                filterAdapter.notifyDataSetChanged();
                tagAdapter.notifyDataChanged();
                break;
            case R.id.placeItem:
                // siteId is the one last set by setMarkerLayout.
                SiteDetailActivity.launch(this, siteId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5) {
            objectMap.clear();
            pageNum = 1;
            objectMap.put("pageSize", pageSize);
            objectMap.put("pageNum", pageNum);
            objectMap.put("cityCode", regionCode);
            params.clear();
            filterAdapter.notifyDataSetChanged();
            if (data != null) {
                isExpand = false;
                show.clear();
                ivexpand.setBackgroundResource(R.drawable.icon_expand);
                // Previous results and markers are dropped, so loadmore counts and draws the
                // keyword results alone.
                list.clear();
                mBaiduMap.clear();
                hot.clear();
                name = data.getStringExtra("name");
                hot.add(name);
                show.addAll(hot);
                tagAdapter.notifyDataChanged();
                params.put("pageSize", pageSize);
                params.put("pageNum", pageNum);
                params.put("name", name);
                mPresenter.getSiteByName(params);
            }
        } else if (requestCode == 10) {
            // Both fine and coarse location must be granted before a new one-shot location is
            // started.
            boolean locationFlag = selfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                    selfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationFlag) {
                beginLocat();//启用定位服务
            }
        }
    }

    /**
     * Applies one tapped option: filterType is the group type 1 to 9, o is a ZoneBean for group 1,
     * a PlaceTypeBean for groups 2 and 5 and a FilterBean otherwise, and index is the row in that
     * group. It updates the matching keys in params and the label in hotParams, then copies params
     * into objectMap and strips the placeholder values from both.
     */
    private void setItemClick(int filterType, String conditionsName, View view, Object o, int index) {
        // A pending keyword search is replaced by the filter: the name condition is removed and
        // every label returns to its "不限" form before this tap is applied.
        if (params.containsKey("name")) {
            params.remove("name");
            hotParams.clear();
            hotParams.put(1, "区域不限");
            hotParams.put(2, "类型不限");
            hotParams.put(3, "面积不限");
            hotParams.put(4, "容纳不限");
            hotParams.put(5, "特色不限");
            hotParams.put(6, "采购不限");
            hotParams.put(7, "状态不限");
            hotParams.put(8, "时段不限");
            hotParams.put(9, "价格不限");
        }
        switch (filterType) {
            case 1:
                // Zones are sent by regionCode; a zoneCode equal to "不限" is removed by the cleanup
                // after the switch.
                if (params.containsKey("zoneCode")) {
                    params.remove("zoneCode");
                    params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) o).getRegionCode());
                } else {
                    params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) o).getRegionCode());
                }
                // Row 0 is labelled "区域" plus the placeholder's region code; other rows use the
                // zone name.
                if (index == 0) {
                    hotParams.put(filterType, "区域" + ((SiteListBean.SiteListDataBean.ZoneBean) o).getRegionCode());
                } else {
                    hotParams.put(filterType, ((SiteListBean.SiteListDataBean.ZoneBean) o).getName());
                }
                break;
            case 2:
                // Types are sent by name and features, in group 5, by id; row 0 is labelled with
                // its prefix plus the id.
                if (params.containsKey("type")) {
                    params.remove("type");
                    params.put("type", ((PlaceTypeBean) o).getName());
                } else {
                    params.put("type", ((PlaceTypeBean) o).getName());
                }
                if (index == 0) {
                    hotParams.put(filterType, "类型" + ((PlaceTypeBean) o).getId());
                } else {
                    hotParams.put(filterType, ((PlaceTypeBean) o).getName());
                }
                break;
            case 3:

                // Each bound is first removed and then written back only when non-empty, so a
                // range without a max also clears an older maxArea. ("300","500") gives minArea
                // 300, maxArea 500 and "300-500m²"; ("1500","") gives minArea 1500 and "1500m²以上".
                FilterBean filterBean = (FilterBean) o;
                if (params.containsKey("minArea")) {
                    params.remove("minArea");
                    if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                        params.put("minArea", filterBean.getMinFilter());
                    }
                } else {
                    if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                        params.put("minArea", filterBean.getMinFilter());
                    }
                }
                if (params.containsKey("maxArea")) {
                    params.remove("maxArea");
                    if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                        params.put("maxArea", filterBean.getMaxFilter());
                    }
                } else {
                    if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                        params.put("maxArea", filterBean.getMaxFilter());
                    }
                }
                // The ("100","") row means up to 100: minArea is dropped and maxArea becomes 100,
                // labelled "100m²以内".
                if ("100".equals(filterBean.getMinFilter()) && TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    params.remove("minArea");
                    params.put("maxArea", filterBean.getMinFilter());
                }
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    // The "不限" row stores minArea "不限", which the cleanup below removes, and sets
                    // the label "面积不限".
                    if (filterBean.getMinFilter().equals("不限")) {
                        hotParams.put(filterType, "面积不限");
                    } else {
                        if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                            hotParams.put(filterType, filterBean.getMinFilter() + "-" + filterBean.getMaxFilter() + "m²");
                        } else {
                            if (filterBean.getMinFilter().equals("100")) {
                                hotParams.put(filterType, filterBean.getMinFilter() + "m²以内");
                            } else {
                                hotParams.put(filterType, filterBean.getMinFilter() + "m²以上");
                            }
                        }
                    }
                }

                break;
            case 4:
                // Same bound handling as area: ("1","30") gives minHold 1, maxHold 30 and the
                // label "1-30"; the "不限" row leaves minHold "不限" for the cleanup to remove.
                FilterBean filterBean2 = (FilterBean) o;
                if (params.containsKey("minHold")) {
                    params.remove("minHold");
                    if (!TextUtils.isEmpty(filterBean2.getMinFilter())) {
                        params.put("minHold", filterBean2.getMinFilter());
                    }
                } else {
                    if (!TextUtils.isEmpty(filterBean2.getMinFilter())) {
                        params.put("minHold", filterBean2.getMinFilter());
                    }
                }
                if (params.containsKey("maxHold")) {
                    params.remove("maxHold");
                    if (!TextUtils.isEmpty(filterBean2.getMaxFilter())) {
                        params.put("maxHold", filterBean2.getMaxFilter());
                    }
                } else {
                    if (!TextUtils.isEmpty(filterBean2.getMaxFilter())) {
                        params.put("maxHold", filterBean2.getMaxFilter());
                    }
                }
                if (filterBean2.getMinFilter() != null) {
                    if (filterBean2.getMinFilter().equals("不限")) {
                        hotParams.put(filterType, "容纳不限");
                    } else {
                        if (!TextUtils.isEmpty(filterBean2.getMaxFilter())) {
                            hotParams.put(filterType, filterBean2.getMinFilter() + "-" + filterBean2.getMaxFilter());
                        } else {
                            hotParams.put(filterType, filterBean2.getMinFilter() + "以上");
                        }
                    }
                }
                break;
            case 5:
                if (params.containsKey("placeFeature")) {
                    params.remove("placeFeature");
                    params.put("placeFeature", ((PlaceTypeBean) o).getId());
                } else {
                    params.put("placeFeature", ((PlaceTypeBean) o).getId());
                }
                if (index == 0) {
                    hotParams.put(filterType, "特色" + ((PlaceTypeBean) o).getId());
                } else {
                    hotParams.put(filterType, ((PlaceTypeBean) o).getName());
                }
                break;
            case 6:
                // The row index itself is the ptype value; for example "政采" at index 1 sends 1 and
                // is labelled "政采".
                if (params.containsKey("ptype")) {
                    params.remove("ptype");
                    params.put("ptype", index);
                } else {
                    params.put("ptype", index);
                }

                FilterBean filterBean3 = (FilterBean) o;
                if (filterBean3.getMinFilter() != null && filterBean3.getMinFilter().equals("不限")) {
                    hotParams.put(filterType, "采购" + filterBean3.getMinFilter());
                } else {
                    hotParams.put(filterType, filterBean3.getMinFilter());
                }
                break;
            case 7:
                // The row index is the wtype value; "有空" at index 1 sends 1.
                if (params.containsKey("wtype")) {
                    params.remove("wtype");
                    params.put("wtype", index);
                } else {
                    params.put("wtype", index);
                }

                FilterBean filterBean4 = (FilterBean) o;
                if (filterBean4.getMinFilter() != null && filterBean4.getMinFilter().equals("不限")) {
                    hotParams.put(filterType, "状态" + filterBean4.getMinFilter());
                } else {
                    hotParams.put(filterType, filterBean4.getMinFilter());
                }
                break;
            case 8:

                // Shifted by one so that "明天" at index 1 sends 2 and the "不限" row sends 1, the
                // value the cleanup removes.
                if (params.containsKey("workTime")) {
                    params.remove("workTime");
                    params.put("workTime", index + 1);
                } else {
                    params.put("workTime", index + 1);
                }

                FilterBean filterBean5 = (FilterBean) o;
                if (filterBean5.getMinFilter() != null && filterBean5.getMinFilter().equals("不限")) {
                    hotParams.put(filterType, "时段" + filterBean5.getMinFilter());
                } else {
                    hotParams.put(filterType, filterBean5.getMinFilter());
                }
                break;
            case 9:
                // Price labels map to yuan by text: ("2千","1万") gives minPrice 2000 and maxPrice
                // 10000; ("1万","8万") gives minPrice 10000 and maxPrice 80000, since "8万" does not
                // contain "1万"; "8万以上" gives minPrice 80000 with no max.
                FilterBean filterBean6 = (FilterBean) o;
                if (params.containsKey("maxPrice")) {
                    params.remove("maxPrice");
                    if (!TextUtils.isEmpty(filterBean6.getMaxFilter())) {
                        params.put("maxPrice", filterBean6.getMaxFilter().contains("1万") ? 10000
                                : filterBean6.getMaxFilter().contains("8万") ? 80000 : 10000);
                    }
                } else {
                    if (!TextUtils.isEmpty(filterBean6.getMaxFilter())) {
                        params.put("maxPrice", filterBean6.getMaxFilter().contains("1万") ? 10000
                                : filterBean6.getMaxFilter().contains("8万") ? 80000 : 10000);
                    }
                }
                if (params.containsKey("minPrice")) {
                    params.remove("minPrice");
                    if (!TextUtils.isEmpty(filterBean6.getMinFilter())) {
                        // The "2千以内" row with no max is sent as maxPrice 2000 and no minPrice,
                        // because the old minPrice was already removed.
                        if (filterBean6.getMinFilter().contains("2千以内")) {
                            if (TextUtils.isEmpty(filterBean6.getMaxFilter())) {
                                params.put("maxPrice", 2000);
                            } else {
                                params.put("minPrice", filterBean6.getMinFilter().contains("2千") ? 2000
                                        : filterBean6.getMinFilter().contains("1万") ? 10000
                                        : filterBean6.getMinFilter().contains("8万以上") ? 80000
                                        : filterBean6.getMinFilter());
                            }
                        } else {
                            // Text that matches none of the amounts is sent as is; "不限" is stored
                            // this way and then removed by the cleanup.
                            params.put("minPrice", filterBean6.getMinFilter().contains("2千") ? 2000
                                    : filterBean6.getMinFilter().contains("1万") ? 10000
                                    : filterBean6.getMinFilter().contains("8万以上") ? 80000
                                    : filterBean6.getMinFilter());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(filterBean6.getMinFilter())) {
                        if (filterBean6.getMinFilter().contains("2千以内")) {
                            if (TextUtils.isEmpty(filterBean6.getMaxFilter())) {
                                params.put("maxPrice", 2000);
                            } else {
                                params.put("minPrice", filterBean6.getMinFilter().contains("2千") ? 2000
                                        : filterBean6.getMinFilter().contains("1万") ? 10000
                                        : filterBean6.getMinFilter().contains("8万以上") ? 80000
                                        : filterBean6.getMinFilter());
                            }
                        } else {
                            params.put("minPrice", filterBean6.getMinFilter().contains("2千") ? 2000
                                    : filterBean6.getMinFilter().contains("1万") ? 10000
                                    : filterBean6.getMinFilter().contains("8万以上") ? 80000
                                    : filterBean6.getMinFilter());
                        }
                    }
                }
                // "价格面议" matches no amount, so it is first stored as text and then replaced by -1.
                if (filterBean6.getMinFilter().equals("价格面议")) {
                    params.put("minPrice", -1);
                }
                if (filterBean6.getMinFilter() != null && filterBean6.getMinFilter().equals("不限")) {
                    hotParams.put(filterType, "价格" + filterBean6.getMinFilter());
                } else {
                    hotParams.put(filterType, filterBean6.getMinFilter());
                }
                break;
        }

        //重新赋值回去。
        objectMap.clear();
        objectMap.putAll(params);
        if (objectMap.containsKey("zoneCode")) {
            if (objectMap.get("zoneCode").equals("不限")) {
                objectMap.remove("zoneCode");
                params.remove("zoneCode");
            }
        }
        if (objectMap.containsKey("type")) {
            if (objectMap.get("type") == null) {
                objectMap.remove("type");
                params.remove("type");
            }
        }
        if (objectMap.containsKey("minArea")) {
            if (objectMap.get("minArea").equals("不限")) {
                objectMap.remove("minArea");
                params.remove("minArea");
            }
        }
        if (objectMap.containsKey("minHold")) {
            if (objectMap.get("minHold").equals("不限")) {
                objectMap.remove("minHold");
                params.remove("minHold");
            }
        }
        if (objectMap.containsKey("placeFeature")) {
            if (objectMap.get("placeFeature").equals("不限")) {
                objectMap.remove("placeFeature");
                params.remove("placeFeature");
            }
        }
        if (objectMap.containsKey("ptype")) {
            // ptype, wtype and workTime are stored as int row numbers above, so they are compared
            // as ints here.
            if ((int) objectMap.get("ptype") == 0) {
                objectMap.remove("ptype");
                params.remove("ptype");
            }
        }
        if (objectMap.containsKey("wtype")) {
            if ((int) objectMap.get("wtype") == 0) {
                objectMap.remove("wtype");
                params.remove("wtype");
            }
        }
        if (objectMap.containsKey("workTime")) {
            if ((int) objectMap.get("workTime") == 1) {
                objectMap.remove("workTime");
                params.remove("workTime");
            }
        }

        if (objectMap.containsKey("minPrice")) {
            if (objectMap.get("minPrice").equals("不限")) {
                objectMap.remove("minPrice");
                params.remove("minPrice");
            }
        }

        // The panel is given the updated params together with the groups.
        filterAdapter.setDatas(placeFilterBeans, params);
    }

    @Override
    public void getSiteRegionCode(LocationCodeBean bean) {
        regionCode = bean.getRegionCode();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("cityCode", regionCode);
        mPresenter.getSiteList(params);
        if (zoneBeans == null || zoneBeans.size() == 0) {
            mPresenter.getSiteArea(regionCode);
        }
    }


    /**
     * Appends a non-empty page, draws its markers and advances pageNum. With a total of 25 and
     * pages of 10, page 1 shows "25家场地，优先展示前10家场地" and keeps load more enabled; once list reaches
     * 25 it shows "25家场地，加载完毕" and disables the button. An empty reply does not advance pageNum.
     */
    public void loadmore(SiteListBean datas) {
        if (datas != null && datas.getData() != null && datas.getData().size() > 0) {
            list.addAll(datas.getData());
            // getTotal is compared with the number of sites loaded since the last reset, so list
            // must be cleared whenever a new search starts.
            if (datas.getTotal() == list.size()) {
                if (list.size() == 0) {
                    tv_total.setVisibility(View.GONE);
                    ToastUtils.showToast(this, "暂无筛选结果");
                } else {
                    tv_total.setVisibility(View.VISIBLE);
                    tv_total.setText(list.size() + "家场地，加载完毕");
                }
                ivRefresh.setBackgroundResource(R.drawable.icon_loadmore_white);
                ivRefresh.setEnabled(false);
            } else {
                tv_total.setVisibility(View.VISIBLE);
                tv_total.setText(datas.getTotal() + "家场地，优先展示前" + list.size() + "家场地");
                ivRefresh.setBackgroundResource(R.drawable.icon_load_more);
                ivRefresh.setEnabled(true);
            }
            addMarkerToMap(datas.getData());
            pageNum++;

            // The count text is hidden again 6000 ms later through a Handler posted from this
            // call.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_total.setVisibility(View.GONE);
                }
            }, 6000);
        } else {
            // An empty reply with nothing loaded shows the no-results toast; with earlier pages
            // loaded it reports them as complete.
            if (list.size() == 0) {
                tv_total.setVisibility(View.GONE);
                ToastUtils.showToast(this, "暂无筛选结果");
            } else {
                tv_total.setVisibility(View.VISIBLE);
                tv_total.setText(list.size() + "家场地，加载完毕");
            }
            ivRefresh.setBackgroundResource(R.drawable.icon_loadmore_white);
            ivRefresh.setEnabled(false);

            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_total.setVisibility(View.GONE);
                }
            }, 6000);
            // pageNum is still 1 only when nothing has come back since the last reset, so the map
            // falls back to the saved city's centre at zoom 18.
            if (pageNum == 1) {
                if (city != null && city.getCenterLatitude() != null) {
                    LatLng ll = new LatLng(city.getCenterLatitude(), city.getCenterLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(19.0f);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
                    mBaiduMap.animateMapStatus(u);
                }
            }
        }
    }

    /**
     * 创建一个覆盖物
     *
     * @param lists 场地列表
     */
    public void addMarkerToMap(List<SiteListBean.SiteListDataBean> lists) {
        // Draws one marker per site of this page only, with its name and half-day price: 0.0 shows
        // "价格面议", 1500.0 shows "1500.0起". Each marker keeps its site in a Bundle under
        // "MARKER_SEARCH" for setMarker to read back.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (SiteListBean.SiteListDataBean list : lists) {
            LatLng latLong = new LatLng(list.getLatitude(), list.getLongitude());
            View view = View.inflate(this, R.layout.marker_view, null);
            AppCompatTextView price = view.findViewById(R.id.price);
            AppCompatTextView time = view.findViewById(R.id.time);
            time.setText(list.getName());
            price.setText(list.getPriceHalfday() == 0.0 ? "价格面议" : String.format("%s", list.getPriceHalfday()) + "起");
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(view);
// 准备覆盖物
            OverlayOptions options = new MarkerOptions()
                    .position(latLong)
                    .icon(bitmap);
// 添加覆盖物
            Overlay marker = mBaiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MARKER_SEARCH", list);
            marker.setExtraInfo(bundle);
        }
        // The camera fits the bounds of this page's sites and then zooms out one level so edge
        // markers are not cut off; with no sites it centres on the saved city.
        if (lists.size() != 0) {
            for (SiteListBean.SiteListDataBean list : lists) {
                LatLng latLong = new LatLng(list.getLatitude(), list.getLongitude());
                builder.include(latLong);
            }
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(u);

            MapStatusUpdate update = MapStatusUpdateFactory.zoomOut();
            mBaiduMap.setMapStatus(update);
        } else {
            if (city != null && city.getCenterLatitude() != null) {
                LatLng ll = new LatLng(city.getCenterLatitude(), city.getCenterLongitude());
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.target(ll).zoom(19.0f);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
                mBaiduMap.animateMapStatus(u);
            }
        }
    }

    @Override
    public void getSiteList(SiteListBean datas) {
        // Both the filter and paging requests land here, and loadmore handles each the same way.
        loadmore(datas);
    }

    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> datas) {
        // The passed list is changed in place: a "不限" zone is put at index 0, which setItemClick
        // treats as no limit.
        datas.add(0, new SiteListBean.SiteListDataBean.ZoneBean("不限"));
        zoneBeans = datas;
        // Each of the three remote replies calls setFilterBeans, which builds the panel only once
        // all three lists are present.
        setFilterBeans();

    }

    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> datas) {
        datas.add(0, new PlaceTypeBean("不限"));
        placeTypeBeans = datas;
        setFilterBeans();
    }

    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> datas) {
        datas.add(0, new PlaceTypeBean("不限"));
        siteFeatures = datas;
        setFilterBeans();
    }

    @Override
    public void getSiteByName(SiteListBean datas) {
        // Keyword results share loadmore, so they page, count and draw exactly as filter results
        // do.
        loadmore(datas);
    }

    /**
     * Builds the nine groups only when zones, types and features are all non-empty. Each group's
     * number is the filterType later passed to setItemClick, and the inserts at positions 0 to 8
     * put group n at index n - 1. The click lambda forwards every tapped row to setItemClick.
     */
    private void setFilterBeans() {
        if (zoneBeans != null && zoneBeans.size() > 0) {
            if (placeTypeBeans != null && placeTypeBeans.size() > 0) {
                if (siteFeatures != null && siteFeatures.size() > 0) {

                    PlaceFilterBean placeFilterBean1 = new PlaceFilterBean(1, "所在区域");
                    placeFilterBean1.setDatasZone(zoneBeans);
                    placeFilterBeans.add(0, placeFilterBean1);

                    PlaceFilterBean placeFilterBean2 = new PlaceFilterBean(2, "场地类型");
                    placeFilterBean2.setDatasType(placeTypeBeans);
                    placeFilterBeans.add(1, placeFilterBean2);

                    PlaceFilterBean placeFilterBean3 = new PlaceFilterBean(3, "场地面积");
                    placeFilterBean3.setDatasFilter(areaBeans);
                    placeFilterBeans.add(2, placeFilterBean3);
                    PlaceFilterBean placeFilterBean4 = new PlaceFilterBean(4, "容纳人数");
                    placeFilterBean4.setDatasFilter(holdBeans);
                    placeFilterBeans.add(3, placeFilterBean4);
                    PlaceFilterBean placeFilterBean5 = new PlaceFilterBean(5, "场地特色");
                    placeFilterBean5.setDatasType(siteFeatures);
                    placeFilterBeans.add(4, placeFilterBean5);

                    PlaceFilterBean placeFilterBean6 = new PlaceFilterBean(6, "政府采购");
                    placeFilterBean6.setDatasFilter(stockBeans);
                    placeFilterBeans.add(5, placeFilterBean6);

                    PlaceFilterBean placeFilterBean7 = new PlaceFilterBean(7, "档期状态");
                    placeFilterBean7.setDatasFilter(scheduleStausBeans);
                    placeFilterBeans.add(6, placeFilterBean7);

                    PlaceFilterBean placeFilterBean8 = new PlaceFilterBean(8, "档期时段");
                    placeFilterBean8.setDatasFilter(scheduleDateBeans);
                    placeFilterBeans.add(7, placeFilterBean8);

                    PlaceFilterBean placeFilterBean9 = new PlaceFilterBean(9, "场地价格");
                    placeFilterBean9.setDatasFilter(sitePriceBeans);
                    placeFilterBeans.add(8, placeFilterBean9);
                    filterAdapter.setDatas(placeFilterBeans, params);
                    filterAdapter.setItemClick((filterType, conditionsName, view, o, position) -> {
                        setItemClick(filterType, conditionsName, view, o, position);
                    });
                }
            }
        }
    }

    private void initMap() {
        //实例化百度地图操作类
        mBaiduMap = mMapView.getMap();
        // Zoom buttons are hidden; the origin button and the marker fitting do the camera moves.
        mMapView.showZoomControls(false);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);

        //设置为普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //显示实时交通
        mBaiduMap.setTrafficEnabled(true);
        //设置定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Configured here with GPS, bd09ll coordinates and a 1000 ms interval but not started;
        // beginLocat starts its own client.
        mLocationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);

        mLocationClient.setLocOption(option);


        // Every marker tap goes through setMarker, which reads the site from the marker's Bundle.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                setMarker(marker);
                return false;
            }
        });
    }


    /**
     * The map is cleared before redrawing so the earlier markers do not stay under the new ones;
     * the highlight needs the site stored under "MARKER_SEARCH", and the card is filled after the
     * markers are redrawn.
     */
    private void setMarker(Marker marker) {
        mBaiduMap.clear();
        LatLng position = marker.getPosition();
        Bundle bundle = marker.getExtraInfo();
        SiteListBean.SiteListDataBean siteListDataBean = null;
        if (bundle != null) {
            siteListDataBean =
                    (SiteListBean.SiteListDataBean) bundle.getSerializable("MARKER_SEARCH");
        }
        addClickMarkerToMap(list, siteListDataBean);
        setMarkerLayout(siteListDataBean);

    }

    /**
     * Redraws every loaded site, not just the last page, and leaves the camera where it is. Every
     * marker gets the divider icon; the one whose id matches site gets the checked background,
     * white text, a white divider and the red icon. Each new marker keeps its site in the Bundle
     * again so it can be tapped next.
     */
    public void addClickMarkerToMap(List<SiteListBean.SiteListDataBean> lists, SiteListBean.SiteListDataBean site) {
        for (SiteListBean.SiteListDataBean list : lists) {
            LatLng latLong = new LatLng(list.getLatitude(), list.getLongitude());
            View view = View.inflate(this, R.layout.marker_view, null);
            AppCompatTextView price = view.findViewById(R.id.price);
            AppCompatTextView time = view.findViewById(R.id.time);
            ImageView iv_meet = view.findViewById(R.id.iv_meet);
            LinearLayout ll = view.findViewById(R.id.ll);
            time.setText(list.getName());
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_individer);
            time.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            price.setText(list.getPriceHalfday() == 0.0 ? "价格面议" : String.format("%s",
                    list.getPriceHalfday()) + "起");
            if (site.getId().equals(list.getId())) {
                ll.setBackgroundResource(R.drawable.bg_map_checked);
                price.setTextColor(Color.WHITE);
                time.setTextColor(Color.WHITE);
                Drawable rightDrawable_Check = getResources().getDrawable(R.drawable.icon_divider_white);
                time.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable_Check, null);
                iv_meet.setBackgroundResource(R.drawable.icon_dao_red);

            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(view);
            // 准备覆盖物
            OverlayOptions options = new MarkerOptions()
                    .position(latLong)
                    .icon(bitmap);
            // 添加覆盖物
            Overlay marker = mBaiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MARKER_SEARCH", list);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Fills the card for one site and records its id in siteId for the card's click.
     */
    private void setMarkerLayout(SiteListBean.SiteListDataBean bean) {
        siteId = bean.getId();
        placeItem.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the space of the booking text when bargainNum is 0.
        if (bean.getBargainNum() != 0) {
            tvbook.setVisibility(View.VISIBLE);
        } else {
            tvbook.setVisibility(View.INVISIBLE);
        }
        // psType 0 hides the tag icon, 1 shows the jingpin icon, and any other value shows the
        // newest icon.
        ivtag.setVisibility(bean.getPsType() != 0 ? View.VISIBLE : View.GONE);
        ivtag.setBackgroundResource(bean.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
        GlideUtil.load(this, bean.getHomepagePicSmall(),
                ivPlace, R.drawable.icon_placeholder);
        siteName.setText(bean.getName());
        // The distance value prefers getDistanceTag, falling back to getDistanceCityTag; it reads
        // "距离市中心…" only in that fallback, else "距离您…".
        address.setText(String.format("距离%s%s",
                bean.getDistanceTag() == null && bean.getDistanceCityTag() != null ? "市中心" : "您",
                bean.getDistanceTag() != null ? bean.getDistanceTag() : bean.getDistanceCityTag()));
        // Shows the city name followed by the zone name, or nothing when either name is missing.
        cityname.setText(bean != null && bean.getZone() != null && bean.getZone().getName() != null &&
                bean.getCity() != null && bean.getCity().getName() != null ? bean.getCity().getName() +
                bean.getZone().getName() : "");
        // An empty area or "0" is shown as "未填"; otherwise the value gets the m² unit.
        if (TextUtils.isEmpty(bean.getArea()) || bean.getArea().equals("0")) {
            area.setText(String.format("最大面积：%s", "未填"));
        } else {
            area.setText(String.format("最大面积：%sm²", bean.getArea()));
        }
        // The unit views are hidden when there is no meeting-room count or the price is 0.
        if (bean.getPriceHalfday() == 0.00 || bean.getCount() == 0) {
            yuan.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
        } else {
            yuan.setVisibility(View.VISIBLE);
            qi.setVisibility(View.VISIBLE);
        }
        // No rooms shows "暂无参考价"; otherwise a 0 price shows "价格面议" and any other price is cut to
        // an int, so 1999.9 shows "1999".
        if (bean.getCount() == 0) {
            price.setText("暂无参考价");
        } else {
            price.setText(bean.getPriceHalfday() == 0.0 ? "价格面议" : String.format("%s", (int) (bean.getPriceHalfday())));
        }
        // Zero capacity, zero rooms or an empty or "0" height each show "未填" instead of a number.
        falleryful.setText(String.format("最多容纳：%s", bean.getFalleryful() == 0 ? "未填" : bean.getFalleryful() + "人"));
        mtRmNumber.setText(String.format("会议室数量：%s", bean.getCount() == 0 ? "未填" : bean.getCount() + "间"));
        high.setText(String.format("最大内高：%s", TextUtils.isEmpty(bean.getHigh()) ||
                bean.getHigh().equals("0") ? "未填" : bean.getHigh() + "m"));
        label1.setText(String.format("%s", bean.getType()));
        // At most two features are shown. The second chip is shown only when the first name is at
        // most 3 characters and the second is shorter than 3. With no features both chips hide.
        if (bean.getFeatures().size() > 0) {
            label2.setVisibility(View.VISIBLE);
            if (bean.getFeatures().size() == 1) {
                label2.setText(String.format("%s", bean.getFeatures().get(0).getName()));
                label3.setVisibility(View.GONE);
            } else if (bean.getFeatures().size() >= 2) {
                label2.setText(String.format("%s", bean.getFeatures().get(0).getName()));
                label3.setText(String.format("%s", bean.getFeatures().get(1).getName()));
                // With "投影" and "茶歇", both two characters long, both chips show; a first name of
                // four characters, such as "免费停车", hides the second chip.
                if (bean.getFeatures().get(0).getName().length() <= 3 && bean.getFeatures().get(1).getName().length() < 3) {
                    label3.setVisibility(View.VISIBLE);
                } else {
                    label3.setVisibility(View.GONE);
                }
            }
        } else {
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            // The MapView must follow the activity's resume and pause, or the map would keep
            // rendering in the background.
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView. onDestroy ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
            // The my-location layer is turned off after the MapView has been destroyed, using the
            // BaiduMap taken from it in initMap.
            mBaiduMap.setMyLocationEnabled(false);
        }
        // 退出时销毁定位
        if (mLocationClient != null)
            mLocationClient.stop();
        // Clearing the field is what the null checks in the lifecycle callbacks test.
        mMapView = null;
    }

    @Override
    public int getLayoutId() {
        // The layout that holds every view id bound by the @BindView fields and named in @OnClick.
        return R.layout.ac_search_site_map_new;
    }
}
