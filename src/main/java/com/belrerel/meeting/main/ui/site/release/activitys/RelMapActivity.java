/*
 * Lets the user pick a place on a map and hands it back to the screen that opened it. The screen
 * starts either from coordinates passed to launch or, when both are -1, from a one-shot device fix
 * that is saved under "location" and then drives initMap and initSearch. Each time the map
 * settles, its center is reverse-geocoded, and the nearby places fill poiList through setPoiList.
 * The first entry of poiList is shown as the current choice. Tapping a list row or a search
 * suggestion only moves the map, so that same path refreshes the list. The title-bar confirm sends
 * poiList's first entry by event or by activity result, depending on type.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.PoiAdapter;
import com.belrerel.meeting.adapter.SearchPoiAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图选择
 */
public class RelMapActivity extends BaseActivity {
    /**
     * Intent extra keys that launch writes and createView reads back.
     */
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String TYPE = "type";
    private static final int EDIT_ADDRESS_CALLBACK = 0;

    @BindView(R.id.addressName)
    AppCompatTextView addressName;
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.searchAddress)
    AppCompatEditText searchAddress;
    @BindView(R.id.searchPoiRV)
    RecyclerView searchPoiRV;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.positionLayout)
    ConstraintLayout positionLayout;
    @BindView(R.id.tvMapInfo)
    AppCompatTextView tvMapInfo;
    @BindView(R.id.poiRV)
    RecyclerView poiRV;
    //地图对象
    private BaiduMap mBaiduMap;
    //定位对象
    private LocationClient mLocationClient;
    //关键字搜索对象
    private SuggestionSearch mSuggestionSearch;
    //poi检索对象（获取列表，详情查询）
    private PoiSearch mPoiSearch;
    //点标记
    private BitmapDescriptor bitmapDescriptor;
    //点标记的点的坐标
    private LatLng point;
    //地图定位model
    private CM_LocationBean locationBean;
    //地址搜索适配器
    private SearchPoiAdapter searchPoiAdapter;
    //poi适配器
    private PoiAdapter poiAdapter = new PoiAdapter();
    /**
     * Places near the current map center, rebuilt after each reverse geocode or POI search; index
     * 0 is the entry shown in the header and sent on confirm.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    /**
     * The place the user last tapped, or before any tap only the starting coordinates; setPoiList
     * uses its location to move the matching entry to the front.
     */
    private PoiInfo poiInfo = new PoiInfo();
    /**
     * Content of the info window over the marker; createView looks up its two text views once.
     */
    private View poiView;

    /**
     * Starting coordinates; -1 for both means none were passed and a device fix is requested
     * instead.
     */
    private double latitude;
    private double longitude;
    /**
     * Set after the first fix that has an ad code, so later fixes do not rebuild the map;
     * initSearch still runs on every such fix.
     */
    boolean isfirst;
    private AppCompatTextView tv_map_info;
    private AppCompatTextView tv_tip;
    /**
     * One-shot flag: when set, the next setPoiList call moves the entry matching poiInfo to the
     * front and clears the flag.
     */
    private boolean isClick;
    /**
     * Chooses how rightTextClick returns the choice: 0 posts an event, 1 sets an activity result.
     */
    private int type=0;

    /**
     * Pass -1 for both coordinates to make the screen locate the device itself.
     */
    public static void launch(Context context, double latitude, double longitude, int type) {
        Intent intent = new Intent(context, RelMapActivity.class);
        intent.putExtra(LATITUDE, latitude);
        intent.putExtra(LONGITUDE, longitude);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_map;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("所在位置");
        setRightText("确定");
        // Inflated before either branch below can reach initMap, because initMap and setPoiList
        // read this view and its text views.
        poiView = View.inflate(this, R.layout.view_baidumap_info_with_tag, null);
        tv_tip = (AppCompatTextView) poiView.findViewById(R.id.tv_tip);
        tv_map_info = (AppCompatTextView) poiView.findViewById(R.id.tv_map_info);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras read as -1, so an intent without coordinates falls into the locate
            // branch below.
            latitude = intent.getDoubleExtra(LATITUDE,-1);
            longitude = intent.getDoubleExtra(LONGITUDE,-1);
            type=intent.getIntExtra(TYPE,0);
        }
        // Both coordinates must equal -1; a point with only one of them at -1 is still treated as
        // a real location.
        if(latitude==-1&&longitude==-1){
            beginLocat();
        }else{
            // Reuses the bean saved under "location" for its city (used by keyword search) and
            // overwrites only its coordinates. An empty bean is used when none is stored.
            locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            if (locationBean == null) {
                locationBean = new CM_LocationBean();
            }
            locationBean.setLatitude(latitude);
            locationBean.setLongitude(longitude);
            // poiInfo has no name before any tap, so here it only records the start point;
            // setPoiList then lifts the place at exactly these coordinates to the top.
            if (TextUtils.isEmpty(poiInfo.getName())) {
                poiInfo.setLocation(new LatLng(latitude, longitude));
            }
            // Arms the one-shot reorder for the first list, which comes from the reverse geocode
            // that initMap requests.
            isClick=true;
            initMap();
            initSearch();
        }
        poiRV.setLayoutManager(new LinearLayoutManager(this));
        poiRV.setAdapter(poiAdapter);
        // A row tap only records the place and recenters the map; the settled move triggers a new
        // reverse geocode, and setPoiList then lifts this place to index 0.
        poiAdapter.setPoiItemClick(new PoiAdapter.PoiItemClick() {
            @Override
            public void poiItemClick(int position) {
                poiInfo = poiList.get(position);
                isClick=true;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(poiInfo.getLocation());
                mBaiduMap.animateMapStatus(u);
            }
        });
    }

    //开始定位
    public void beginLocat() {
        // Requests a single fix (scan span 0) with address details; the result arrives in
        // MyLocationListener.
        mLocationClient = new LocationClient(getApplicationContext());
        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        //定位监听
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度
        option.setCoorType("bd09ll");// 设置坐标系类型
        option.setScanSpan(0);// 设置发起定位请求的时间间隔, 单位毫秒, 如果小于1000则为主动请求
        option.setIsNeedAddress(true);//也需要反编译地址
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);// 可选，设置是否需要设备方向结果
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe
        // 里得到，结果类似于"在北京天安门附近"
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true);// 可选，默认false，设置是否开启Gps定位
        option.setIsNeedAltitude(false);// 可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * A fix without an ad code stores null under "location" and builds neither map nor search.
         * A fix with one is stored, read back as locationBean and used to build the screen.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (!TextUtils.isEmpty(location.getAdCode())) {//这个判断是防止再一次进来时没网络，改变原来的值
                CM_LocationBean bean = new CM_LocationBean();
                bean.setAdcode(location.getAdCode());
                bean.setAddrStr(location.getAddrStr());
                bean.setAltitude(location.getAltitude());
                bean.setCity(location.getCity());
                bean.setCityCode(location.getCityCode());
                bean.setCountry(location.getCountry());
                bean.setCityCode(location.getCityCode());
                bean.setDisTrict(location.getDistrict());
                bean.setFloor(location.getFloor());
                bean.setLatitude(location.getLatitude());
                bean.setLongitude(location.getLongitude());
                bean.setProvince(location.getProvince());
                bean.setStreet(location.getStreet());
                bean.setStreetNumber(location.getStreetNumber());
                SPUtils.saveObject(bean, "location");
                latitude = location.getLatitude();// 定位纬度
                longitude = location.getLongitude();// 定位经度
                // locationBean is whatever SPUtils returns for "location" after the save above,
                // not the bean built here.
                locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
                // Uses the same -1 pair as createView; when both match, the coordinates are not
                // copied and the reorder is not armed.
                if(latitude!=-1&&longitude!=-1){
                    locationBean.setLatitude(latitude);
                    locationBean.setLongitude(longitude);
                    if (TextUtils.isEmpty(poiInfo.getName())) {
                        poiInfo.setLocation(new LatLng(latitude, longitude));
                    }
                    isClick=true;
                }
                if (!isfirst){
                    initMap();
                }
                isfirst=true;
                initSearch();
            } else {
                SPUtils.saveObject(null, "location");
            }
        }
    }

    /**
     * Needs locationBean to hold coordinates. Centers the map there at zoom 18, adds a marker with
     * the info window, starts a repeating fix every 1000 ms, and requests a reverse geocode of
     * that point so the list fills before the user moves the map. The map-move listener is
     * registered only here, so drags do nothing until this has run.
     */
    private void initMap() {
        //获取百度地图对象
        mBaiduMap = mMapView.getMap();
        //如果不需要对缩放等级进行修改的话，就不需要new这个MapStatus对象了
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        //设置地图中心位置
        builder.target(new LatLng(locationBean.getLatitude(), locationBean.getLongitude()));
        //改变百度地图的中心位置
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //设置地图的类型（普通地图）
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //是否开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //获取定位对象
        mLocationClient = new LocationClient(this);
        //配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //定位的坐标系
        option.setCoorType("bd09ll");
        //发起定位请求的间隔时间
        option.setScanSpan(1000);
        //设置参数
        mLocationClient.setLocOption(option);
        mLocationClient.start();

        //显示能够标注的坐标
        point = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
        // 构建MarkerOption，用于在地图上添加Marker  下标
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people);
        MarkerOptions options = new MarkerOptions().position(point).icon(bitmapDescriptor);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(options);

        // The window is anchored at point, shifted by -80 along y.
        InfoWindow mInfoWindow = new InfoWindow(poiView, point, -80);
        mBaiduMap.showInfoWindow(mInfoWindow);

        // 当地图状态发生改变的时候，进行监听
        mBaiduMap.setOnMapStatusChangeListener(listener);
        // 地址检索对象
        mCoder = GeoCoder.newInstance();
        // The listener is attached before the reverseGeoCode call below, so the first result
        // reaches it.
        mCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
        //逆地址解析
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(point)
                .newVersion(1));
    }

    //地图中心位置改变的监听事件
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param mapStatus 地图状态改变开始时的地图状态
         * @param reason 地图状态改变的原因
         */
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        // Every settled move, whether from a drag, a row tap or a suggestion tap, reverse-geocodes
        // the new center; this is how the list follows the map.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //移动选择地址
            mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(mapStatus.target)
                    .newVersion(1));
        }
    };

    //地址定位对象(地理编码（地址转化为坐标）,逆地理编码（坐标转化为地址）)
    private GeoCoder mCoder;
    //定位的结果监听
    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        /**
         * @param result 地址编码结果
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A forward geocode from a suggestion tap is turned back into nearby places by
            // reverse-geocoding its location; null locations and error results are ignored.
            if(result!=null&&result.getLocation()!=null){
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(result.getLocation())
                        .newVersion(1));
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Hides the suggestion list, clears poiList in place and refills it with the places
            // around the point, each tagged with the result's district. A result without a place
            // list leaves poiList empty, so setPoiList only empties the adapter and keeps the old
            // header text.
            if(result!=null&&result.getLocation()!=null){
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                searchPoiRV.setVisibility(View.GONE);
                poiList.clear();
                //有地址的服务且为Poi离得最近的地址
                if (result.getPoiList() != null) {
                    for (PoiInfo poiInfo : result.getPoiList()) {
                        poiInfo.setArea(result.getAddressDetail().district);
                        poiList.add(poiInfo);
                    }
                }
                setPoiList();
            }
        }
    };

    //使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新。
    //关键字搜索对象
    //关键字搜索结果监听
    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // Shows the suggestion list over the map and hands the adapter every suggestion as
            // returned.
            searchPoiRV.setVisibility(View.VISIBLE);
            searchPoiAdapter.setDatas(suggestionResult.getAllSuggestions());
        }
    };

    //poi检索对象,地址搜索
    //poi检索结果监听
    OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Replaces poiList with the search's own list rather than copying into it, then
            // redisplays.
            if(poiResult!=null&&poiResult.getAllPoi()!=null){
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                poiList = poiResult.getAllPoi();
                setPoiList();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            // Only a null result or a not-found error shows the toast; any other result does
            // nothing.
            if (poiDetailSearchResult == null
                    || SearchResult.ERRORNO.RESULT_NOT_FOUND == poiDetailSearchResult.error) {
                Toast.makeText(getApplicationContext(), "未查询到结果1",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Refreshes the header, both info texts and the list from poiList. Example: with isClick set
     * and the tapped place at index 3, the loop finds 3, that entry is removed and reinserted at
     * 0, so entries 0 to 2 move to 1 to 3 and the header shows the tapped place. A match at 0, or
     * no match, keeps the order.
     */
    private void setPoiList() {
        if (poiList != null && poiList.size() > 0) {
            if (isClick) {//点击的item移到集合的第一个
                isClick = false;
                int index = 0;
                for (PoiInfo info : poiList) {
                    // Coordinates must match exactly as doubles; a place at a nearby but different
                    // point is not moved.
                    if (poiInfo.getLocation().latitude == info.getLocation().latitude &&
                            poiInfo.getLocation().longitude == info.getLocation().longitude) {
                        index = poiList.indexOf(info);
                        break;
                    }
                }
                if (index != 0 && index != -1) {
                    poiInfo = null;
                    // poiInfo now refers to the list entry itself, so later reorders compare
                    // against its location.
                    poiInfo = poiList.get(index);
                    poiList.remove(index);
                    poiList.add(0, poiInfo);
                }
            }
            addressName.setText(poiList.get(0).getName());
            address.setText(poiList.get(0).getAddress());
            // The info window takes the first non-empty name only, while tvMapInfo follows every
            // refresh.
            if (TextUtils.isEmpty(tv_map_info.getText())) {
                tv_map_info.setText(poiList.get(0).getName());
            }
            positionLayout.setVisibility(View.VISIBLE);
            tvMapInfo.setText(poiList.get(0).getName());
        }
        // Runs even for an empty list, so after each call the adapter shows exactly poiList.
        poiAdapter.setDatas(poiList);
    }

    /**
     * Creates the suggestion and POI search clients and connects them to the search box and the
     * suggestion list. It is called from createView or after each fix that has an ad code, and
     * keyword lookups use locationBean's city.
     */
    private void initSearch() {
        searchPoiAdapter = new SearchPoiAdapter();
        searchPoiRV.setLayoutManager(new LinearLayoutManager(this));
        searchPoiRV.setAdapter(searchPoiAdapter);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mPoiSearch = PoiSearch.newInstance();
        //设置关键字检索监听者,在构造函数后，展示检索结果前设置
        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
        //设置poi检索监听者,在构造函数后，展示检索结果前设置
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);

        //关键字搜索
        searchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            /**
             * 搜索地址：在当前定位城市内按关键词请求建议列表
             * @param editable 关键词
             */
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text sends no request, so clearing the box leaves the last suggestions on
                // screen.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .city(locationBean.getCity())
                            .keyword(editable.toString()));
                }

            }
        });
        //选择搜索地址的建议列表后，进行定位
        searchPoiAdapter.setItemClick(new SearchPoiAdapter.ItemClick() {
            @Override
            public void itemClick(SuggestionResult.SuggestionInfo info) {
                // Forward-geocodes the suggestion with its key as city and its district, or the
                // key when the district is empty, as address, and moves the map straight to the
                // suggestion point; both paths end in a reverse geocode.
                mCoder.geocode(new GeoCodeOption().city(info.getKey())
                        .address(TextUtils.isEmpty(info.getDistrict())?info.getKey():info.getDistrict()));
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(info.pt);
                mBaiduMap.animateMapStatus(u);
            }
        });
    }

    /**
     * 确定选择好的地址
     */
    @Override
    public void rightTextClick() {
        // Nothing is sent when poiList is empty. Type 0 posts the first place as a
        // "release_address" event; type 1 returns it under "poiinfo" with RESULT_OK. Every type
        // ends by closing the screen.
        super.rightTextClick();
        if (poiList != null && poiList.size() > 0) {
            if(type==0){
                EventBus.getDefault().post(new EventBusBean("release_address",poiList.get(0)));
            } else if(type==1){
                Intent intent=new Intent();
                if (poiList != null && poiList.size() > 0) {
                    intent.putExtra("poiinfo",poiList.get(0));
                    Log.e("lati",""+poiList.get(0).getLocation().latitude);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is set to null in onDestroy, hence the check.
        if(mMapView!=null){
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mMapView!=null){
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is torn down only when initMap has run, since mBaiduMap is assigned only there.
        if(mMapView!=null&&mBaiduMap!=null){
            mMapView.onDestroy();
            mBaiduMap.setMyLocationEnabled(false);
        }
        if(mLocationClient!=null){
            mLocationClient.stop();
        }
        if(mSuggestionSearch!=null){
            mSuggestionSearch.destroy();
        }
        if(mPoiSearch!=null){
            mPoiSearch.destroy();
        }
        mMapView=null;
    }


    /**
     * No presenter is used; the screen calls the map SDK directly.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

}
