/*
 * Shows a city picker and returns the chosen city, either by posting an EventBus event or, in
 * search mode, by setting an activity result. createView reads the launch type and search flag and
 * loads the last chosen city name and saved location from SPUtils. It then seeds the list with a
 * located-city row and two header rows and asks the presenter for the full and hot city lists,
 * which arrive through getCitys and getHotCity. Adapter taps pass through dismiss and locate into
 * onPick and onLocate, because the activity registers itself as its own pick listener. Each pick
 * is pushed to a history of at most three entries saved under "historycity".
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.detail.CityAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.detail.HotCityBean;
import com.belrerel.meeting.main.ui.site.detail.IView.CityChooseView;
import com.belrerel.meeting.main.ui.site.detail.presenter.CityChoosePresenter;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.GotoSetUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.adapter.decoration.DividerItemDecoration;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.DistinctCity;
import com.zaaach.citypicker.model.HistoryCity;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zaaach.citypicker.view.SideIndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, the adapter's InnerListener and its own OnPickListener, so one
 * object receives list data, row taps and pick results.
 */
public class CityChooseActivity extends BaseActivity<CityChoosePresenter> implements View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, InnerListener, OnPickListener, CityChooseView {

    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar mIndexBar;
    @BindView(R.id.ll_open_location)
    LinearLayout llOpenLocation;
    @BindView(R.id.quanguo)
    TextView quan;

    /**
     * Name of the current choice, passed to the adapter and compared with "全国" to decide whether
     * the quan view is highlighted.
     */
    String chooseName;
    /**
     * Intent extra key for the launch type: type 1 uses the site-city lists and storage keys,
     * while types 2 and 0 use the general list and post different message codes.
     */
    private static String TYPE = "type";
    private List<City> mAllCities = new ArrayList<>();
    private List<HotCity> mHotCities = new ArrayList<>();
    /**
     * Picked-city history, restored from SPUtils under "historycity" in createView and kept to
     * three entries by doSaveHistory.
     */
    private List<HistoryCity> mLocationCities = new ArrayList<>();
    private List<DistinctCity> mDistinctCities = new ArrayList<>();
    private CityAdapter mAdapter;
    private OnPickListener mOnPickListener;
    private DBManager dbManager;
    private LocationClient mLocationClient;
    private LocatedCity mLocatedCity;
    private boolean enableAnim = false;
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;
    /**
     * Set to SUCCESS in createView and on a "location_complete" event, and to FAILED on
     * "location_error"; onLocate reacts only to SUCCESS.
     */
    private int locateState;
    /**
     * Saved location from SPUtils key "location"; null shows the open-location bar and makes
     * onPick skip the region-code lookup for the first row.
     */
    private CM_LocationBean locationBean;
    private int width;
    private int height;
    private int type;
    private Intent intent;
    /**
     * Reused request map for region-code lookups; each lookup overwrites the province, city and
     * zone keys before calling the presenter.
     */
    private Map<String, Object> codeParams = new HashMap<>();
    private List<City> mResults;
    /**
     * Fixed nationwide entry that the quan view posts or returns when tapped.
     */
    City quanguo = new City("全国", null, null, "100000");
    private LinearLayoutManager mLayoutManager;
    /**
     * Located city waiting for its region code; while it is non-null, getSiteRegionCode completes
     * the pick, otherwise that callback only updates mLocatedCity.
     */
    private City location;
    /**
     * Read from the "search" extra; when true, results return through setResult with a "data"
     * extra instead of EventBus.
     */
    boolean search = false;

    /**
     * Only the type extra is set here, so an activity started this way always runs with search
     * false.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, CityChooseActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public CityChooseActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_city_choose;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        intent = getIntent();
        if (intent != null) {
            // A missing extra gives type 0, which takes the last branch below.
            type = intent.getIntExtra(TYPE, 0);
            search = intent.getBooleanExtra("search", false);
        }
        // Each type reads the previous choice from its own SPUtils key and requests its own lists:
        // type 1 uses getPlaceCitys with hot-city kind 0, and the other types use getCitys with
        // kind 1.
        if (type == 1) {
            City usercity = (City) SPUtils.getObject(new TypeToken<City>() {
            }.getType(), "choosecitys");
            chooseName = usercity.getName();
            mPresenter.getPlaceCitys();
            mPresenter.getHotCity(0);
        } else if (type == 2) {
            City usercity = (City) SPUtils.getObject(new TypeToken<City>() {
            }.getType(), "choosecityss");
            chooseName = usercity.getName();
            mPresenter.getCitys();
            mPresenter.getHotCity(1);
        } else {
            City usercity = (City) SPUtils.getObject(new TypeToken<City>() {
            }.getType(), "choosecity");
            chooseName = usercity.getName();
            mPresenter.getCitys();
            mPresenter.getHotCity(1);
        }

        if (search) {
            // In search mode the caller's "name" extra replaces the stored choice, so the
            // highlight follows the caller.
            chooseName = intent.getStringExtra("name");
        }

        if (!TextUtils.isEmpty(chooseName) && chooseName.equals("全国")) {
            quan.setTextColor(Color.parseColor("#FE666B"));
            quan.setBackgroundColor(Color.parseColor("#FEF4F4"));
        }
        locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // Without a saved location the located row becomes the nationwide placeholder. locateState
        // is SUCCESS in both branches, so onLocate later chooses FAILED or SUCCESS only by whether
        // locationBean is null.
        if (locationBean == null) {
            llOpenLocation.setVisibility(View.VISIBLE);
            mLocatedCity = new LocatedCity("全国", "未知", "100000", null, null);
            locateState = LocateState.SUCCESS;
        } else {
            llOpenLocation.setVisibility(View.GONE);
            locateState = LocateState.SUCCESS;
            mLocatedCity = new LocatedCity(locationBean.getCity(), locationBean.getProvince(), locationBean.getCityCode(), locationBean.getLatitude(), locationBean.getLongitude());
            mLocatedCity.setCenterLatitude(locationBean.getLatitude());
            mLocatedCity.setCenterLongitude(locationBean.getLongitude());
        }
        mIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        mIndexBar.setOnIndexChangedListener(this);
        //init DBManager
        dbManager = new DBManager(this);
        // Indices 0 to 2 hold the located row and the history and hot-city header rows. getCitys
        // appends the real cities after them, and the section decoration below is built over this
        // same list.
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HistoryCity("历史记录", "未知", "0", null, null));
        mAllCities.add(2, new HotCity("热门城市", "未知", "0", null, null));
        mResults = mAllCities;
        mLayoutManager = new LinearLayoutManager(CityChooseActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        // The adapter receives the lists, the initial locate state and chooseName, which it uses
        // for the selected-row display.
        mAdapter = new CityAdapter(this, mAllCities, mLocationCities, mHotCities, mDistinctCities, locateState, chooseName);
        mAdapter.autoLocate(true);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Registering itself here makes the adapter's dismiss and locate calls land in onPick and
        // onLocate.
        setOnPickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滚动时刷新定位条目
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // Restores saved history after the adapter is set up; a null or empty result leaves the
        // history empty.
        List<HistoryCity> city = (List<HistoryCity>) SPUtils.getObject(new TypeToken<List<HistoryCity>>() {
        }.getType(), "historycity");
        if (city != null && city.size() > 0) {
            mLocationCities.addAll(city);
        }


        // Tapping the nationwide view records it in history and then delivers quanguo just as
        // onPick delivers a city, without any region-code lookup.
        quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryCity historyCity = new HistoryCity(quanguo.getName(), null, quanguo.getCode(), null, null);
                doSaveHistory(mLocationCities, historyCity);
                if (!search) {
                    // Type 0 posts a MeetMsg with code 0, type 1 posts an EventBusBean with state
                    // "site_city_select_complete", and type 2 posts a MeetMsg with code 10. Any
                    // other type posts nothing but still finishes.
                    if (type == 0) {
                        EventBus.getDefault().post(new MeetMsg<City>(0, quanguo));
                    } else if (type == 1) {
                        EventBus.getDefault().post(new EventBusBean("site_city_select_complete", quanguo));
                    } else if (type == 2) {
                        EventBus.getDefault().post(new MeetMsg<City>(10, quanguo));
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", quanguo);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    /**
     * If the package lookup fails, targetSdkVersion stays 0, so devices on M or later take the
     * PermissionChecker branch.
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return result;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public CityChoosePresenter loadPresenter() {
        return new CityChoosePresenter();
    }

    /**
     * 设置列表item的点击监听器
     *
     * @param listener
     */
    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops the client created by beginLocat, if any, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    private void measure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            this.height = dm.heightPixels;
            this.width = dm.widthPixels;
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            this.height = dm.heightPixels;
            this.width = dm.widthPixels;
        }
    }

    /**
     * iv_back closes without posting or setting a result; ll_open_location hands off to
     * GotoSetUtil.goToSet.
     */
    @OnClick({R.id.iv_back, R.id.ll_open_location})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_open_location:
                GotoSetUtil.goToSet(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 restarts locating; any other result is ignored here.
        if (requestCode == 10) {
            beginLocat();
        }
    }

    public void beginLocat() {
        // Each call stops any previous client, then creates and registers a new client and listener.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        // The listener is an inner class, so fixes write straight into this activity's fields,
        // adapter and presenter.
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true);//可选，默认false，设置是否开启Gps定位
        option.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();//可选，设置打开自动回调定位模式
        option.setOpenAutoNotifyMode(3000, 1, 1);//可选，设置自动回调定位模式的参数
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }

    @Override
    public void onIndexChanged(String section, int position) {
        // A letter touched on the side index bar scrolls the list to that section.
        mAdapter.scrollToSection(section);
    }

    /**
     * 根据定位结果更新列表中的定位城市
     *
     * @param location
     * @param state
     */
    public void locationChanged(LocatedCity location, int state) {
        //在adapter中更新定位的location
        mAdapter.updateLocateState(location, state);
    }

    @Override
    public void dismiss(int position, City data) {
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);
        }
    }

    @Override
    public void locate() {
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }

    @Override
    public void onPick(int position, City location) {
        HistoryCity historyCity = new HistoryCity(location.getName(), location.getProvince(), location.getCode(),
                location.getCenterLatitude(), location.getCenterLongitude());
        doSaveHistory(mLocationCities, historyCity);
        if (!search) {
            if (type == 0) {
                EventBus.getDefault().post(new MeetMsg<City>(0, location));
            } else if (type == 2) {
                EventBus.getDefault().post(new MeetMsg<City>(10, location));
            } else {
                // Only row 0 whose pinyin is "定位城市" and that has a saved location needs a region
                // code. The method returns here, and getSiteRegionCode posts the event and
                // finishes once the presenter answers.
                if (position == 0) {
                    if (locationBean != null && location != null && location.getPinyin() != null && location.getPinyin().equals("定位城市")) {
                        this.location = location;
                        codeParams.put("province", locationBean.getProvince());
                        codeParams.put("city", locationBean.getCity());
                        codeParams.put("zone", locationBean.getDisTrict());
                        mPresenter.getSiteRegionCode(codeParams);
                        return;
                    } else {
                        EventBus.getDefault().post(new EventBusBean("site_city_select_complete", location));
                    }
                } else {
                    EventBus.getDefault().post(new EventBusBean("site_city_select_complete", location));
                }
            }
        } else {
            // In search mode, type 0 returns the city at once; other types apply the same
            // located-row check as the event path.
            if (type == 0) {
                Intent intent = new Intent();
                intent.putExtra("data", location);
                setResult(RESULT_OK, intent);
            } else {
                if (position == 0) {
                    if (locationBean != null && location != null && location.getPinyin() != null && location.getPinyin().equals("定位城市")) {
                        this.location = location;
                        codeParams.put("province", locationBean.getProvince());
                        codeParams.put("city", locationBean.getCity());
                        codeParams.put("zone", locationBean.getDisTrict());
                        mPresenter.getSiteRegionCode(codeParams);
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", location);
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", location);
                    setResult(RESULT_OK, intent);
                }
            }

        }
        finish();

    }

    /**
     * Moves the city to the front of mLocationCities, or adds it there if no entry has the same
     * name. The list is then cut to three entries and saved under "historycity" after each change.
     */
    public void doSaveHistory(List<HistoryCity> list, HistoryCity city) {
        int con = 0;
        if (mLocationCities.size() > 0) {
            for (int i = 0; i < mLocationCities.size(); i++) {
                // Worked case: history [A, B, C], pick B. At i=0 A counts (con=1). At i=1 B is
                // removed and re-added at the front, giving [B, A, C]. At i=2 C counts (con=2).
                // Since 2 is not 3, nothing more is added.
                if (city.getName().equals(mLocationCities.get(i).getName())) {
                    mLocationCities.remove(mLocationCities.get(i));
                    mLocationCities.add(0, city);
                    SPUtils.saveObject(mLocationCities, "historycity");
                } else {
                    con++;
                }
            }
            // con equals the size only when no name matched, so the city is new and goes to the
            // front.
            if (con == mLocationCities.size()) {
                mLocationCities.add(0, city);
                SPUtils.saveObject(mLocationCities, "historycity");
            }
        } else {
            mLocationCities.add(0, city);
            SPUtils.saveObject(mLocationCities, "historycity");
        }
        // 只保留最近的3条历史记录
        if (mLocationCities.size() > 3) {
            List<HistoryCity> firstThree = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                firstThree.add(mLocationCities.get(i));
            }
            mLocationCities.clear();
            mLocationCities.addAll(firstThree);
            SPUtils.saveObject(mLocationCities, "historycity");
        }
    }

    @Override
    public void onLocate() {
        // LOCATING, FAILED and any other state leave the row unchanged. SUCCESS reports either the
        // nationwide placeholder as FAILED (no saved location) or the saved city as SUCCESS.
        switch (locateState) {
            case LocateState.LOCATING:
                break;
            case LocateState.SUCCESS:
                if (locationBean == null) {
                    locationChanged(new LocatedCity("全国", null, "100000", null, null), LocateState.FAILED);
                } else {
                    locationChanged(new LocatedCity(locationBean.getCity(), locationBean.getProvince(), locationBean.getCityCode(), locationBean.getLatitude(), locationBean.getLongitude()), LocateState.SUCCESS);
                }
                break;
        }
    }

    @Override
    public void getHotCity(List<HotCityBean> bean) {
        for (HotCityBean hotCityBean : bean) {
            // Hot cities get an empty province, and the region code is turned into its string form
            // for the code field.
            HotCity hotCity = new HotCity(hotCityBean.getName(), "", String.format("%s", hotCityBean.getRegionCode()),
                    hotCityBean.getCenterLatitude(), hotCityBean.getCenterLongitude());
            mHotCities.add(hotCity);
        }

        if (mHotCities != null && mHotCities.size() > 0) {
            mAdapter.updateHotData(mHotCities);
        }
    }

    @Override
    public void getCitys(List<HotCityBean> bean) {
        for (HotCityBean hotCityBean : bean) {
            City city = new City(hotCityBean.getName(), "", hotCityBean.getJianPin(), String.format("%s", hotCityBean.getRegionCode()),
                    hotCityBean.getCenterLatitude(), hotCityBean.getCenterLongitude());
            city.setCenterLatitude(hotCityBean.getCenterLatitude());
            city.setCenterLongitude(hotCityBean.getCenterLongitude());
            mAllCities.add(city);
        }
        if (mAllCities != null && mAllCities.size() > 0) {
            mAdapter.updateData(mAllCities);
        }
    }

    @Override
    public void getSiteRegionCode(LocationCodeBean bean) {
        if (location != null) {
            // The pending city takes the returned code, and the history entry uses the response's
            // center coordinates rather than the city's own.
            location.setCode(bean.getRegionCode());
            HistoryCity historyCity = new HistoryCity(location.getName(), location.getProvince(), location.getCode(),
                    bean.getCenterLatitude(), bean.getCenterLongitude());
            doSaveHistory(mLocationCities, historyCity);
            if (!search) {
                EventBus.getDefault().post(new EventBusBean("site_city_select_complete", location));
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", location);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else {
            // No pick is pending, so this code came from MyLocationListener's lookup; it only
            // fills in the located row's code and redraws the list.
            mLocatedCity.setCode(bean.getRegionCode());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event != null && "location_complete".equals(event.getState())) {
            locateState = LocateState.SUCCESS;
            locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            mLocatedCity = new LocatedCity(locationBean.getCity(), locationBean.getProvince(), locationBean.getCityCode(), locationBean.getLatitude(), locationBean.getLongitude());
            mLocatedCity.setCenterLatitude(locationBean.getLatitude());
            mLocatedCity.setCenterLongitude(locationBean.getLongitude());
            llOpenLocation.setVisibility(View.GONE);
        } else if (event != null && "location_error".equals(event.getState())) {
            locateState = LocateState.FAILED;
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Receives fixes from the client started by beginLocat and turns each one into a saved
     * CM_LocationBean.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // An empty adcode counts as a failed fix and stores null under "location".
            if (!TextUtils.isEmpty(bdLocation.getAdCode())) {
                llOpenLocation.setVisibility(View.GONE);
                CM_LocationBean bean = new CM_LocationBean();
                bean.setAdcode(bdLocation.getAdCode());
                bean.setAddrStr(bdLocation.getAddrStr());
                bean.setAltitude(bdLocation.getAltitude());
                bean.setCity(bdLocation.getCity());
                bean.setCityCode(bdLocation.getCityCode());
                bean.setCountry(bdLocation.getCountry());
                bean.setCityCode(bdLocation.getCityCode());
                bean.setDisTrict(bdLocation.getDistrict());
                bean.setFloor(bdLocation.getFloor());
                bean.setLatitude(bdLocation.getLatitude());
                bean.setLongitude(bdLocation.getLongitude());
                bean.setProvince(bdLocation.getProvince());
                bean.setStreet(bdLocation.getStreet());
                bean.setStreetNumber(bdLocation.getStreetNumber());
                SPUtils.saveObject(bean, "location");
                // Only the located row's name changes here; its code arrives later through
                // getSiteRegionCode.
                mLocatedCity.setName(bean.getCity());
                mAdapter.notifyDataSetChanged();
                codeParams.put("province", bean.getProvince());
                codeParams.put("city", bean.getCity());
                codeParams.put("zone", bean.getDisTrict());
                mPresenter.getSiteRegionCode(codeParams);
            } else {
                SPUtils.saveObject(null, "location");
            }
        }
    }
}
