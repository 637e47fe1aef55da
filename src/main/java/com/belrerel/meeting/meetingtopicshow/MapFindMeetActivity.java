/*
 * Shows meetings as markers on a Baidu map, with a right-hand drawer of filter choices and a strip
 * of active-filter tags. createView builds the drawer list, puts the launch type and saved city
 * into the request map, and sends the first presenter request. Every success callback ends in
 * loadmore, which grows meetList, updates the count banner and refresh button, and draws markers.
 * Tapping a marker redraws all markers with that one highlighted and fills the detail card. The
 * request map, pageNum and filgratWay are shared between calls: the refresh button repeats
 * whichever query filgratWay names, with the next page number.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SectionAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.NewMapListBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.GotoSetUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图找会前端页面
 *
 */

public class MapFindMeetActivity extends BaseActivity<MapFindMeetPresenter> implements MapFindMeetContract.GetMeetListtView {
    /**
     * The views from here through tvApply belong to the detail card that setMarkerLayout fills for
     * the tapped marker. ll_meeting is the card container; setMarkerLayout makes it visible, and
     * clicking it opens that meeting's details.
     */
    @BindView(R.id.tv_tit)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView pic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tag)
    TextView tvtag;
    @BindView(R.id.tv_tag_ver)
    ImageView tvtagver;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.ll_meeting_choose)
    LinearLayout ll_meeting;
    /**
     * Count banner. loadmore writes the result summary here and hides it again 6000 ms later.
     */
    @BindView(R.id.tv_total)
    TextView total;
    /**
     * Address of the tapped meeting, shortened by setMarkerLayout to end at the first 区 or 县.
     */
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Tag strip that renders the labels in show. It holds four or five of the hots labels when
     * collapsed and all of them when ivexpand expands it.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * initMap inserts the MapView it builds at child index 0 of this container.
     */
    @BindView(R.id.fl)
    FrameLayout bd_mapView_container;
    @BindView(R.id.dl_meeting)
    DrawerLayout drawerLayout;
    /**
     * Drawer grid, three columns, that lists the entries of list through sectionAdapter.
     */
    @BindView(R.id.dl_recycleView)
    RecyclerView dlRecycleview;
    SectionAdapter sectionAdapter;
    /**
     * Built in initMap rather than bound from the layout, and set to null in onDestroy, so the
     * lifecycle forwards check it for null first.
     */
    MapView mMapView;
    @BindView(R.id.flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_shadow)
    LinearLayout llshadow;
    /**
     * Load-more button. It is disabled while a request is pending or when every result is loaded.
     * It is enabled when more pages remain or a request fails, so the user can retry.
     */
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_expand)
    ImageView ivexpand;
    TagAdapter<String> tagAdapter;
    private int isShowOverlay = 1;
    /**
     * Lets only the first location fix run the one-time setup in MyLocationListenner.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap;
    private LatLng pt;
    private TextView textView;
    /**
     * Last saved location, read from SPUtils under "location". The back-to-my-location button uses
     * it, and filgrateMeetAndRefresh uses its city when no city was chosen.
     */
    CM_LocationBean cm_locationBean;
    public String cityName;
    public String addressResult;

    // UI相关
    private Button addOverlayBtn;
    private Button locCurplaceBtn;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private BitmapDescriptor mCurrentMarker = null;
    /**
     * Search keyword returned by MeetSearchActivity. The refresh button sends it again as "name"
     * while in search mode.
     */
    String name;
    public MyLocationListenner locListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private LocationClient mLocClient;

    /**
     * latitude and longitude come from the intent extras in showContacts and are overwritten by
     * each location fix. myLatitude and myLongitude are set only from fixes.
     */
    private double latitude;
    private double longitude;
    private double myLatitude;
    private double myLongitude;
    private BitmapDescriptor meetingBD;
    private NewMapListBean resultListIndexBean;
    private List<PoiInfo> searchInfo;
    private int mapHeight;
    private int mapWidth;
    private GeoCoder geoCoder;
    City city;
    String type;
    /**
     * Picks the query the refresh button repeats: 1 is the default list for the launch type, 2 the
     * drawer filter, 3 keyword search and 4 followed meetings. The recommended-list fallback in
     * getMeetListSuccess and loadmore also applies only when it is 1.
     */
    int filgratWay;
    boolean hasAddress = true;
    /**
     * False when the intent carried no coordinates; in that case the first location fix starts a
     * reverse geocode.
     */
    boolean newHasAddress = true;
    private boolean isResetdata = false;
    private List<PoiInfo> geoResultList = new ArrayList<>();
    private List<LatLng> latLngList = new ArrayList<>();
    List<OverlayOptions> options = new ArrayList<>();
    /**
     * Every meeting loaded for the current query, across pages. Map bounds and the redraw after a
     * marker tap both read from this list. It is cleared when a drawer filter or search starts.
     */
    List<MeetingShow> meetList = new ArrayList<>();
    List<MeetFiltrate> list = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Checked drawer labels gathered by bt_confirm, read by filgrateMeetAndRefresh by position.
     */
    List<String> hot = new ArrayList<>();
    int position = -1;
    int lastPosition = -1;
    private int pageSize = 10;
    /**
     * Page number sent as currentPage. It starts at 1 and is incremented in loadmore after each
     * non-empty page, so the next refresh asks for the following page.
     */
    private int pageNum = 1;
    /**
     * Request parameters passed to every presenter call. Callers add keys to it and reuse it; only
     * filgrateMeetAndRefresh and onActivityResult clear it.
     */
    Map<String, Object> map = new HashMap<>();
    boolean isFilgrate = false;
    boolean isSearch = false;
    /**
     * Meeting of the last tapped marker. The detail card shows it, and the card click opens it.
     */
    MeetingShow meetingShow = null;
    /**
     * Labels of the active filters, one per section in drawer order. show holds the part of it
     * currently rendered in the tag strip.
     */
    List<String> hots = new ArrayList<>();
    /**
     * Set when a recommended list arrives for a non-推荐 type. loadmore then removes duplicates,
     * caps the list at ten and clears this flag.
     */
    boolean isFromGood = false;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        // The guide overlay llshadow appears only on the first visit: the stored flag defaults to
        // true and is written false straight away.
        if (SPUtils.getBoolean(ISFIRINTOMAP, true)) {
            llshadow.setVisibility(View.VISIBLE);
            SPUtils.saveBoolean(ISFIRINTOMAP, false);
        } else {
            llshadow.setVisibility(View.GONE);
        }
        // Drawer entries: a header built with (true, title, section number), followed by that
        // section's options with the same number. The first option of each section is checked and
        // marked first, which is the state bt_clear restores. Sections come in the order industry
        // 0, type 1, status 5, sort 2, fee 3, time 4. bt_confirm collects checked labels in this
        // order, and filgrateMeetAndRefresh reads them as indexes 0 to 5.
        MeetFiltrate m1 = new MeetFiltrate<String>(true, "会议行业", 0);
        list.add(m1);
        MeetFiltrate m2 = new MeetFiltrate<String>(new String("不限"), 0);
        m2.setCheck(true);
        m2.setFirst(true);
        list.add(m2);
        MeetFiltrate m3 = new MeetFiltrate<String>(new String("IT互联网"), 0);
        list.add(m3);
        MeetFiltrate m4 = new MeetFiltrate<String>(new String("科技"), 0);
        list.add(m4);
        MeetFiltrate m5 = new MeetFiltrate<String>(new String("设计"), 0);
        list.add(m5);
        MeetFiltrate m6 = new MeetFiltrate<String>(new String("工业 "), 0);
        list.add(m6);
        MeetFiltrate m7 = new MeetFiltrate<String>(new String("能源+新能源 "), 0);
        list.add(m7);
        MeetFiltrate m8 = new MeetFiltrate<String>(new String("农业"), 0);
        list.add(m8);
        MeetFiltrate m9 = new MeetFiltrate<String>(new String("地产"), 0);
        list.add(m9);
        MeetFiltrate m10 = new MeetFiltrate<String>(new String("创业"), 0);
        list.add(m10);
        MeetFiltrate m11 = new MeetFiltrate<String>(new String("金融"), 0);
        list.add(m11);
        MeetFiltrate m12 = new MeetFiltrate<String>(new String("服务业"), 0);
        list.add(m12);
        MeetFiltrate m13 = new MeetFiltrate<String>(new String("健康+医疗"), 0);
        list.add(m13);
        MeetFiltrate m14 = new MeetFiltrate<String>(new String("教育"), 0);
        list.add(m14);
        MeetFiltrate m15 = new MeetFiltrate<String>(new String("营销"), 0);
        list.add(m15);
        MeetFiltrate m16 = new MeetFiltrate<String>(new String("文娱"), 0);
        list.add(m16);
        MeetFiltrate m17 = new MeetFiltrate<String>(new String("游戏"), 0);
        list.add(m17);
        MeetFiltrate m18 = new MeetFiltrate<String>(new String("其他"), 0);
        list.add(m18);
        MeetFiltrate m19 = new MeetFiltrate<String>(true, "会议类型", 1);
        list.add(m19);
        MeetFiltrate m20 = new MeetFiltrate<String>(new String("不限"), 1);
        m20.setCheck(true);
        m20.setFirst(true);
        list.add(m20);
        MeetFiltrate m21 = new MeetFiltrate<String>(new String("行业大会"), 1);
        list.add(m21);
        MeetFiltrate m22 = new MeetFiltrate<String>(new String("会展"), 1);
        list.add(m22);
        MeetFiltrate m23 = new MeetFiltrate<String>(new String("培训讲座"), 1);
        list.add(m23);
        MeetFiltrate m24 = new MeetFiltrate<String>(new String("政府会议"), 1);
        list.add(m24);
        MeetFiltrate m25 = new MeetFiltrate<String>(new String("招商推介"), 1);
        list.add(m25);
        MeetFiltrate m26 = new MeetFiltrate<String>(new String("商务会议"), 1);
        list.add(m26);
        MeetFiltrate m27 = new MeetFiltrate<String>(new String("交流研讨"), 1);
        list.add(m27);
        MeetFiltrate m28 = new MeetFiltrate<String>(new String("发布会"), 1);
        list.add(m28);
        MeetFiltrate m29 = new MeetFiltrate<String>(new String("课程"), 1);
        list.add(m29);
        MeetFiltrate m30 = new MeetFiltrate<String>(new String("颁奖答谢"), 1);
        list.add(m30);
        MeetFiltrate m31 = new MeetFiltrate<String>(new String("晚会年会"), 1);
        list.add(m31);

        MeetFiltrate m32 = new MeetFiltrate<String>(true, "会议状态", 5);
        list.add(m32);
        MeetFiltrate m33 = new MeetFiltrate<String>(new String("不限"), 5);
        m33.setCheck(true);
        m33.setFirst(true);
        list.add(m33);
        MeetFiltrate m34 = new MeetFiltrate<String>(new String("进行中"), 5);
        list.add(m34);
        MeetFiltrate m35 = new MeetFiltrate<String>(new String("未开始"), 5);
        list.add(m35);
        MeetFiltrate m36 = new MeetFiltrate<String>(new String("已结束"), 5);
        list.add(m36);


        MeetFiltrate m37 = new MeetFiltrate<String>(true, "排序", 2);
        list.add(m37);
        MeetFiltrate m38 = new MeetFiltrate<String>(new String("综合排序"), 2);
        m38.setCheck(true);
        m38.setFirst(true);
        list.add(m38);
        MeetFiltrate m39 = new MeetFiltrate<String>(new String("最新发布"), 2);
        list.add(m39);
        MeetFiltrate m40 = new MeetFiltrate<String>(new String("热门点击"), 2);
        list.add(m40);
        MeetFiltrate m41 = new MeetFiltrate<String>(new String("最多参与"), 2);
        list.add(m41);
        MeetFiltrate m42 = new MeetFiltrate<String>(new String("离我最近"), 2);
        list.add(m42);

        MeetFiltrate m43 = new MeetFiltrate<String>(true, "费用", 3);
        list.add(m43);
        MeetFiltrate m44 = new MeetFiltrate<String>(new String("不限"), 3);
        m44.setCheck(true);
        m44.setFirst(true);
        list.add(m44);
        MeetFiltrate m45 = new MeetFiltrate<String>(new String("免费"), 3);
        list.add(m45);
        MeetFiltrate m46 = new MeetFiltrate<String>(new String("收费"), 3);
        list.add(m46);

        MeetFiltrate m47 = new MeetFiltrate<String>(true, "时段", 4);
        list.add(m47);
        MeetFiltrate m48 = new MeetFiltrate<String>(new String("不限"), 4);
        m48.setCheck(true);
        m48.setFirst(true);
        list.add(m48);
        MeetFiltrate m49 = new MeetFiltrate<String>(new String("今天"), 4);
        list.add(m49);
        MeetFiltrate m50 = new MeetFiltrate<String>(new String("明天"), 4);
        list.add(m50);
        MeetFiltrate m51 = new MeetFiltrate<String>(new String("周末"), 4);
        list.add(m51);
        MeetFiltrate m52 = new MeetFiltrate<String>(new String("近一周"), 4);
        list.add(m52);
        MeetFiltrate m53 = new MeetFiltrate<String>(new String("近一月"), 4);
        list.add(m53);
        // Launch type. It is 关注 for followed meetings, 推荐 for recommended ones, or otherwise an
        // industry name.
        type = getIntent().getStringExtra("type");
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // 全国 means the whole country, so no city key is sent. Any other saved city name is sent as
        // city.
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        }
        if ("关注".equals(type)) {
            filgratWay = 4;
        } else {
            filgratWay = 1;
        }
        // Adapter over show. Changes to show take effect only after
        // tagAdapter.notifyDataChanged().
        tagAdapter = new TagAdapter<String>(show) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MapFindMeetActivity.this)
                        .inflate(R.layout.fil_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        if (!"关注".equals(type) && !"推荐".equals(type)) {
            // The drawer list is scanned only for indexes 0–17, which holds the industry header
            // and its seventeen options, so an incoming type can preselect only an industry entry.
            // When an entry matches, unchecking index 1 clears the default "不限" industry so that
            // the matched entry is the only one checked in that section.
            for (int i = 0; i < 18; i++) {
                if (type.equals(list.get(i).getT())) {
                    list.get(1).setCheck(false);
                    list.get(i).setCheck(true);
                }
            }
        }
        // 关注 asks for followed meetings with the user id and flag 1. 推荐 asks for the recommended
        // list and puts 推荐 and 行业不限 first in hots. Any other type is sent as industry and shown as
        // the first tag. For 关注 no first label is added, so hots starts at 类型不限.
        switch (type) {
            case "关注":
                map.put("userId", UserInfoManager.getInstance().getUserId());
                map.put("flag", 1);
                mPresenter.getAttentionMeetList(map);
                break;
            case "推荐":
                hots.add("推荐");
                hots.add("行业不限");
                mPresenter.getGoodMeetList(map);
                break;
            default:
                hots.add(type);
                map.put("industry", type);
                mPresenter.getMeetList(map);
                break;
        }
        hots.add("类型不限");
        hots.add("状态不限");
        hots.add("排序不限");
        hots.add("费用不限");
        hots.add("时段不限");
        // A long first label leaves room for fewer tags. For example, 推荐 has 2 characters, so five
        // tags show. IT互联网 has 5 characters, so four show. For 关注, hots[0] is 类型不限, which has 4
        // characters, so four show.
        if (hots.get(0).length() > 3) {
            for (int i = 0; i < 4; i++) {
                show.add(hots.get(i));
            }
        } else {
            for (int i = 0; i < 5; i++) {
                show.add(hots.get(i));
            }
        }
        tagAdapter.notifyDataChanged();
        // Disabled until the first response arrives. loadmore or a failure callback enables it
        // again.
        ivRefresh.setEnabled(false);
        // Toggles the tag strip. When it is expanded, the click collapses it to the same
        // four-or-five rule as above. When it is collapsed, the click shows every hots label.
        // isExpand flips only after show is rebuilt.
        ivexpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.clear();
                if (isExpand) {
                    ivexpand.setBackgroundResource(R.drawable.icon_expand);
                    if (hots.get(0).length() > 3) {
                        for (int i = 0; i < 4 && i < hots.size(); i++) {
                            show.add(hots.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5 && i < hots.size(); i++) {
                            show.add(hots.get(i));
                        }
                    }
                } else {
                    ivexpand.setBackgroundResource(R.drawable.icon_unexpand);
                    for (int i = 0; i < hots.size(); i++) {
                        show.add(hots.get(i));
                    }
                }
                tagAdapter.notifyDataChanged();
                isExpand = !isExpand;
            }
        });
        sectionAdapter = new SectionAdapter(R.layout.item_draw_content, R.layout.item_draw, list);
        // Makes each section single-choice. Clicks on headers are ignored. Every entry sharing the
        // clicked entry's section number is unchecked except the clicked one.
        sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                MeetFiltrate meet = list.get(position);
                if (!meet.isHeader) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).num == meet.num) {
                            if (i == position) {
                                list.get(i).setCheck(true);
                                // Remembers the chosen industry entry's list index. The back
                                // buttons return it as filPos.
                                if (meet.num == 0) {

                                    filPosition = position;
                                }
                            } else {
                                list.get(i).setCheck(false);
                            }
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        });
        dlRecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        dlRecycleview.setAdapter(sectionAdapter);

        // Builds the map and centres on the coordinates passed in, if any. This runs after the
        // request above has been sent, so mBaiduMap exists before any response can add markers.
        showContacts();
    }

    @Override
    public MapFindMeetPresenter loadPresenter() {
        return new MapFindMeetPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the activity's lifecycle forwarded to it.
        if (mMapView != null) mMapView.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter drawer first and consumes the key; otherwise it goes to the
        // normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the map, then reverse-geocodes the position_key_lat and position_key_lng extras when
     * both are present. The two address flags record whether such a position was given.
     */
    public void showContacts() {
        initMap();
        String lat = getIntent().getStringExtra("position_key_lat");
        String lng = getIntent().getStringExtra("position_key_lng");
        getIntent().getStringExtra("position_positiondesc");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {

            // Double.parseDouble throws NumberFormatException on a non-numeric extra. The reverse
            // geocode uses these coordinates.
            latitude = Double.parseDouble(lat);
            longitude = Double.parseDouble(lng);
            hasAddress = true;
            newHasAddress = true;
            LatLng center = new LatLng(latitude, longitude);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
        } else {
            // With no incoming position, newHasAddress false makes the first location fix start
            // the reverse geocode.
            hasAddress = false;
            newHasAddress = false;
        }
    }

    /**
     * 手机权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // grantResults may be empty if the request is cancelled, which counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted: the map and location client are built again through
                    // initMap.
                    initMap();
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    /**
     * Common handler for every list result. A non-empty page is appended to meetList. The count
     * banner and refresh button are set from the total, markers are added and pageNum advances. An
     * empty or missing page ends loading, shows a toast only if nothing was ever loaded, and on
     * the first page moves the map to the city centre.
     */
    public void loadmore(BaseBean<MeetingShowConditions> baseBean) {

        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getMeetingShowList() != null && baseBean.getData().getMeetingShowList().size() > 0) {
            meetList.addAll(baseBean.getData().getMeetingShowList());
            // Recommended results that replace a short default list: duplicates by
            // MeetingShow.equals are dropped, at most the first ten are kept, loading is marked
            // finished, and markers are drawn for the whole trimmed list.
            if (isFromGood && !"1".equals(type) && filgratWay == 1) {
                isFromGood = false;
                List<MeetingShow> list = new ArrayList<>();
                for (MeetingShow meetingShow : meetList) {
                    if (!list.contains(meetingShow)) {
                        list.add(meetingShow);
                    }
                }
                meetList.clear();
                meetList.addAll(list);
                // For example, 14 distinct meetings are cut to the first 10, and the banner reads
                // 10场会议，加载完毕.
                if (list.size() > 10) {
                    List<MeetingShow> color = new ArrayList<>();
                    color.addAll(list);
                    meetList.clear();
                    for (int i = 0; i < 10; i++) {
                        meetList.add(color.get(i));
                    }
                }
                if (meetList.size() == 0) {
                    total.setVisibility(View.GONE);
                    ToastUtils.showToast(this, "暂无筛选结果");
                } else {
                    total.setVisibility(View.VISIBLE);
                    total.setText(meetList.size() + "场会议，加载完毕");
                }
                ivRefresh.setBackgroundResource(R.drawable.icon_loadmore_white);
                ivRefresh.setEnabled(false);
                addMarkerToMap(meetList);
            } else {
                // When the server total equals what is held, everything is loaded and refresh is
                // disabled. Otherwise the banner shows the total and the loaded count, and refresh
                // is enabled for the next page. For a total of 25 with pages of 10: 25 versus 10,
                // then 25 versus 20, and finally 25 equals 25.
                if (baseBean.getData().getTotalCount() == meetList.size()) {
                    if (meetList.size() == 0) {
                        total.setVisibility(View.GONE);
                        if (type.equals("关注")) {
                            ToastUtils.showToast(this, "暂未关注任何内容");
                        } else {
                            ToastUtils.showToast(this, "暂无筛选结果");
                        }
                    } else {
                        total.setVisibility(View.VISIBLE);
                        total.setText(meetList.size() + "场会议，加载完毕");
                    }
                    ivRefresh.setBackgroundResource(R.drawable.icon_loadmore_white);
                    ivRefresh.setEnabled(false);
                } else {
                    total.setVisibility(View.VISIBLE);
                    total.setText(baseBean.getData().getTotalCount() + "场会议，优先展示前" + meetList.size() + "场会议");
                    ivRefresh.setBackgroundResource(R.drawable.icon_load_more);
                    ivRefresh.setEnabled(true);
                }
                // Only the new page's markers are added. Earlier pages' markers stay on the map.
                addMarkerToMap(baseBean.getData().getMeetingShowList());
            }
            pageNum++;
            // The banner hides itself 6000 ms after each result.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    total.setVisibility(View.GONE);
                }
            }, 6000);
        } else {
            if (meetList.size() == 0) {
                total.setVisibility(View.GONE);
                if (type.equals("关注")) {
                    ToastUtils.showToast(this, "暂未关注任何内容");
                } else {
                    ToastUtils.showToast(this, "暂无筛选结果");
                }
            } else {
                total.setVisibility(View.VISIBLE);
                total.setText(meetList.size() + "场会议，加载完毕");
            }
            ivRefresh.setBackgroundResource(R.drawable.icon_loadmore_white);
            ivRefresh.setEnabled(false);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    total.setVisibility(View.GONE);
                    hots.size();
                }
            }, 6000);
            // Only an empty first page moves the camera, to the saved city's centre at zoom 18. An
            // empty later page keeps the current view.
            if (pageNum == 1) {
                if (city != null && city.getCenterLatitude() != null) {
                    LatLng point = new LatLng(city.getCenterLatitude(), city.getCenterLongitude());
                    MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(19f).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 18f);
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);
                }
            }
        }
    }

    @Override
    public void getMeetListSuccess(BaseBean<MeetingShowConditions> baseBean) {
        // In default mode on the first page, a page with ten or more meetings is shown as is. A
        // shorter page is not passed to loadmore: the recommended list is requested instead, and
        // getGoodMeetListSuccess shows it with isFromGood set. Drawer filters (filgratWay 2) and
        // search never take this path.
        if (filgratWay == 1 && pageNum == 1 && !"1".equals(type)) {
            if (baseBean.getData() != null && baseBean.getData().getMeetingShowList() != null && baseBean.getData().getMeetingShowList().size() >= 10) {
                loadmore(baseBean);
            } else {
                mPresenter.getGoodMeetList(map);

            }
        } else {
            loadmore(baseBean);
        }
    }

    @Override
    public void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> baseBean) {
        // For the 推荐 type this list is the main list, so it takes loadmore's normal paging path
        // instead of the de-duplicate-and-cap path.
        if (!"推荐".equals(type)) {
            isFromGood = true;

        }
        loadmore(baseBean);
    }

    @Override
    public void getAttentionMeetListSuccess(BaseBean<MeetingShowConditions> entities) {
        loadmore(entities);
    }


    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> baseBean) {

    }

    @Override
    public void getMeetListFailed(Object o) {
        // Re-enabled so the user can retry. The server's message is shown when the error object is
        // a BaseBean; otherwise a generic load-failure text is shown.
        ivRefresh.setEnabled(true);
        if (o instanceof BaseBean) {
            ToastUtils.showToast(this, ((BaseBean) o).getMsg());
        } else {
            ToastUtils.showToast(this, "加载失败");
        }
    }

    @Override
    public void getGoodMeetListFailed(Object o) {
        // Both failures share getMeetListFailed's retry-and-toast handling.
        getMeetListFailed(o);
    }

    @Override
    public void getAttentionMeetListFailed(Object o) {
        getMeetListFailed(o);
    }


    @Override
    public void getShowFailed(Object o) {

    }

    @Override
    public void searchMeetSuccess(BaseBean<MeetingShowConditions> baseBean) {
        // Search results use the same paging and marker path as the other lists.
        loadmore(baseBean);
    }

    @Override
    public void searchMeetFailed(Object o) {
        // Re-enables refresh so the search page can be requested again.
        ivRefresh.setEnabled(true);
        ToastUtils.showToast(this, ((BaseBean) o).getMsg());
    }

    public void fullTenSize() {
    }

    /**
     * Returns the view's drawing cache. The bitmap belongs to the view's cache rather than being a
     * separate copy.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void initMap() {
        // Builds the MapView in code with zoom and scale controls off, fixes the zoom at 18 and
        // the normal map type, and creates the location client and the GeoCoder. It sets up a 5000
        // ms location scan with addresses in bd09ll coordinates and routes marker taps to
        // setMarker.
        BaiduMapOptions options = new BaiduMapOptions();
        // 隐藏缩放控件
        options.zoomControlsEnabled(false);
        // 隐藏比例尺控件
        options.scaleControlEnabled(false);
        mMapView = new MapView(this, options);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the map under the container's other children, so the buttons and card laid
        // over it stay on top.
        bd_mapView_container.addView(mMapView, 0, params);
        mBaiduMap = mMapView.getMap();
        mLocClient = new LocationClient(this);
        geoCoder = GeoCoder.newInstance();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Records the map size once: the listener removes itself on the first layout pass, so
        // later layouts do not overwrite mapHeight and mapWidth.
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取宽高
                mapHeight = mMapView.getHeight();
                mapWidth = mMapView.getWidth();

            }
        });
        mLocClient.registerLocationListener(locListener);
        LocationClientOption option = new LocationClientOption();
        //开起gps
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(5000);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people);
        // Returning true consumes the tap, so the SDK does no default handling of its own.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                setMarker(marker);
                return true;
            }
        });
    }

    private void setMarker(Marker marker) {
        // Removes every overlay, reads the meeting stored on the tapped marker, redraws all of
        // meetList with that meeting highlighted, and fills the card. If the marker has no extra
        // info, the previous meetingShow is used.
        mBaiduMap.clear();
        marker.getPosition();
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            meetingShow = (MeetingShow) extraInfo.getSerializable("MARKER_SEARCH");
        }
        addClickMarkerToMap(meetList, meetingShow);
        setMarkerLayout(meetingShow);
    }

    public void addMarkerToMap(List<MeetingShow> nerby) {
        // Adds one view-based marker per meeting in nerby, each carrying its MeetingShow under
        // MARKER_SEARCH for setMarker. It then fits the camera to every meeting in meetList, not
        // just nerby. With nothing loaded, it moves to the city centre instead.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MeetingShow entity : nerby) {
            LatLng latLng = new LatLng(entity.getLatitude(), entity.getLongitude());
            View customView = View.inflate(this, R.layout.marker_view, null);
            AppCompatTextView tvName = (AppCompatTextView) customView.findViewById(R.id.price);
            AppCompatTextView tvTime = (AppCompatTextView) customView.findViewById(R.id.time);
            // The begin time is parsed as yyyy-MM-dd HH:mm and re-formatted as M/d/yyyy, so month
            // and day lose leading zeros. The first two parts are then joined with a dot: month 03
            // and day 08 become 3.8.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat format2 = new SimpleDateFormat("M/d/yyyy");
            try {
                String format = format2.format(format1.parse(entity.getBeginTime()));
                tvTime.setText(format.split("/")[0] + "." + format.split("/")[1]);
            } catch (Exception e) {
            }

            tvName.setText(entity.getTheme());

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(customView);
            /*
             * 在地图上添加Marker，并显示
             */
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            final Overlay overlay = mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MARKER_SEARCH", entity);
            overlay.setExtraInfo(bundle);
        }
//        把标签范围内的点都显示加入range里面
        if (meetList.size() != 0) {
            for (MeetingShow dataBean : meetList) {
                LatLng currentPosition = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());
                builder.include(currentPosition);
            }
//            显示全图
            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(msUpdate);
            MapStatusUpdate ms = MapStatusUpdateFactory.zoomOut();
            mBaiduMap.setMapStatus(ms);
        } else {
            if (city != null && city.getCenterLatitude() != null) {
                LatLng point = new LatLng(city.getCenterLatitude(), city.getCenterLongitude());
                MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(19f).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 18f);
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }
        }

    }

    /**
     * Redraws every meeting in nerby with a month-day label. The entry whose id equals meet's id
     * gets the checked background, white text and the red pin. Each marker gets the same
     * MARKER_SEARCH extra as in addMarkerToMap, so later taps still work.
     */
    public void addClickMarkerToMap(List<MeetingShow> nerby, MeetingShow meet) {
        for (MeetingShow entity : nerby) {
            LatLng latLng = new LatLng(entity.getLatitude(), entity.getLongitude());
            View customView = View.inflate(this, R.layout.marker_view, null);
            AppCompatTextView tvName = (AppCompatTextView) customView.findViewById(R.id.price);
            AppCompatTextView tvTime = (AppCompatTextView) customView.findViewById(R.id.time);
            ImageView ivDao = (ImageView) customView.findViewById(R.id.iv_meet);
            LinearLayout ivmlayout = (LinearLayout) customView.findViewById(R.id.ll);

            // Splits the begin time on dashes and the space and keeps leading zeros. Month 03 and
            // day 08 give 03月08日.
            tvTime.setText(entity.getBeginTime().split("-")[1] + "月" + entity.getBeginTime().split("-")[2].split(" ")[0] + "日");
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_individer), null);
            tvName.setText(entity.getTheme());
            if (entity.getId().equals(meet.getId())) {
                ivmlayout.setBackgroundResource(R.drawable.bg_map_checked);
                tvName.setTextColor(Color.WHITE);
                tvTime.setTextColor(Color.WHITE);
                tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_divider_white), null);
                ivDao.setBackgroundResource(R.drawable.icon_dao_red);
            }

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(customView);
            /*
             * 在地图上添加Marker，并显示
             */
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            final Overlay overlay = mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MARKER_SEARCH", entity);
            overlay.setExtraInfo(bundle);
        }
    }

    /**
     * Fills the detail card. The verified icon and the relation tag (1 for signed up, 2 for
     * published) are set, along with the cover image, title, up to three tags and the status icon
     * and colours. The time and apply texts are then replaced by the bean's own status and right
     * tags.
     */
    public void setMarkerLayout(MeetingShow meetingBean) {
        ll_meeting.setVisibility(View.VISIBLE);
        // Only "0" and "1" change the verified icon; any other value leaves it as it was.
        if (meetingBean.getIsAuth() != null) {
            switch (meetingBean.getIsAuth()) {
                case "0":
                    tvtagver.setVisibility(View.GONE);
                    break;
                case "1":
                    tvtagver.setVisibility(View.VISIBLE);
                    break;
            }
        }
        switch (meetingBean.getRelatedMe()) {
            case 0:

                tvtag.setVisibility(View.GONE);
                break;
            case 1:
                tvtag.setBackgroundResource(R.drawable.bg_reco_green);
                tvtag.setText("我报名的");
                tvtag.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvtag.setBackgroundResource(R.drawable.bg_reco_pink);
                tvtag.setText("我发布的");
                tvtag.setVisibility(View.VISIBLE);
                break;
        }
        // Every file with belong 1 is loaded into the same ImageView, so with several such files
        // the last request decides the picture.
        if (meetingBean.getMeetingFileList() != null && meetingBean.getMeetingFileList().size() > 0) {
            for (int i = 0; i < meetingBean.getMeetingFileList().size(); i++) {
                if (meetingBean.getMeetingFileList().get(i).getBelong() == 1) {
                    Glide.with(this).load(meetingBean.getMeetingFileList().get(i).getFileUrl()).apply(new RequestOptions()
                            .transforms(new CenterCrop()
                                    , new RoundedCorners(6))
                    ).into(pic);
                }
            }
        }
        tvTitle.setText(meetingBean.getTheme());
        List<String> meetLabel = new ArrayList<>();
        if (meetingBean.getAllTags() != null && meetingBean.getAllTags().size() != 0) {
            // More than three tags are cut to the first three.
            if (meetingBean.getAllTags().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    meetLabel.add(meetingBean.getAllTags().get(i));
                }
            } else {
                meetLabel.addAll(meetingBean.getAllTags());
            }
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(meetLabel) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MapFindMeetActivity.this)
                        .inflate(R.layout.tag_tv, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
//        状态 0未开始1进行中2已结束
        switch (meetingBean.getStatus()) {
            case "0":
                Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                // For a meeting not yet started, the getDaySubb value picks the wording: 0 shows
                // minutes from getDaySubs, below 24 shows hours, and anything else shows days from
                // getDaySubbb.
                if (TimeCompareUtils.getDaySubb(meetingBean.getBeginTime()) < 24) {
                    if (TimeCompareUtils.getDaySubb(meetingBean.getBeginTime()) == 0) {
                        tvTime.setText("还剩" + TimeCompareUtils.getDaySubs(meetingBean.getBeginTime()) + "分钟开始");
                    } else {
                        tvTime.setText("还剩" + TimeCompareUtils.getDaySubb(meetingBean.getBeginTime()) + "小时开始");
                    }

                } else {
                    tvTime.setText("还剩" + TimeCompareUtils.getDaySubbb(meetingBean.getBeginTime()) + "天开始");
                }
                tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvTime.setTextColor(Color.parseColor("#FE7210"));
                tvApply.setTextColor(Color.parseColor("#FF8F93"));
                break;
            case "1":
                tvTime.setText("进行中");
                tvTime.setTextColor(Color.parseColor("#66C103"));
                drawable = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                tvApply.setTextColor(Color.parseColor("#FF8F93"));
                tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "2":
                drawable = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                tvTime.setText("已结束");
                tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvTime.setTextColor(Color.parseColor("#A0A0A0"));
                tvApply.setTextColor(Color.parseColor("#BCBCBC"));
                break;
        }
        // The address is cut after the first 区, or failing that the first 县. For example, "AB区CD"
        // shows as "AB区". An address with neither keeps the previous text.
        if (!TextUtils.isEmpty(meetingBean.getAddress())) {
            if (meetingBean.getAddress().contains("区")) {
                tv_add.setText((meetingBean.getAddress()).split("区")[0] + "区");
                if (!TextUtils.isEmpty(meetingBean.getBeginTime()) && !TextUtils.isEmpty(meetingBean.getEndTime())) {
                    meetingBean.getBeginTime().substring(5, 10).equals(meetingBean.getEndTime().substring(5, 10));
                }
            } else if (meetingBean.getAddress().contains("县")) {
                tv_add.setText((meetingBean.getAddress()).split("县")[0] + "县");
                if (!TextUtils.isEmpty(meetingBean.getBeginTime()) && !TextUtils.isEmpty(meetingBean.getEndTime())) {
                    meetingBean.getBeginTime().substring(5, 10).equals(meetingBean.getEndTime().substring(5, 10));
                }
            }
        }
        // These overwrite the status texts chosen above.
        tvApply.setText(meetingBean.getRightTag());
        tvTime.setText(meetingBean.getStatusTag());
    }

    /**
     * Starts a fresh drawer query from six labels read by position: industry, type, status, sort,
     * fee, time. It resets the page, request map, meetList and overlays, maps each label that is
     * not the default to a request key, and appends the label or a 不限 placeholder to hots. It then
     * rebuilds the collapsed tag strip and requests page 1. hots must already be emptied, as
     * bt_confirm does.
     */
    public void filgrateMeetAndRefresh(List<String> hot) {
        isExpand = false;
        show.clear();
        isFilgrate = true;
        pageNum = 1;
        map.clear();
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        } else if (cm_locationBean != null) {
            map.put("city", cm_locationBean.getCity());
        }
        meetList.clear();
        mBaiduMap.clear();
        // Each section adds either its chosen label or a placeholder, so hots gains exactly six
        // entries here. That keeps the four-or-five loop below in range.
        if (!hot.get(0).equals("不限")) {
            map.put("industry", hot.get(0));
            hots.add(hot.get(0));
        } else {
            hots.add("行业不限");
        }
        if (!hot.get(1).equals("不限")) {
            map.put("meetingType", hot.get(1));
            hots.add(hot.get(1));
        } else {
            hots.add("类型不限");
        }
        if (!hot.get(2).equals("不限")) {
            // Status labels map to the numeric codes also used by setMarkerLayout: 1 is in
            // progress, 0 not started, 2 ended.
            switch (hot.get(2)) {
                case "进行中":
                    map.put("status", 1);
                    break;
                case "未开始":
                    map.put("status", 0);
                    break;
                case "已结束":
                    map.put("status", 2);
                    break;
            }
            hots.add(hot.get(2));
        } else {
            hots.add("状态不限");
        }
        // The sort section's default is 综合排序 rather than 不限, so it needs its own comparison.
        if (!hot.get(3).equals("综合排序")) {
            switch (hot.get(3)) {
                case "最新发布":
                    map.put("sort", "createTime");
                    break;
                case "热门点击":
                    map.put("sort", "click");
                    break;
                case "最多参与":
                    map.put("sort", "partake");
                    break;
                case "离我最近":
                    map.put("sort", "createTime");
                    break;
            }
            hots.add(hot.get(3));
        } else {
            hots.add("排序不限");
        }
        if (!hot.get(4).equals("不限")) {
            switch (hot.get(4)) {
                case "免费":
                    map.put("money", "0");
                    break;
                case "收费":
                    map.put("money", "1");
                    break;
            }
            hots.add(hot.get(4));
        } else {
            hots.add("费用不限");
        }
        if (!hot.get(5).equals("不限")) {
            switch (hot.get(5)) {
                case "今天":
                    map.put("time", "today");
                    break;
                case "明天":
                    map.put("time", "tomorrow");
                    break;
                case "周末":
                    map.put("time", "sunday");
                    break;
                case "近一周":
                    map.put("time", "week");
                    break;
                case "近一月":
                    map.put("time", "month");
                    break;
            }
            hots.add(hot.get(5));
        } else {
            hots.add("时段不限");
        }
        // Same collapse rule as createView: four tags when the first label is longer than three
        // characters, five otherwise.
        if(hots.get(0).length()>3) {
            for (int i = 0; i < 4; i++) {
                show.add(hots.get(i));
            }
        }else {
            for (int i = 0; i < 5; i++) {
                show.add(hots.get(i));
            }
        }
        ivexpand.setBackgroundResource(R.drawable.icon_expand);
        tagAdapter.notifyDataChanged();
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getMeetList(map);
        ivRefresh.setEnabled(false);

    }

    @Override
    public void onDestroy() {
        // Location updates stop and the map view is destroyed before the activity itself.
        if (mLocClient != null) mLocClient.stop();
        if (mBaiduMap != null) mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    boolean isExpand = false;
    List<String> show = new ArrayList<>();

    @OnClick({R.id.iv_back_list, R.id.iv_fil, R.id.iv_draw_close, R.id.iv_refresh, R.id.bt_clear, R.id.bt_confirm, R.id.iv_search, R.id.map_back, R.id.iv_back_location, R.id.ll_meeting_choose, R.id.ll_shadow})
    void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_shadow:
                llshadow.setVisibility(View.GONE);
                break;
            case R.id.ll_meeting_choose:
                Bundle bundle = new Bundle();
                // Opens the meeting last chosen on the map, with type 2.
                bundle.putString("id", meetingShow.getId());
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
                break;
            case R.id.map_back:
            case R.id.iv_back_list:
                // Both back buttons return the last chosen industry index to the caller before
                // finishing.
                intent = new Intent();
                intent.putExtra("filPos", filPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_back_location:
                // Centres on the saved location at zoom 18. Without one, a dialog offers to open
                // the system settings.
                if (cm_locationBean != null) {
                    LatLng point = new LatLng(cm_locationBean.getLatitude(), cm_locationBean.getLongitude());
                    MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(19f).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 18f);
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);
                } else {
                    MulDialog dialog = new DialogDefBuilder().with(this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.place_location_dialog)
                            .setCenterMargin(53, 53).create();

                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView confirm = view.findViewById(R.id.confirm);
                            AppCompatTextView cancel = view.findViewById(R.id.cancel);
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    GotoSetUtil.goToSet(MapFindMeetActivity.this);
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                }

                break;
            case R.id.iv_fil:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_draw_close:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_refresh:
                // Asks for the next page of the current query, using the map's other keys
                // unchanged. pageNum was already advanced by loadmore, so a failed request asks
                // for the same page again.
                map.put("currentPage", pageNum);
                switch (filgratWay) {
                    case 1:
                        switch (type) {
                            case "推荐":
                                mPresenter.getGoodMeetList(map);
                                break;
                            default:
                                mPresenter.getMeetList(map);
                                break;
                        }
                        ivRefresh.setEnabled(false);
                        break;
                    case 2:
                        mPresenter.getMeetList(map);
                        ivRefresh.setEnabled(false);
                        break;
                    case 3:
                        map.put("name", name);
                        mPresenter.searchMeet(map);
                        ivRefresh.setEnabled(false);
                        break;
                    case 4:
                        map.put("userId", UserInfoManager.getInstance().getUserId());
                        map.put("flag", 1);
                        mPresenter.getAttentionMeetList(map);
                        ivRefresh.setEnabled(false);
                        break;
                }
                break;
            case R.id.iv_search:
                // The search screen's result comes back in onActivityResult with request code 1.
                intent = new Intent(this, MeetSearchActivity.class);
                intent.putExtra("type", 1);

                startActivityForResult(intent, 1);
                break;
            case R.id.bt_clear:
                // Resets each section to its first option without running a query; the next
                // confirm applies it.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (!list.get(i).isHeader) {
                        if (list.get(i).isFirst()) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }

                    }
                }
                sectionAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_confirm:

                // Switches to drawer-filter mode and collects every checked label, in list order,
                // before starting the query.
                filgratWay = 2;
                hot.clear();
                hots.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        hot.add((String) list.get(i).getT());
                    }
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                filgrateMeetAndRefresh(hot);
                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_map_find_meet;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned search starts keyword mode. The map, page, list and overlays are reset, the
        // keyword becomes the only hots label, and page 1 is searched. The city key is not sent
        // again because map was cleared.
        if (data != null && requestCode == 1) {
            isSearch = true;
            filgratWay = 3;
            map.clear();
            pageNum = 1;
            if (data != null) {
                meetList.clear();
                mBaiduMap.clear();
                hots.clear();
                name = data.getStringExtra("name");

                hots.add(name);
                tagAdapter.notifyDataChanged();
                map.put("pageSize", pageSize);
                map.put("currentPage", pageNum);
                map.put("name", name);
                mPresenter.searchMeet(map);
            }
        }
    }


    int filPosition = -1;
    /**
     * SharedPreferences key for the first-visit guide flag.
     */
    private String ISFIRINTOMAP = "isfirst";

    /**
     * Receives location fixes. Each fix updates both coordinate pairs. Only the first fix reaches
     * the one-time block, which stops the client and, when no position came with the intent,
     * starts a reverse geocode.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location != null && mBaiduMap != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                myLatitude = location.getLatitude();
                myLongitude = location.getLongitude();

                if (isFirstLoc) {
                    isFirstLoc = false;
                    // 地图定位展示
                    MapFindMeetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //我的位置定位
                            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.map_current_position);
                            LatLng ll = new LatLng(latitude, longitude);
                            Log.e("当前经纬度", latitude + "==" + longitude);
                            OverlayOptions overlayOptions = new MarkerOptions().position(ll).icon(mCurrentMarker);
                            //定位完成则用百度地图发送经纬度定位出地址
                            if (mLocClient != null) mLocClient.stop();
                            if (newHasAddress == false) {
                                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pt));
                            }
                        }
                    });
                }
            }
        }


    }
}
