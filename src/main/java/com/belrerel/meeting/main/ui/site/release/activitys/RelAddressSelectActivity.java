/*
 * Lets the user pick a place on a map and posts the chosen point of interest (POI) on the event
 * bus. createView first looks up the views and wires the keyword box, then checks location
 * permissions, and only after that does initMap create the map, location client, POI search and
 * geocoder. Reverse-geocode results are the hub: they replace searchInfo, cityName and district,
 * rebuild the POI list and set the labels. Map moves, suggestion picks, list taps and the first
 * location fix all end in a reverse geocode. hasAddress and newHasAddress, set from the intent,
 * decide whether location fixes may move the map and start a lookup.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.MapSuessListAdapter;
import com.belrerel.meeting.adapter.NewMapListAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.NewMapListBean;
import com.belrerel.meeting.bean.SuggestADBean;
import com.belrerel.meeting.utils.DividerListItemDecoration;
import com.belrerel.meeting.utils.PoiOverlay;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @see:地址选择activity
 */

public class RelAddressSelectActivity extends BaseActivity implements View.OnClickListener, NewMapListAdapter.OnmClickCallBack {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; it
     * covers all three location and phone-state permissions, not only the one in its name.
     */
    private static final int BAIDU_READ_PHONE_STATE =100;
    private MapView mMapView = null;
    private EditText keyWorldsView;
    private RecyclerView mListView;
    private int isShowOverlay = 1;

    /**
     * Only the first fix adds the marker and info window, stops the location client and may start
     * the first reverse geocode.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker = null;
    private BaiduMap mBaiduMap;
    /**
     * Registered with the location client in initMap; public so the inner listener class can be
     * shared.
     */
    public MyLocationListenner locListener = new MyLocationListenner();
    private PoiSearch poiSearch;
    private LocationClient mLocClient;
    private NewMapListAdapter adapter;
    private GeoCoder geoCoder;
    /**
     * Rebuilt from scratch by each successful reverse geocode, or by an overlay tap, and then
     * handed to the POI list adapter.
     */
    private List<PoiInfo> geoResultList = new ArrayList<>();
    /**
     * Set when a list row other than the first is tapped.
     */
    private PoiInfo currentInfo;
    /**
     * Last coordinate written by the intent start point, a location fix, a reverse-geocode result
     * or a list tap.
     */
    private double longitude;
    private double latitude;
    private boolean isLocationFinish = false;
    private LinearLayout llLocation;
    private NewMapListBean resultListIndexBean;
    /**
     * Coordinate of the first location fix; the first-fix runnable reads this field for its
     * reverse geocode.
     */
    private LatLng pt;
    private Button locCurplaceBtn;
    private TextView tvFinish;
    private TextView tvLocationName;
    private TextView tvLocationAdress;
    private TextView tv_map_info;
    /**
     * Suggestion rows built from the latest keyword search, in the same order as the list given to
     * the suggestion adapter, so a tapped position indexes straight into it.
     */
    private ArrayList<SuggestADBean> suggest;
    private MapSuessListAdapter mapadapter;
    private FrameLayout suessContainer_fl;
    private RecyclerView suessList_rv;
    /**
     * Text last shown in tv_map_info for the selected place.
     */
    public String addressResult;
    private List<PoiInfo> mapSuessList = new ArrayList<>();
    private ArrayAdapter<String> sugAdapter = null;
    private boolean isResetdata = false;
    /**
     * Starts the screen with no extras, so no start point is read and the first location fix
     * decides where the map opens.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, RelAddressSelectActivity.class));
    }

    private Button addOverlayBtn;

    /**
     * Map view size in pixels; both stay 0 until the first layout pass fills them.
     */
    private int mapHeight;
    private int mapWidth;
    private double myLatitude;
    private double myLongitude;
    /**
     * POI list from the latest successful reverse geocode; null until one arrives. The confirm
     * action reads index 0 and list taps index into it by row position.
     */
    private List<PoiInfo> searchInfo;
    private String district;
    /**
     * City that keyword searches are limited to; it is set by location fixes, reverse-geocode
     * results and suggestion picks.
     */
    public String cityName;
    private ArrayList<String> suggestStrList;
    /**
     * Both are true when the intent supplies a start point. hasAddress stops fixes from recentring
     * the map, and newHasAddress stops the first fix from starting a reverse geocode.
     */
    boolean hasAddress=true;
    boolean newHasAddress=true;
    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_address_select;
    }

    /**
     * No presenter; all of the screen's logic lives in this activity.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // initView must run before showContacts, because initMap uses the map view and list that
        // initView looks up.
        setTitle("所在位置");
        setRightText("确定");
        initView();
        showContacts();
    }

    /**
     * Does nothing until a reverse geocode has produced POIs. Otherwise it writes the current
     * district into the first POI's direction field, posts that POI under the "release_address"
     * key and closes the screen.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        if (searchInfo == null || searchInfo.isEmpty()) {
            return;
        }
        searchInfo.get(0).setDirection(district);
        EventBus.getDefault().post(new EventBusBean("release_address", searchInfo.get(0)));
        finish();
    }

    /**
     * Looks up views and wires the keyword box and suggestion panel; the map and its services are
     * created later, in initMap.
     */
    private void initView() {
        mMapView = (MapView) findViewById(R.id.map_view);
        keyWorldsView = (EditText) findViewById(R.id.searchkey);
        mListView = (RecyclerView) findViewById(R.id.map_list);
        suessList_rv= (RecyclerView) findViewById(R.id.map_suessList_rv);
        llLocation= (LinearLayout) findViewById(R.id.map_location_root_ll);
        tvFinish= (TextView) findViewById(R.id.map_search_finish);
        tvLocationName= (TextView) findViewById(R.id.map_location_name);
        tvLocationAdress= (TextView) findViewById(R.id.map_location_address);
        tv_map_info= (TextView) findViewById(R.id.tv_map_info);
        suessContainer_fl= (FrameLayout) findViewById(R.id.map_suessContainer_fl);
        keyWorldsView.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        suessContainer_fl.setOnClickListener(this);
        sugAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        keyWorldsView.setOnClickListener(this);
        suessList_rv.setLayoutManager(new LinearLayoutManager(this));
        // A tapped suggestion sets the search city and hides the panel. If the suggestion has a
        // location, the map moves there and a reverse geocode runs, which refreshes the POI list
        // and labels. With no location, only the panel is hidden.
        mapadapter= new MapSuessListAdapter(this, new MapSuessListAdapter.OnmClickCallBack() {
            @Override
            public void onItemClick(int position, String data, String key) {
                if (suggest != null && suggest.size() > 0) {
                    cityName = suggest.get(position).getCity();
                    LatLng locations = suggest.get(position).getLocation();
                    suessContainer_fl.setVisibility(View.INVISIBLE);
                    if (locations != null) {
                        MapStatusUpdate p = MapStatusUpdateFactory.newLatLng(locations);
                        mBaiduMap.animateMapStatus(p);
                        if (geoCoder != null) {
                            geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                                    .location(locations));
                        }
                    }
                }
            }
        });
        suessList_rv.setAdapter(mapadapter);
        suessList_rv.addItemDecoration(new DividerListItemDecoration(this, 1, R.drawable.divider_gray_line));
        // Each text change starts a fresh city search, so typing "ab" issues two searches, one for
        // "a" and one for "ab". Empty text or an unknown city hides the panel and searches
        // nothing.
        keyWorldsView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()<=0){
                    suessContainer_fl.setVisibility(View.GONE);
                    return;
                }
                // Within this class cityName is only assigned by callbacks that exist after
                // initMap, so this check also keeps poiSearch from being used before it is
                // created.
                if(cityName==null){
                    suessContainer_fl.setVisibility(View.GONE);
                    return;
                }
                // Old suggestions are cleared before the new result arrives, so a tap in the
                // meantime finds an empty list and does nothing.
                if (suggestStrList != null) {
                    suggestStrList.clear();
                }
                isResetdata=true;
                if (suggest != null) {
                    suggest.clear();
                }
                // The search is asynchronous; its results arrive in MyPoiListener.onGetPoiResult,
                // which fills the suggestion panel.
                poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(cityName)
                        .keyword(s.toString().trim()).scope(2));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles the keyboard's search key. Empty text shows a toast and is not consumed. Any
        // other text is consumed, but a search runs only when a city is known.
        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    // 搜索功能
                    if(TextUtils.isEmpty(v.getText().toString())){
                        ToastUtils.showShort("请输入关键字");
                        return false;
                    }

                    isResetdata=true;
                    if(!TextUtils.isEmpty(cityName)){
                        poiSearch.searchInCity((new PoiCitySearchOption())
                                .city(cityName)
                                .keyword(v.getText().toString().trim()).scope(2));
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Tapping the search box swaps the location panel for the finish button; the finish button
     * restores the panel and hides the suggestions. Tapping the suggestion container outside its
     * list also hides it.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.searchkey) {
            llLocation.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);

        } else if (id == R.id.map_search_finish) {
            llLocation.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
            suessContainer_fl.setVisibility(View.GONE);

        }else if(id==R.id.map_suessContainer_fl){
            suessContainer_fl.setVisibility(View.GONE);
        }
    }

    /**
     * 动态权限
     * */
    public void showContacts() {
        // All three permissions must already be granted; if any is missing, all three are
        // requested again.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)==
                PackageManager.PERMISSION_GRANTED)
                &&(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED)) {
            // The map must exist before the intent's start point can animate it or reverse-geocode
            // it.
            initMap();
            String positionKeyLat = getIntent().getStringExtra("position_key_lat");
            String positionKeyLng = getIntent().getStringExtra("position_key_lng");
            String positiondesc=getIntent().getStringExtra("position_positiondesc");
            if(!TextUtils.isEmpty(positionKeyLat)&&!TextUtils.isEmpty(positionKeyLng)){
                // Both extras must be decimal strings, because Double.parseDouble throws on
                // anything else.
                latitude=Double.parseDouble(positionKeyLat);
                longitude=Double.parseDouble(positionKeyLng);
                hasAddress=true;
                newHasAddress=true;
                LatLng pt = new LatLng(latitude, longitude);
                // Zoom 18 matches the level initMap sets, so opening on a given point keeps the
                // same scale.
                MapStatusUpdate p = MapStatusUpdateFactory.newLatLngZoom(pt, 18);
                mBaiduMap.animateMapStatus(p);
                // The intent's description is shown at once and is replaced when the
                // reverse-geocode result supplies a name or address.
                tv_map_info.setText(positiondesc);
                geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                        .location(pt));
            }else {
                // With no start point, the location fix both centres the map and starts the first
                // lookup.
                hasAddress=false;
                newHasAddress=false;
            }

        } else {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result is checked, which is coarse location in the order of the
                // request; an empty one, as when the request is interrupted, counts as denied. The
                // intent start point is not read on this path.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The intent start point is skipped here, so both flags are cleared and the
                    // location fix takes over.
                    hasAddress=false;
                    newHasAddress=false;
                    initMap();
                } else {
                    // Permission Denied
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the map services and wires their callbacks. The reverse-geocode listener drives the
     * POI list, and the map-move listener feeds it new centres.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        geoCoder = GeoCoder.newInstance();
        // Sets the starting zoom; later animations in this class also use level 18.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18);//缩放级别为18
        mBaiduMap.setMapStatus(update);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //当布局完成后执行此方法
        ViewTreeObserver viewTreeObserver = mMapView.getViewTreeObserver();
        // The map's size is only known after layout, and the centre calculation in
        // onMapStatusChangeFinish needs it.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //获取地图控件的宽高
                mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // These sizes are read only when a map change finishes, to find the screen center.
                mapHeight = mMapView.getHeight();
                mapWidth = mMapView.getWidth();
            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(locListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll is the map SDK's own coordinate type, so fix coordinates go into LatLng values
        // and reverse geocodes as they are.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 5000 ms; the first-fix runnable stops the client once it has
        // handled that fix on the UI thread.
        option.setScanSpan(5000);
        // Address details are needed for location.getAddrStr() and getCity(), which fill the info
        // window and the search city.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people);

        adapter = new NewMapListAdapter(this);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        mListView.addItemDecoration(new DividerListItemDecoration(this, 1, R.drawable.divider_gray_line));
        adapter.setOnmClickCallBack(this);

        poiSearch = PoiSearch.newInstance();
        // Keyword-search results go to MyPoiListener, which fills the suggestion panel.
        poiSearch.setOnGetPoiSearchResultListener(new MyPoiListener());
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Point startPoi = new Point();
                startPoi.set(mapWidth / 2, mapHeight / 2);
                LatLng endPt = mBaiduMap.getProjection().fromScreenLocation(startPoi);
                geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                        .location(endPt)
                        .newVersion(1));
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // A drag or zoom leads to a fresh lookup when it ends, so the list is marked to be
                // replaced by the next result.
                isResetdata = true;
            }
        });

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                geoCodeResult.getAddress();
            }

            // A successful result with POIs replaces searchInfo, the city, the district, the list,
            // the coordinate and the labels. A success with no POIs changes nothing, and an error
            // or null result only shows a toast.
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                        searchInfo = reverseGeoCodeResult.getPoiList();
                        cityName = searchInfo.get(0).city;
                        district = reverseGeoCodeResult.getAddressDetail().district;
                        // The list is cleared first so it holds only this result's POIs.
                        if (geoResultList != null) {//定位成功后重置PoiInfo数据
                            geoResultList.clear();
                        }
                        if (searchInfo == null || searchInfo.size() <= 0) {

                            return;
                        }
                        // Each POI is copied into a list bean in the same order, so a row's
                        // position also indexes searchInfo in onmItemClick.
                        for (int i = 0; i < searchInfo.size(); i++) {

                            PoiInfo item = searchInfo.get(i);
                            NewMapListBean mapListBean = new NewMapListBean();
                            mapListBean.address = item.address;
                            mapListBean.city = item.city;
                            mapListBean.hasCaterDetails = item.hasCaterDetails;
                            mapListBean.isPano = item.isPano;
                            mapListBean.location = item.location;
                            mapListBean.name = item.name;
                            mapListBean.phoneNum = item.phoneNum;
                            mapListBean.type = item.type;
                            mapListBean.uid = item.uid;

                            if (i != 0) {
                                geoResultList.add(mapListBean);
                            } else {
                                geoResultList.add(mapListBean);
                            }
                        }
                        if (adapter != null) {
                            adapter.setData(geoResultList);
                        }
                        if (geoResultList == null || geoResultList.size() <= 0) {
                            return;
                        }
                        // The stored coordinate follows the first POI, which sits nearest the
                        // looked-up point in the result order.
                        if(geoResultList.get(0).location!=null){
                            latitude=geoResultList.get(0).location.latitude;
                            longitude=geoResultList.get(0).location.longitude;
                        }
                        // The label prefers the name and falls back to the address; if both are
                        // empty, it keeps its previous text.
                        if (!TextUtils.isEmpty(geoResultList.get(0).name)) {
                            addressResult = geoResultList.get(0).name;
                            tv_map_info.setText(addressResult);
                        } else if (!TextUtils.isEmpty(geoResultList.get(0).address)) {
                            addressResult = geoResultList.get(0).address;
                            tv_map_info.setText(addressResult);
                        }
                        // The location panel always shows the first POI's name and address, even
                        // when they are empty.
                        tvLocationName.setText(geoResultList.get(0).name);
                        tvLocationAdress.setText(geoResultList.get(0).address);
                    }

                } else {
                    Toast.makeText(RelAddressSelectActivity.this, "附近没有相关信息，请拖动一下可以继续搜索!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onmItemClick(int position) {
        if (searchInfo != null && searchInfo.size() > 0 && position < searchInfo.size()) {//用于地址显示重置
            PoiInfo ponit = searchInfo.get(position);
            latitude = ponit.location.latitude;
            longitude = ponit.location.longitude;
            LatLng pt = new LatLng(latitude, longitude);
            addressResult = TextUtils.isEmpty(ponit.address)?ponit.name:ponit.address;
            tv_map_info.setText(addressResult);
            if (position == 0) {

                return;
            }
            isResetdata = false;
            currentInfo = searchInfo.get(position);
            if (pt != null && currentInfo != null) {
                MapStatusUpdate p = MapStatusUpdateFactory.newLatLng(pt);
                mBaiduMap.animateMapStatus(p);
                if (geoCoder != null) {
                    geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                            .location(pt));
                }
            }

        }
    }

    /**
     * 百度搜索事件监听
     */
    class MyPoiListener implements OnGetPoiSearchResultListener {

        /**
         * The panel is hidden first and shown again only when results exist. A null or not-found
         * result shows a toast. Other errors with no POIs leave the panel hidden without a
         * message.
         */
        public void onGetPoiResult(PoiResult result) {
            suessContainer_fl.setVisibility(View.INVISIBLE);
            //获取POI检索结果
            if (result == null || SearchResult.ERRORNO.RESULT_NOT_FOUND == result.error) {

                ToastUtils.showShort("未查询相关内容，请换个地址试试");
                return;
            }
            if (result != null && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                // Fresh lists replace the ones cleared in onTextChanged, so suggestion positions
                // always match this result.
                suggest = new ArrayList<SuggestADBean>();
                suggestStrList = new ArrayList<>();
                for (PoiInfo info : result.getAllPoi()) {
                    SuggestADBean suggAdr = new SuggestADBean();
                    suggAdr.setKey(info.address);
                    suggAdr.setCity(info.city);
                    suggAdr.setName(info.name);
                    suggAdr.setAddress(info.address);
                    suggAdr.setHasCaterDetails(info.hasCaterDetails);
                    suggAdr.setLocation(info.location);
                    suggAdr.setPano(info.isPano);
                    suggest.add(suggAdr);
                    suggestStrList.add(info.name);
                }

                if(suggest!=null&&suggest.size()>0){
                    LatLng pt = suggest.get(0).getLocation();
                    if(mapadapter!=null){
                        suessContainer_fl.setVisibility(View.VISIBLE);
                        // The adapter gets the raw POI list in the same order as suggest, along
                        // with the current text of the keyword box.
                        mapadapter.setData(result.getAllPoi(),keyWorldsView.getText().toString());
                    }

                }
            }
        }

        /**
         * Detail results only produce a toast when missing; found details are not used.
         */
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            if (result == null || SearchResult.ERRORNO.RESULT_NOT_FOUND == result.error) {
                Toast.makeText(getApplicationContext(), "未查询到结果1", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        /**
         * This detail-result callback is left empty.
         */
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    }

    /**
     * Receives location fixes and keeps the coordinate and search city up to date. The first fix
     * also sets up the marker and stops further fixes.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are ignored. Fixes that arrive before the map exists change nothing.
            if (location == null)
                return;
            if (mBaiduMap != null && location != null) {
                // The current coordinate and the user's own position both take the fix.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                myLatitude = location.getLatitude();
                myLongitude = location.getLongitude();
                // Without an intent start point, each fix recentres the map at zoom 18.
                if(!hasAddress){
                    LatLng pt = new LatLng(latitude, longitude);
                    MapStatusUpdate p = MapStatusUpdateFactory.newLatLngZoom(pt, 18);
                    mBaiduMap.animateMapStatus(p);
                }
                // A fix supplies the search city, which makes keyword search possible.
                cityName=location.getCity();
                if (isFirstLoc) {
                    isFirstLoc = false;
                    pt = new LatLng(latitude, longitude);
                    resultListIndexBean = new NewMapListBean();
                    resultListIndexBean.address = location.getAddrStr();
                    resultListIndexBean.name = location.getAddrStr();
                    resultListIndexBean.city = location.getCity();
                    resultListIndexBean.location = pt;
                    // Marker, info window and map calls are posted to the UI thread. The runnable
                    // reads latitude and longitude when it runs, not when it was posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people);
                            LatLng pt = new LatLng(latitude, longitude);
                            MarkerOptions option = new MarkerOptions()
                                    .position(pt).icon(mCurrentMarker);
                            mBaiduMap.addOverlay(option);

                            View layout = LayoutInflater.from(RelAddressSelectActivity.this).inflate(R.layout.view_baidumap_info_with_tag, null);
                            TextView tvInfo = (TextView) layout.findViewById(R.id.tv_map_info);
                            tvInfo.setText(location.getAddrStr());
                            // Long-pressing the info text copies the fix's address string to the
                            // clipboard.
                            tvInfo.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("address", location.getAddrStr());
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtils.showShort("地址复制成功");
                                    // Returning false leaves the long-press unconsumed, so other
                                    // handlers on the view can still run.
                                    return false;
                                }
                            });
                            // The -80 y offset shifts the window vertically by 80 pixels from the
                            // marker point so it does not cover the marker.
                            InfoWindow mInfoWindow = new InfoWindow(layout, pt, -80);
                            mBaiduMap.showInfoWindow(mInfoWindow);

                            if (mLocClient != null) {
                                // Stopping after the first fix makes the marker and info window a
                                // one-time setup.
                                mLocClient.stop();

                            }
                            // The first lookup uses the field pt, set from the first fix, and runs
                            // only when the intent gave no start point.
                            if(!newHasAddress){
                                geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                                        .location(RelAddressSelectActivity.this.pt));
                            }

                        }

                    });

                }
            }
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Location updates and the location layer are shut off before the map view is destroyed.
        // The view is then nulled so the resume and pause guards skip it.
        if (mLocClient != null)// 停止定位
            mLocClient.stop();
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    /**
     * Same as the suggestion-adapter callback in initView (city, map move, reverse geocode by
     * position in suggest), except that it leaves the suggestion panel visible.
     */
    public void onItemClick(int position, String data, final String key) {
        if (suggest != null && suggest.size() > 0) {
            cityName = suggest.get(position).getCity();
            LatLng locations = suggest.get(position).getLocation();
            if (locations != null) {
                MapStatusUpdate p = MapStatusUpdateFactory.newLatLng(locations);
                mBaiduMap.animateMapStatus(p);
                if (geoCoder != null) {
                    geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                            .location(locations));
                }
            }

        }
    }

    /**
     * Overlay of search-result markers whose taps rebuild the POI list from the whole result.
     */
    class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap mBaiduMap) {

            super(mBaiduMap);

        }

        @Override
        public boolean onPoiClick(int index) {

            // Reads the result held by the base overlay; index is the tapped marker's position
            // within it.
            List<PoiInfo> poiInfos = getPoiResult().getAllPoi();
            PoiInfo poiInfo = poiInfos.get(index);
            String info = poiInfo.city + ":" + poiInfo.address;
            Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
            if (geoResultList != null) {
                geoResultList.clear();
            }
            if (poiInfos != null && poiInfos.size() > 0) {
                for (PoiInfo item : poiInfos) {
                    NewMapListBean mapListBean = new NewMapListBean();
                    mapListBean.address = item.address;
                    mapListBean.city = item.city;
                    mapListBean.hasCaterDetails = item.hasCaterDetails;
                    mapListBean.isPano = item.isPano;
                    mapListBean.location = item.location;
                    mapListBean.name = item.name;
                    mapListBean.phoneNum = item.phoneNum;
                    mapListBean.type = item.type;
                    mapListBean.uid = item.uid;
                    geoResultList.add(mapListBean);
                }
                if(poiInfo!=null&& poiInfo.location!=null){
                    MapStatusUpdate p = MapStatusUpdateFactory.newLatLng(new LatLng(poiInfo.location.latitude, poiInfo.location.longitude));
                    mBaiduMap.animateMapStatus(p);
                }
                if (adapter != null) {
                    adapter.setData(geoResultList);
                }
            }

            return super.onPoiClick(index);
        }
    }
    
}
