package com.belrerel.meeting.main.fragments;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgPlaceSelectAdapter;
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SearchSiteMapActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.DrawableCenterTextView;
import com.belrerel.meeting.widgets.textview.CM_TextUtils;
import com.google.gson.Gson;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean>
        implements SiteListView {
    private static String ISFIR = "isfirpcity";
    BaseQuickAdapter<SiteListBean, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;
    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;
    private RelativeLayout selectLayout;
    private LinearLayout llTop;
    private FgPlaceSelectAdapter selectAdapter;
    private TextView tvSelectedCity;
    ImageView ivtop;
    private DrawableCenterTextView tvFilter;
    private TextView tvChangeCity;
    private View line;
    CM_LocationBean cm_locationBean;
    TextView total;
    private LocationClient mLocationClient;
    LinearLayout header;
    int way;
    SiteListBean.SiteListDataBean items;
    private ICallBacks iCallBack;
    private Map<String, Object> params = new HashMap<>();
    private int pageSize = 15;
    private int pageNum = 1; //默认第一页
    private int type = 0;
    private boolean isRefresh = false;
    private String regionCode;
    private ArrayList<PlaceFilterBean> searchBeans = new ArrayList<>();
    private ArrayList<PlaceFilterBean> filterBeans = new ArrayList<>();

    Map<String, Object> objectMap = new HashMap<>();
    Map<String, Object> sidemap = new HashMap<>();
    int lastPosition = 0;
    boolean isExpand = false;
    boolean isLoadTwo = true;
    Map<Integer, Object> hotParams = new HashMap<>();
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterDialog;
    boolean isFirst = false;
    SiteListBean headerSitelistBean;
    RecyclerView recyclerView1 = null;

    Map<String, Object> meetMap = new HashMap<>();
    List<SiteListBean.SiteListDataBean> listDialog = new ArrayList<>();
    int adapterPosition = 0;
    List<SiteListBean.SiteListDataBean> showList = new ArrayList<>();
    String index = "1";
    int positionClick = 0;
    int positionClickBottom = 0;

    List<SiteListBean.SiteListDataBean> showListTwo = new ArrayList<>();
    String indexTwo = "1";
    int positionClickTwo = 0;
    int positionClickTwoBottom = 0;

    /**
     * Starts location updates every 5000 ms in bd09ll coordinates with address and POI results;
     * the results arrive through MyLocationListener.
     */
    public void beginLocat() {
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll"); //可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(5000);  //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true); //可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false); //可选，设置是否需要设备方向结果
        option.setLocationNotify(true);  //可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(true);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果
        option.SetIgnoreCacheException(false); //可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true); //可选，默认false，设置是否开启Gps定位
        option.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();//可选，设置开启自动回调位置模式
        option.setOpenAutoNotifyMode(3000, 1, 1);//可选，设置开启自动回调位置模式
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Sets a 15sp label with the given color and places the arrow icon to the right of the text.
     */
    private void setTopText(DrawableCenterTextView tvInfo, String text, int color, int ic_arrow_down) {
        tvInfo.setText(text);
        tvInfo.setTextColor(getResources().getColor(color));
        tvInfo.setTextSize(15);
        CM_TextUtils.textDrawableLeft(getActivity(), tvInfo, ic_arrow_down, ScreenUtils.px(5), "right");
    }

    /**
     * Applies the filter panel result and reloads from page 1. Each of the six filter keys is
     * removed first so that a criterion cleared in the panel does not linger from the previous
     * filter.
     */
    public void confirmFilter(Map<String, Object> filterMap, Map<Integer, Object> hotMap) {//点击筛选首页数据
        hotParams.putAll(hotMap);
        if (params.containsKey("placeFeature")) {
            params.remove("placeFeature");
        }
        if (params.containsKey("ptype")) {
            params.remove("ptype");
        }
        if (params.containsKey("wtype")) {
            params.remove("wtype");
        }
        if (params.containsKey("workTime")) {
            params.remove("workTime");
        }
        if (params.containsKey("maxPrice")) {
            params.remove("maxPrice");
        }
        if (params.containsKey("minPrice")) {
            params.remove("minPrice");
        }
        params.putAll(filterMap);
        // A non-empty filter colors the "筛选" label to show that filters are active.
        if (filterMap == null || filterMap.size() == 0) {
            setTopText(tvFilter, "筛选", R.color.color_323232, R.drawable.icon_arrow_down_red);
        } else {
            setTopText(tvFilter, "筛选", R.color.color_fe666b, R.drawable.icon_arrow_down_red);
        }
        if (objectMap.containsKey("placeFeature")) {
            objectMap.remove("placeFeature");
        }
        if (objectMap.containsKey("ptype")) {
            objectMap.remove("ptype");
        }
        if (objectMap.containsKey("wtype")) {
            objectMap.remove("wtype");
        }
        if (objectMap.containsKey("workTime")) {
            objectMap.remove("workTime");
        }
        if (objectMap.containsKey("maxPrice")) {
            objectMap.remove("maxPrice");
        }
        if (objectMap.containsKey("minPrice")) {
            objectMap.remove("minPrice");
        }
        // sidemap keeps a copy of the current filter only, replacing any earlier one.
        sidemap.clear();
        sidemap.putAll(filterMap);
        isRefresh = true;
        pageNum = 1;
        // The request always starts at page 1 with the current city, so filtered results never
        // continue from an older page count.
        objectMap.put("pageNum", pageNum);
        objectMap.put("pageSize", pageSize);
        objectMap.put("cityCode", regionCode);
        objectMap.putAll(filterMap);
        mPresenter.getSiteList(objectMap);
    }


    /**
     * Switches from the pinned filter bar to the inline one so the dropdown opens in place.
     */
    public void scrollto() {
        llTop.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        llTops.setVisibility(View.GONE);
        views.setVisibility(View.GONE);
        int height = rvAaboutMe.getHeight();
        if (nestedScrollView.getScrollY() < height && nestedScrollView.getScrollY() != 0) {
            nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
            case R.id.tv_filter:
                if (filterBeans != null && filterBeans.size() != 0 && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setFilter(filterBeans);
                }
                break;
            case R.id.iv_place_search:
                MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 0, "");
                break;
            case R.id.iv_map:
            case R.id.palceMapSearch:
                Intent intent = new Intent(getActivity(), SearchSiteMapActivity.class);
                // The current request filters and hot-tag selections go to the map search as
                // Serializable extras, so both maps must hold serializable values.
                intent.putExtra("filter", (Serializable) objectMap);
                intent.putExtra("show", (Serializable) hotParams);
                startActivity(intent);
                break;
            case R.id.tv_chang_city:
            case R.id.ll_select_city_place:
                cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
                // With a stored location the city chooser opens directly. Without one, the first
                // tap asks about the location service (way = 2) and only a later tap opens the
                // chooser.
                if (cm_locationBean != null) {
                    tvChangeCity.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                    CityChooseActivity.launch(getActivity(), 1);
                } else {
                    if (isLoadTwo) {
                        way = 2;
                        isOrNotOpenLocation();
                        isLoadTwo = false;
                    } else {
                        tvChangeCity.setVisibility(View.GONE);
                        SPUtils.saveBoolean(ISFIR, false);
                        CityChooseActivity.launch(getActivity(), 1);
                    }
                }

                break;

            // Each filter tab shows its cached options at its position in searchBeans (0 region, 1
            // type, 2 area, 3 capacity). Tapping the same tab again toggles the panel, while
            // tapping a different tab always opens it.
            case R.id.region:
                scrollto();
                type = 1;
                if (searchBeans != null && searchBeans.size() > 0) {
                    selectAdapter.setDatas(type, searchBeans.get(0).getDatas());
                    if (lastPosition != type) {
                        isExpand = true;
                    } else {
                        isExpand = !isExpand;
                    }
                    changeSelectData(type, isExpand);
                    lastPosition = type;
                } else {
                    // Region and type options are requested when they are not yet loaded; area and
                    // capacity have no fallback request and do nothing until searchBeans is long
                    // enough.
                    mPresenter.getSiteArea(regionCode);
                }


                break;

            case R.id.tv_type:
                scrollto();
                type = 2;
                if (searchBeans != null && searchBeans.size() > 1) {
                    selectAdapter.setDatas(type, searchBeans.get(1).getDatas());
                    if (lastPosition != type) {
                        isExpand = true;
                    } else {
                        isExpand = !isExpand;
                    }
                    changeSelectData(type, isExpand);
                    lastPosition = type;
                } else {
                    mPresenter.getSiteType();
                }

                break;

            case R.id.tv_area:
                scrollto();
                type = 3;
                if (searchBeans != null && searchBeans.size() > 2) {
                    selectAdapter.setDatas(type, searchBeans.get(2).getDatas());
                    if (lastPosition != type) {
                        isExpand = true;
                    } else {
                        isExpand = !isExpand;
                    }
                    changeSelectData(type, isExpand);
                    lastPosition = type;
                }

                break;


            case R.id.tv_cubage:
                scrollto();
                type = 4;
                if (searchBeans != null && searchBeans.size() > 3) {
                    selectAdapter.setDatas(type, searchBeans.get(3).getDatas());
                    if (lastPosition != type) {
                        isExpand = true;
                    } else {
                        isExpand = !isExpand;
                    }
                    changeSelectData(type, isExpand);
                    lastPosition = type;
                }

                break;

            // Tapping the dimmed overlay hides it and re-runs the active tab's logic; because
            // lastPosition equals type, this toggles the expansion state.
            case R.id.selectLayout:
                selectLayout.setVisibility(View.GONE);
                switch (type) {
                    case 1:

                        type = 1;
                        if (searchBeans != null && searchBeans.size() > 0) {
                            selectAdapter.setDatas(type, searchBeans.get(0).getDatas());
                            if (lastPosition != type) {
                                isExpand = true;
                            } else {
                                isExpand = !isExpand;
                            }
                            changeSelectData(type, isExpand);
                            lastPosition = type;
                        } else {
                            mPresenter.getSiteArea(regionCode);
                        }
                        break;
                    case 2:
                        type = 2;
                        if (searchBeans != null && searchBeans.size() > 1) {
                            selectAdapter.setDatas(type, searchBeans.get(1).getDatas());
                            if (lastPosition != type) {
                                isExpand = true;
                            } else {
                                isExpand = !isExpand;
                            }
                            changeSelectData(type, isExpand);
                            lastPosition = type;
                        } else {
                            mPresenter.getSiteType();
                        }
                        break;
                    case 3:
                        type = 3;
                        if (searchBeans != null && searchBeans.size() > 2) {
                            selectAdapter.setDatas(type, searchBeans.get(2).getDatas());
                            if (lastPosition != type) {
                                isExpand = true;
                            } else {
                                isExpand = !isExpand;
                            }
                            changeSelectData(type, isExpand);
                            lastPosition = type;
                        }
                        break;
                    case 4:
                        type = 4;
                        if (searchBeans != null && searchBeans.size() > 3) {
                            selectAdapter.setDatas(type, searchBeans.get(3).getDatas());
                            if (lastPosition != type) {
                                isExpand = true;
                            } else {
                                isExpand = !isExpand;
                            }
                            changeSelectData(type, isExpand);
                            lastPosition = type;
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * When the fragment is shown again, it resets the filters and paging, keeps the previous city
     * code, and reloads through the refresh layout.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFirst = false;
        if (!hidden) {
            selectLayout.setVisibility(View.GONE);
            initSelectData();
            isRefresh = true;
            // regionCode is read from params before params is cleared, otherwise the city would be
            // lost in the reset.
            if (params.containsKey("cityCode")) {
                regionCode = (String) params.get("cityCode");
            }
            pageNum = 1;
            params.clear();
            searchBeans.clear();
            selectAdapter.notifyDataSetChanged();
            // The status code 1 marks this broadcast as a reset notice; the city-select handler
            // below ignores code 1, so this post does not trigger it again.
            EventBus.getDefault().post(new EventBusBean("site_city_select_complete", 1));

            params.put("cityCode", regionCode);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            if (SPUtils.getBoolean("isLand", false)) {
                params.put("userId", UserInfoManager.getInstance().getUserId());
            }
            if (SPUtils.getBoolean("isLand", false)) {
                meetMap.put("userId", UserInfoManager.getInstance().getUserId());
            }
            cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            if (cm_locationBean != null) {
                params.put("longitude", cm_locationBean.getLongitude());
                params.put("latitude", cm_locationBean.getLatitude());
            } else {
                // With no stored location, way = 1 tells the location prompt this came from the
                // automatic reload, not from a tap on the city selector.
                way = 1;
                isOrNotOpenLocation();

            }
            smartRefreshLayoutTop.autoRefresh();
            iCallBack.animates(true);
            ivtop.performClick();
        }

    }

    /**
     * Login event for this tab (position 1); it runs the same reset as onHiddenChanged but
     * requests the list directly instead of through autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg event) {
        if (event.getPosition() == 1) {
            selectLayout.setVisibility(View.GONE);
            initSelectData();
            isRefresh = true;
            if (params.containsKey("cityCode")) {
                regionCode = (String) params.get("cityCode");
            }
            pageNum = 1;
            params.clear();
            searchBeans.clear();
            selectAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventBusBean("site_city_select_complete", 1));

            params.put("cityCode", regionCode);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            if (SPUtils.getBoolean("isLand", false)) {
                params.put("userId", UserInfoManager.getInstance().getUserId());
            }
            cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            if (cm_locationBean != null) {
                params.put("longitude", cm_locationBean.getLongitude());
                params.put("latitude", cm_locationBean.getLatitude());
            } else {
                way = 1;
                isOrNotOpenLocation();

            }
            mPresenter.getSiteList(params);
            iCallBack.animates(true);
            ivtop.performClick();
        }

    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Only a real city choice (status code not 1) is handled here, so the fragment's own reset
        // broadcasts are skipped. The chosen city is saved and both the list and the region
        // options are reloaded.
        if (event != null && "site_city_select_complete".equals(event.getState()) && event.getStatusCode() != 1) {
            City city = (City) event.getDataCarrier();
            SPUtils.saveObject(city, "choosecitys");
            selectLayout.setVisibility(View.GONE);
            initSelectData();
            regionCode = city.getCode();
            SPUtils.saveString("citycode", regionCode);
            isRefresh = true;
            pageNum = 1;
            params.clear();
            searchBeans.clear();
            selectAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventBusBean("site_city_select_complete", 1));
            tvSelectedCity.setText(city.getName());
            params.put("cityCode", city.getCode());
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            if (SPUtils.getBoolean("isLand", false)) {
                params.put("userId", UserInfoManager.getInstance().getUserId());
            }
            cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            if (cm_locationBean != null) {
                params.put("longitude", cm_locationBean.getLongitude());
                params.put("latitude", cm_locationBean.getLatitude());
            }
            mPresenter.getSiteList(params);
            mPresenter.getSiteArea(regionCode);
        } else if (event != null && "location_complete".equals(event.getState())) {
            cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            if (cm_locationBean != null) {
                if (!isFirst) {
                    params.put("longitude", cm_locationBean.getLongitude());
                    params.put("latitude", cm_locationBean.getLatitude());
                    onRefresh(smartRefreshLayoutTop);
                }
                isFirst = true;
            }
        }
    }

    @Override
    public void getSiteList(SiteListBean siteListBean) {//数据成功
        // An "inIds" request fetches one item to replace the tapped entry, not a page of the list,
        // so it is handled separately and returns before the paging and header logic below runs.
        if (params.containsKey("inIds")) {
            if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003")) {//双证
                // The replacement keeps the old entry's index, ticket name and selection state, so
                // the position and highlight in the header list stay the same after the refresh.
                items = (SiteListBean.SiteListDataBean) siteListBean.getAuthTwoData().get(0);
                items.setIndex(showListTwo.get(positionClickTwo).getIndex());
                items.setTicketName(showListTwo.get(positionClickTwo).getTicketName());
                items.setSelect(showListTwo.get(positionClickTwo).isSelect());
                showListTwo.remove(positionClickTwo);
                showListTwo.add(positionClickTwo, items);
            } else {//一证
                items = (SiteListBean.SiteListDataBean) siteListBean.getAuthData().get(0);
                items.setIndex(showList.get(positionClick).getIndex());
                items.setTicketName(showList.get(positionClick).getTicketName());
                items.setSelect(showList.get(positionClick).isSelect());
                showList.remove(positionClick);
                showList.add(positionClick, items);

            }
            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
            // Removing "inIds" here makes the next response take the normal list path again.
            params.remove("inIds");
            return;
        }
        // A refresh replaces the list, while a load-more appends to it; each path closes its own
        // spinner on the refresh layout.
        if (isRefresh) {
            if (smartRefreshLayoutTop != null) {
                smartRefreshLayoutTop.finishRefresh();
            }
            mDatas.clear();
        } else {
            if (smartRefreshLayoutTop != null) {
                smartRefreshLayoutTop.finishLoadMore();
            }
        }
        // The "about me" header is rebuilt only on the first page for a logged-in request whose
        // response reports such data, so loading more pages never duplicates it.
        if (getActivity() != null && params != null && params.containsKey("userId") &&
                siteListBean != null && siteListBean.isHaveAboutMe()
                && pageNum == 1) {
            adapter.removeAllHeaderView();
            headerSitelistBean=siteListBean;
            getHeaderViewNew(siteListBean);
            llTop.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            llTops.setVisibility(View.VISIBLE);
            views.setVisibility(View.VISIBLE);
            header = (LinearLayout) adapter.getHeaderLayout();
            if (header != null) {
                recyclerView1 = (RecyclerView) header.findViewById(R.id.recyvleview);
            }

        } else {
            llTop.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (llTops != null) {
                llTops.setVisibility(View.VISIBLE);
                views.setVisibility(View.VISIBLE);
            }

            setEmptyView();
        }
        // pageNum only advances when a non-empty page arrives, so an empty response leaves the
        // next load-more asking for the same page. Only the first page is cached to preferences.
        if (siteListBean != null && siteListBean.getData() != null && siteListBean.getData().size() > 0) {
            if (pageNum == 1) {
                SPUtils.saveString("placefragment", new Gson().toJson(siteListBean.getData()));
            }
            pageNum++;
            mDatas.addAll(siteListBean.getData());
        }

        adapter.notifyDataSetChanged();
        if (total != null) {
            // A total of 0 hides the "loaded/total" counter; for example, 30 of 42 loaded shows
            // "30/42".
            if (siteListBean.getTotal() != 0) {
                if (mDatas.size() != siteListBean.getTotal()) {
                    total.setVisibility(View.VISIBLE);
                    total.setText(mDatas.size() + "/" + siteListBean.getTotal());
                } else {
                    total.setVisibility(View.VISIBLE);
                    total.setText(mDatas.size() + "/" + siteListBean.getTotal());
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 6000);
            } else {
                total.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Presses the back-to-top button first, then triggers a refresh animation that reloads the
     * data.
     */
    public void refreshData() {
        ivtop.performClick();
        if (smartRefreshLayoutTop != null) {
            smartRefreshLayoutTop.autoRefresh();//重新加载数据
        }
    }

    @Override
    public void getSiteListAboutMe(SiteListBean siteListBean) {

        listDialog.clear();
        List list;
        // The "1003" type reads the double-certificate list, any other type the single-certificate
        // list; meetMap must hold a "type" entry before this response arrives.
        if (meetMap.get("type").equals("1003")) {
            list = siteListBean.getAuthTwoData();
        } else {
            list = siteListBean.getAuthData();
        }
        if (list != null && list.size() != 0) {
            listDialog.addAll(list);
            for (int i = 0; i < listDialog.size(); i++) {
                listDialog.get(i).setTicketName(listDialog.get(i).getAuthorizerStatus());
                // The index is global across pages of 14 items: with positionClickBottom = 2 and i
                // = 0, the first item gets index 2 * 14 + 1 = 29. adapterPosition 0 uses the
                // single-certificate page counter, any other value the double-certificate one.
                listDialog.get(i).setIndex(String.valueOf(((adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) * 14 + (i + 1))));
            }

            for (SiteListBean.SiteListDataBean bean : listDialog) {
                // Marks as selected only the item whose global index equals the remembered
                // selection for the current list ("index" or "indexTwo"), so the highlight
                // survives paging.
                if (bean.getIndex().equals(adapterPosition == 0 ? index : indexTwo)) {
                    bean.setSelect(true);
                }
            }
        }

        meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
        tagAdapterDialog.notifyDataChanged();
    }

    /**
     * Returns the whole hours between two "HH:mm:ss" times regardless of order, truncated toward
     * zero; "08:00:00" to "17:30:00" gives 34200000 ms / 3600000 = 9. A string that fails to parse
     * yields 0 instead of an exception.
     */
    public static Integer getBetweenHour(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            Date parse1 = sdf.parse(startTime);
            Date parse2 = sdf.parse(endTime);
            try {
                // The earlier time is always subtracted from the later one, so swapping the
                // arguments gives the same result, and times on either side of midnight are
                // measured within a single day.
                return (int) ((parse1.before(parse2) ? parse2.getTime() - parse1.getTime() : parse1.getTime() - parse2.getTime()) / (1000 * 60 * 60));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
