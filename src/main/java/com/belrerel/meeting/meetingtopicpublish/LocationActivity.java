/*
 * Lets the user pick a meeting location on a Baidu map and hands it back to the calling screen as
 * a PoiInfo extra named "poiinfo". createView wires the views, then showContacts and initMap start
 * the map, the device location client, the city POI search and the reverse geocoder. Every camera
 * move that settles, and every tap on a suggestion or nearby item, ends in a reverse geocode whose
 * POI list replaces searchInfo and refills the nearby list. Typing a keyword runs a city POI
 * search that fills the suggestion list, but only once cityName is known from a fix, a geocode
 * result or a suggestion. Saving returns the first element of searchInfo; backing out without an
 * edit returns the incoming "location" extra.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.NewMapListBean;
import com.belrerel.meeting.bean.SuggestADBean;
import com.belrerel.meeting.utils.DividerListItemDecoration;
import com.belrerel.meeting.utils.PoiOverlay;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click callback of the nearby-list adapter (onmItemClick) and as the presenter's
 * view, receiving the publish success and failure callbacks.
 */
public class LocationActivity extends BaseActivity<LocationPresenter> implements
    View.OnClickListener, NewMapListAdapter.OnmClickCallBack, LocationContract.LocationView {
  private static final int BAIDU_READ_PHONE_STATE = 100;
  // 定位相关
  private LocationClient mLocClient;
  /**
   * Fed from city POI search results; its rows line up by index with suggest because both are
   * built from the same result.getAllPoi() list in the same order.
   */
  private MapSuessListAdapter mapadapter;
  private TextView tvFinish;
  private TextView tvLocationName;
  private TextView tvLocationAdress;
  private TextView tv_map_info;
  private BaiduMap mBaiduMap;
  /**
   * Shows the nearby POIs from the latest reverse geocode, always through the geoResultList
   * instance.
   */
  private NewMapListAdapter adapter;
  /**
   * Holds the suggestion list; made visible only when a POI search returns rows, and hidden on
   * empty input, on a suggestion tap, on the finish button or on a tap on the container itself.
   */
  private FrameLayout suessContainer_fl;
  private RecyclerView suessList_rv;
  String meetId;
  /**
   * Incoming location, returned unchanged when the user leaves without editing or picks the cancel
   * button of the save dialog.
   */
  PoiInfo place;
  private EditText keyWorldsView;
  /**
   * Both sizes stay zero until the first layout pass records them, so a centre computed before
   * then falls on the map's top-left corner.
   */
  private int mapWidth;
  private int mapHeight;
  //用户选中的点位
  private PoiInfo currentInfo;
  private Button addOverlayBtn;
  private Button locCurplaceBtn;
  private MyLocationConfiguration.LocationMode mCurrentMode;
  private BitmapDescriptor mCurrentMarker = null;
  /**
   * Receives fixes from mLocClient, which registers it in initMap.
   */
  public MyLocationListenner locListener = new MyLocationListenner();

  private int isShowOverlay = 1;
  private ArrayAdapter<String> sugAdapter = null;
  private boolean isFirstLoc = true; // 是否首次定位
  /**
   * Rebuilt on every POI result and cleared before each new search, so a suggestion tap made while
   * a search is pending finds an empty list and does nothing.
   */
  private ArrayList<SuggestADBean> suggest;
  private ArrayList<String> suggestStrList;
  private MapView mMapView = null;
  /**
   * POI list of the last successful reverse geocode; its element 0 is what every save path
   * returns.
   */
  private List<PoiInfo> searchInfo;
  private RecyclerView mListView;
  private GeoCoder geoCoder;
  private NewMapListBean resultListIndexBean;
  /**
   * Coordinates of the first device fix, used for the reverse geocode when the intent carried no
   * coordinates.
   */
  private LatLng pt;
  /**
   * Cleared and refilled in place on each reverse geocode or overlay click, and passed to the
   * adapter as the same list object.
   */
  private List<PoiInfo> geoResultList = new ArrayList<>();
  private LinearLayout llLocation;
  private boolean isLocationFinish = false;
  private List<PoiInfo> mapSuessList = new ArrayList<PoiInfo>();
  private boolean isResetdata = false;

  private PoiSearch poiSearch;
  /**
   * False when the intent had no coordinates; then every location fix recentres the map on the
   * device.
   */
  boolean hasAddress = true;
  /**
   * False when the intent had no coordinates; then the first fix triggers a reverse geocode of the
   * device position.
   */
  boolean newHasAddress = true;
  /**
   * Set only when a suggestion is tapped; decides whether the back button asks before leaving.
   */
  boolean isEdit = false;

  /**
   * Starts the screen with no extras, so place and meetId are null and the map follows the device
   * location.
   */
  public static void launch(Context context) {
    context.startActivity(new Intent(context, LocationActivity.class));
  }

  @Override
  public void createView(Bundle savedInstanceState) {
    setTitle("所在位置");
    setRightText("确定");
    // initView must run before showContacts, because initMap attaches adapters to the list views
    // that initView looks up.
    initView();
    meetId = getIntent().getStringExtra("id");
    place = getIntent().getParcelableExtra("location");
    showContacts();
  }

  /**
   * Without an edit the incoming place is returned as is; with one, the dialog lets the user
   * choose between that and the current searchInfo element 0.
   */
  @Override public void leftImageClick() {
    if (isEdit) {
      setDialog("你还未保存，是否保存?","不了","保存");
    } else {
      Intent backIntent = new Intent(this, MeetingPublishActivity.class);
      backIntent.putExtra("poiinfo", place);
      setResult(RESULT_OK, backIntent);
      super.leftImageClick();
    }
  }

  @Override public void rightTextClick() {
    super.rightTextClick();
    Intent backIntent = new Intent();
    // If no reverse geocode has succeeded yet, the result intent carries no "poiinfo" extra.
    if (searchInfo != null && searchInfo.size()>0){
      backIntent.putExtra("poiinfo", searchInfo.get(0));
    }
    setResult(RESULT_OK, backIntent);
    finish();
  }

  /**
   * Cancel returns the original place and confirm returns searchInfo element 0; both set RESULT_OK
   * and finish.
   */
  private void setDialog(String title , String cancle, String confire){
    new DialogDefBuilder()
        .with(this)
        .setCenterMargin(50,50)
        .setContent(String.format(title), 13, R.color.color_030303)
        .setCancel(cancle, 17, R.color.color_007AFF)
        .setConfirm(confire, 17, R.color.color_007AFF)
        .setmContentTopPadd(29)
        .setmContentBottomPadd(29)
        .setmContentLeftPadd(29)
        .setmContentRightPadd(29)
        .setSubmitBold(true)
        .setCanAndConBold(true)
        .setClick(new IDialogDefCancelClick() {
          @Override public void cancelClick(View view) {
            Intent backIntent = new Intent();
            backIntent.putExtra("poiinfo", place);
            setResult(RESULT_OK, backIntent);
            finish();
          }

          @Override public void confirmClick(View view) {
            Intent back = new Intent();
            if (searchInfo != null && searchInfo.size()>0){
              back.putExtra("poiinfo", (Parcelable) searchInfo.get(0));
            }
            setResult(RESULT_OK, back);
            finish();
          }
        })
        .create();
  }

  @Override public int getLayoutId() {
    return R.layout.ac_meeting_address_select;
  }

  @Override public LocationPresenter loadPresenter() {
    return new LocationPresenter();
  }

  private void initView() {
    mMapView = (MapView) findViewById(R.id.map_view);
    keyWorldsView = (EditText) findViewById(R.id.searchkey);
    mListView = (RecyclerView) findViewById(R.id.map_list);
    suessList_rv = (RecyclerView) findViewById(R.id.map_suessList_rv);
    llLocation = (LinearLayout) findViewById(R.id.map_location_root_ll);
    tvFinish = (TextView) findViewById(R.id.map_search_finish);
    tvLocationName = (TextView) findViewById(R.id.map_location_name);
    tvLocationAdress = (TextView) findViewById(R.id.map_location_address);
    tv_map_info = (TextView) findViewById(R.id.tv_map_info);
    suessContainer_fl = (FrameLayout) findViewById(R.id.map_suessContainer_fl);

    keyWorldsView.setOnClickListener(this);
    tvFinish.setOnClickListener(this);
    suessContainer_fl.setOnClickListener(this);
    sugAdapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    keyWorldsView.setOnClickListener(this);

    suessList_rv.setLayoutManager(new LinearLayoutManager(this));
    // Suggestion tap: position indexes suggest, the map animates to that POI and a reverse geocode
    // rebuilds the nearby list around it.
    mapadapter = new MapSuessListAdapter(this, new MapSuessListAdapter.OnmClickCallBack() {
      @Override
      public void onItemClick(int position, String id, String type) {
        // 点击建议地址，移动地图
        isEdit = true;
        if (suggest != null && suggest.size() > 0) {
          cityName = suggest.get(position).getCity();
          final LatLng pt = suggest.get(position).getLocation();
          // INVISIBLE hides the list while keeping its layout space.
          suessContainer_fl.setVisibility(View.INVISIBLE);
          if (pt != null) {
            MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(pt);

            //地图的中心跟着点击的点位走了
            mBaiduMap.animateMapStatus(u2);
            if (geoCoder != null) {
              geoCoder.reverseGeoCode(
                  new ReverseGeoCodeOption().location(pt));
            }
          }
        }
      }
    });
    suessList_rv.setAdapter(mapadapter);
    suessList_rv.addItemDecoration(
        new DividerListItemDecoration(LocationActivity.this, 1,
            R.drawable.divider_gray_line));

    keyWorldsView.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

      }

      // Every change of text issues a new city search; results arrive asynchronously in
      // MyPoiListener.onGetPoiResult.
      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {

        if (cs.length() <= 0) {
          suessContainer_fl.setVisibility(View.GONE);
          return;
        }
        // PoiCitySearchOption needs a city, and cityName stays null until a fix, a geocode result
        // or a suggestion sets it.
        if (cityName == null) {
          suessContainer_fl.setVisibility(View.GONE);
          return ;
        }
        if (suggestStrList != null) {
          suggestStrList.clear();
        }
        isResetdata = true;
        if (suggest != null) {
          suggest.clear();
        }

        /**
         * 使用城市内POI检索获取建议列表，结果在onGetPoiResult()中更新
         */
        poiSearch.searchInCity((new PoiCitySearchOption())
            .city(cityName)
            .keyword(cs.toString().trim()));
      }

      @Override public void afterTextChanged(Editable arg0) {
      }
    });
    //软键盘搜索事件
    keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is handled; returning false for empty input or other actions leaves
        // the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (TextUtils.isEmpty(v.getText().toString())) {
            ToastUtils.showShort("请输入关键字");
            return false;
          }
          isResetdata = true;
          // With no city yet the search key is consumed and nothing is searched.
          if (TextUtils.isEmpty(cityName)){
            return true;
          }
          poiSearch.searchInCity((new PoiCitySearchOption())
              .city(cityName)
              .keyword(v.getText().toString().trim()));
          return true;
        }
        return false;
      }
    });
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      // Tapping the search box hides the current-location panel and shows the finish button; the
      // finish case reverses this and closes the suggestions.
      case R.id.searchkey:
        llLocation.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        break;
      case R.id.map_search_finish:
        llLocation.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        suessContainer_fl.setVisibility(View.GONE);

        break;
      case R.id.map_suessContainer_fl:
        suessContainer_fl.setVisibility(View.GONE);
        break;

    }
  }

  /**
   * With both coordinate extras present the map is centred on them at zoom 18 and they are
   * reverse-geocoded; the address extra fills the info text until that result replaces it.
   */
  public void showContacts() {
    initMap();
    String lat = getIntent().getStringExtra("position_key_lat");
    String lng = getIntent().getStringExtra("position_key_lng");
    String address = getIntent().getStringExtra("position_positiondesc");
    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
      hasAddress = false;
      newHasAddress = false;
    } else {
      // Double.parseDouble throws NumberFormatException if an extra is not a number, for example
      // "abc".
      latitude = Double.parseDouble(lat);
      longitude = Double.parseDouble(lng);
      hasAddress = true;
      newHasAddress = true;
      LatLng pt = new LatLng(latitude, longitude);
      MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(pt, 18);
      mBaiduMap.animateMapStatus(u);
      tv_map_info.setText(address);
      geoCoder.reverseGeoCode(
          new ReverseGeoCodeOption()
              .location(pt));
    }
  }

  /**
   * Sets up the map, location client, nearby list, POI search and the two listeners that drive the
   * screen.
   */
  private void initMap() {

    mBaiduMap = mMapView.getMap();

    // 开启定位图层
    mBaiduMap.setMyLocationEnabled(true);
    // 初始化 定位
    mLocClient = new LocationClient(this);
    geoCoder = GeoCoder.newInstance();

    MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
    mBaiduMap.setMapStatus(u);
    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    mMapView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

          @Override public void onGlobalLayout() {

            // The listener removes itself on its first call, so the map size is recorded once,
            // after the first layout.
            mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            //布局完成后记录地图控件的宽高
            mapHeight = mMapView.getHeight();
            mapWidth = mMapView.getWidth();
          }
        });
    // 开启定位图层
    mBaiduMap.setMyLocationEnabled(true);

    // 定位初始化
    mLocClient = new LocationClient(this);
    mLocClient.registerLocationListener(locListener);
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);// 打开gps
    //设置坐标类型 bd09ll百度经纬度坐标，gcj02国测局加密坐标，wgs84经过国测局加密的GPS坐标
    option.setCoorType("bd09ll");
    //设置定位间隔，小于1秒则一次定位;大于等于1秒则定时定位
    option.setScanSpan(5000);
    // 返回的定位结果包含地址信息
    option.setIsNeedAddress(true);
    mLocClient.setLocOption(option);
    mLocClient.start();

    mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people);

    adapter = new NewMapListAdapter(this);
    mListView.setLayoutManager(new LinearLayoutManager(this));
    mListView.setAdapter(adapter);
    mListView.addItemDecoration(
        new DividerListItemDecoration(LocationActivity.this, 1,
            R.drawable.divider_gray_line));
    adapter.setOnmClickCallBack(this);

    poiSearch = PoiSearch.newInstance();
    poiSearch.setOnGetPoiSearchResultListener(new MyPoiListener());

    // Reverse-geocoding runs when a drag or an animation ends. The centre is read from the
    // projection at that moment, so the list reflects where the map came to rest.
    mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

      }

      @Override public void onMapStatusChangeStart(MapStatus mapStatus) {

      }

      @Override
      public void onMapStatusChange(MapStatus mapStatus) {

      }

      @Override
      public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // For a 1080 by 1200 pixel map the centre point is (540, 600), which the projection turns
        // into the coordinate under the screen centre.
        Point centerPoint = new Point();
        isResetdata = true;
        // 设置Point为MapView正中心
        centerPoint.set(mapWidth / 2, mapHeight / 2);
        // 获取这个Point对应的经纬度
        LatLng centerGeoPoint =
            mBaiduMap.getProjection().fromScreenLocation(centerPoint);
        // 反向地理编码，得到地址反馈信息
        geoCoder.reverseGeoCode(
            new ReverseGeoCodeOption().location(centerGeoPoint));
      }
    });

    // Every reverse-geocode result replaces searchInfo, which is what the save buttons return,
    // element 0 first.
    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
      @Override
      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On error a toast is shown and the previous list and searchInfo stay as they were.
        if (reverseGeoCodeResult == null ||
            reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {// 没有检测到
          Toast.makeText(LocationActivity.this, "附近没有相关信息，请拖动一下可以继续搜索!",
              Toast.LENGTH_SHORT).show();
          return;
        }
        if (reverseGeoCodeResult != null) {
          if (reverseGeoCodeResult.getPoiList() != null &&
              reverseGeoCodeResult.getPoiList().size() > 0) {
            // cityName follows the first POI, so later keyword searches run in the city shown on
            // the map.
            searchInfo = reverseGeoCodeResult.getPoiList();
            cityName = searchInfo.get(0).city;
            if (geoResultList != null) {
              geoResultList.clear();
            }
            if (searchInfo != null && searchInfo.size() > 0) {
              for (int i = 0; i < searchInfo.size(); i++) {
                PoiInfo info = searchInfo.get(i);
                NewMapListBean temp = new NewMapListBean();
                temp.address = info.address;
                temp.city = info.city;
                temp.hasCaterDetails = info.hasCaterDetails;
                temp.isPano = info.isPano;
                temp.location = info.location;
                temp.name = info.name;
                temp.phoneNum = info.phoneNum;
                temp.type = info.type;
                temp.uid = info.uid;
                if (i == 0) {
                  geoResultList.add(temp);
                } else {
                  geoResultList.add(temp);
                }
              }

              if (adapter != null) {
                adapter.setData(geoResultList);
              }
              if (geoResultList != null && geoResultList.size() > 0) {
                if (geoResultList.get(0).location != null) {

                  // 当前位置经纬度
                  latitude = geoResultList.get(0).location.latitude;
                  longitude = geoResultList.get(0).location.longitude;
                }
                // The info text prefers the POI name and falls back to its address; with an empty
                // name and address "A", it shows "A", and with both empty it keeps the previous
                // text.
                if (!TextUtils.isEmpty(geoResultList.get(0).name)) {
                  addressResult = geoResultList.get(0).name;
                  tv_map_info.setText(addressResult);
                } else {
                  if (!TextUtils.isEmpty(geoResultList.get(0).address)) {
                    addressResult = geoResultList.get(0).address;
                    tv_map_info.setText(addressResult);
                  }
                }
                tvLocationName.setText(geoResultList.get(0).name);
                tvLocationAdress.setText(geoResultList.get(0).address);
              }
            }
          }
        }
      }

      @Override
      public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        geoCodeResult.getAddress();
      }
    });
  }

  /**
   * Nearby-list tap: updates the info text from the tapped POI, preferring address over name;
   * position 0 stops there, other positions move the map and reverse-geocode the point, which
   * replaces searchInfo with the POIs around it.
   */
  @Override public void onmItemClick(int position) {
    if (searchInfo != null && searchInfo.size() > 0) {
      // Positions past the end of searchInfo are ignored, since the adapter may show a list built
      // from another source.
      if (position >= searchInfo.size()) {
        return;
      }

      PoiInfo poi = searchInfo.get(position);
      latitude = poi.location.latitude;
      longitude = poi.location.longitude;
      LatLng pt = new LatLng(latitude, longitude);
      if (TextUtils.isEmpty(poi.address)) {
        addressResult = poi.name;
      } else {
        addressResult = poi.address;
      }
      tv_map_info.setText(addressResult);
      if (position == 0) {
        return;
      }
      isResetdata = false;
      currentInfo = searchInfo.get(position);
      if (pt != null && currentInfo != null) {
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(pt);

        //地图的中心跟着点击的点位走了
        mBaiduMap.animateMapStatus(u2);
        if (geoCoder != null) {
          geoCoder.reverseGeoCode(
              new ReverseGeoCodeOption().location(pt));
        }
      }
    }
  }

  // 定位SDK监听函数
  public class MyLocationListenner implements BDLocationListener {

    /**
     * Each fix updates both the working coordinates and the device coordinates; only the first fix
     * draws the marker, opens the info window and stops the client.
     */
    @Override public void onReceiveLocation(BDLocation location) {
      // map view 销毁后不在处理新接收的位置
      if (location == null || mBaiduMap == null) {
        return;
      }

      latitude = location.getLatitude();
      longitude = location.getLongitude();
      myLatitude = location.getLatitude();
      myLongitude = location.getLongitude();

      // When the intent gave no coordinates, the map keeps following each fix at zoom 18.
      if (!hasAddress) {
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
            new LatLng(latitude, longitude), 18);
        mBaiduMap.animateMapStatus(u);
      }
      cityName = location.getCity();

      if (isFirstLoc) {
        isFirstLoc = false;
        //当前位置
        pt = new LatLng(latitude, longitude);
        resultListIndexBean = new NewMapListBean();
        resultListIndexBean.address = location.getAddrStr();
        resultListIndexBean.name = location.getAddrStr();
        resultListIndexBean.city = location.getCity();
        resultListIndexBean.location = pt;
        // The marker, info window and geocode request run on the UI thread because they touch
        // views and the map.
        runOnUiThread(new Runnable() {
          @Override public void run() {
            //自定义我的位置的图标
            mCurrentMarker =
                BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people);
            final LatLng pt = new LatLng(latitude, longitude);
            MarkerOptions option = new MarkerOptions().position(pt).icon(mCurrentMarker);
            mBaiduMap.addOverlay(option);

            LayoutInflater inflater = LayoutInflater.from(LocationActivity.this);
            View mPoiView = inflater.inflate(R.layout.view_baidumap_info_with_tag, null);
            TextView tv_map_info = (TextView) mPoiView.findViewById(R.id.tv_map_info);
            tv_map_info.setText(location.getAddrStr());
            // A long press on the info window copies the fix's address string to the clipboard.
            tv_map_info.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {
                ClipboardManager cmb =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("address", location.getAddrStr());
                cmb.setPrimaryClip(clipData);
                ToastUtils.showShort("地址复制成功");
                return false;
              }
            });
            // The offset of -80 pixels lifts the window above the marker point.
            InfoWindow mInfoWindow = new InfoWindow(mPoiView, pt, -80);
            mBaiduMap.showInfoWindow(mInfoWindow);
            // Stopping here turns the periodic five-second location updates into a single fix.
            if (mLocClient != null) {
              mLocClient.stop();
            }
            // Without incoming coordinates the device position is geocoded, using the activity
            // field pt set above rather than the local copy.
            if (!newHasAddress) {
              geoCoder.reverseGeoCode(
                  new ReverseGeoCodeOption()
                      .location(LocationActivity.this.pt));
            }
          }
        });
      }
    }
  }

  /**
   * Presenter success: shows the server message and returns searchInfo element 0 like the save
   * button.
   */
  @Override public void publishFirstStepSuccess(BaseBean<String> response) {
    ToastUtils.showToast(this,response.getMsg());
    Intent backIntent = new Intent();
    if (searchInfo != null && searchInfo.size()>0){
      backIntent.putExtra("poiinfo", searchInfo.get(0));
    }
    setResult(RESULT_OK, backIntent);
    finish();
  }

  @Override public void publishFirstStepFailed(Object o) {
    // The presenter is expected to pass a BaseBean; any other type throws ClassCastException here.
    BaseBean bean = (BaseBean) o;
    ToastUtils.showToast(this,bean.getMsg());
  }

  /**
   * Same steps as the anonymous suggestion callback in initView, except that the suggestion
   * container stays visible.
   */
  public void onItemClick(int position, String id, String type) {
    isEdit = true;
    if (suggest != null && suggest.size() > 0) {
      cityName = suggest.get(position).getCity();
      final LatLng pt = suggest.get(position).getLocation();
      if (pt != null) {
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(pt);

        //地图的中心跟着点击的点位走了
        mBaiduMap.animateMapStatus(u2);
        if (geoCoder != null) {
          geoCoder.reverseGeoCode(
              new ReverseGeoCodeOption().location(pt));
        }
      }
    }
  }

  /**
   * MapView needs these lifecycle calls forwarded; the null checks cover the time after onDestroy
   * has cleared mMapView.
   */
  @Override
  public void onResume() {
    super.onResume();
    // activity 恢复
    if (mMapView != null) {
      mMapView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mMapView != null) {
      mMapView.onPause();
    }
  }

  @Override
  public void onDestroy() {
    // The location client is stopped before the map is destroyed, and onReceiveLocation returns
    // early when mBaiduMap is null.
    if (mLocClient != null) {
      mLocClient.stop();
    }
    if (mBaiduMap != null) {
      // 关闭定位图层
      mBaiduMap.setMyLocationEnabled(false);
    }
    if (mMapView != null) {
      mMapView.onDestroy();
      mMapView = null;
    }
    super.onDestroy();
  }

  /**
   * Written by location fixes, reverse-geocode results and suggestion taps; read by both keyword
   * search paths.
   */
  public String cityName;
  /**
   * Working coordinates: the latest fix, geocode result or tapped POI.
   */
  private double latitude;
  private double longitude;
  public String addressResult;
  /**
   * Device position only, written by location fixes.
   */
  private double myLatitude;
  private double myLongitude;

  /**
   * Overlay whose POI clicks rebuild the nearby list from the overlay's whole result and centre
   * the map on the clicked POI.
   */
  class MyPoiOverlay extends PoiOverlay {

    public MyPoiOverlay(BaiduMap baiduMap) {
      super(baiduMap);
    }

    @Override
    public boolean onPoiClick(int index) {
      List<PoiInfo> searchPoiInfoList = getPoiResult().getAllPoi();
      PoiInfo poi = searchPoiInfoList.get(index);
      String info = poi.city + ":" + poi.address;
      Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
      if (geoResultList != null) {
        geoResultList.clear();
      }

      if (searchPoiInfoList != null && searchPoiInfoList.size() > 0) {
        for (PoiInfo p : searchPoiInfoList) {
          NewMapListBean temp = new NewMapListBean();
          temp.address = p.address;
          temp.city = p.city;
          temp.hasCaterDetails = p.hasCaterDetails;
          temp.isPano = p.isPano;
          temp.location = p.location;
          temp.name = p.name;
          temp.phoneNum = p.phoneNum;
          temp.type = p.type;
          temp.uid = p.uid;
          geoResultList.add(temp);
        }

        if (poi != null && poi.location != null) {
          MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(new LatLng(
              poi.location.latitude, poi.location.longitude));
          mBaiduMap.animateMapStatus(u2);
        }

        if (adapter != null) {
          adapter.setData(geoResultList);
        }
      }

      return super.onPoiClick(index);
    }
  }

  /**
   * Handles city POI search results; only onGetPoiResult and the PoiDetailSearchResult variant
   * act.
   */
  class MyPoiListener implements OnGetPoiSearchResultListener {
    @Override public void onGetPoiResult(PoiResult result) {
      // The suggestions are hidden first and shown again only if rows arrive.
      suessContainer_fl.setVisibility(View.INVISIBLE);
      //获取POI检索结果
      if (result == null
          || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
        ToastUtils.showShort("未查询相关内容，请换个地址试试");
        return;
      }
      if (result.getAllPoi() == null || result.getAllPoi().size() <= 0) {
        return;
      }

      // Fresh lists are built for each result, so suggest always matches the rows just given to
      // mapadapter.
      suggest = new ArrayList<SuggestADBean>();
      suggestStrList = new ArrayList<String>();
      for (PoiInfo poiInfo : result.getAllPoi()) {
        SuggestADBean temp = new SuggestADBean();
        temp.setKey(poiInfo.address);
        temp.setCity(poiInfo.city);
        temp.setName(poiInfo.name);
        temp.setAddress(poiInfo.address);
        temp.setHasCaterDetails(poiInfo.hasCaterDetails);
        temp.setLocation(poiInfo.location);
        temp.setPano(poiInfo.isPano);
        suggest.add(temp);
        suggestStrList.add(poiInfo.name);
      }

      if (suggest == null || suggest.size() <= 0) {
        return;
      }

      final SuggestADBean currBean = suggest.get(0);
      LatLng currentLng = currBean.getLocation();

      if (mapadapter != null) {
        suessContainer_fl.setVisibility(View.VISIBLE);
        // The adapter receives the raw POI list together with the current text of the search box.
        mapadapter.setData(result.getAllPoi(), keyWorldsView.getText().toString());
      }
    }

    @Override public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    /**
     * Only a missing detail result is reported; a found result is not used.
     */
    @Override public void onGetPoiDetailResult(PoiDetailSearchResult poiInfo) {
      //获取Place详情页检索结果
      if (poiInfo == null
          || poiInfo.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
        Toast.makeText(getApplicationContext(), "未查询到结果1"
            , Toast.LENGTH_SHORT).show();
        return;
      }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

}
