/*
 * Shows a paged, filterable list of meeting venues for one city and, for a logged-in user, a
 * header card of venues the user published or was authorized on. Request state lives in params,
 * which paging, refresh and city changes send as is, while dropdown picks and side-panel filters
 * build objectMap from params plus sidemap. Every filter or city change sets pageNum to 1 and
 * isRefresh, so getSiteList replaces mDatas instead of appending. SiteListPresenter answers
 * through the SiteListView callbacks, and setFilterBeans assembles the four dropdown groups only
 * after the region, type and feature lists have all arrived. City choices and location fixes
 * arrive over EventBus and SPUtils.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgPlaceSelectAdapter;
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.NumberBean;
import com.belrerel.meeting.bean.PlaceOrderBean;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.widgets.DrawableCenterTextView;
import com.zhy.view.flowlayout.TagAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.utils.RvLineUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.model.City;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.AppCompatTextView;
import com.belrerel.meeting.utils.GotoSetUtil;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import android.os.Handler;
import com.baidu.location.LocationClientOption;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SearchSiteMapActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.textview.CM_TextUtils;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelAddContactActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.main.activitys.PlaceListAboutMeActivity;
import java.util.Collections;
import android.support.annotation.NonNull;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The generic arguments make the base refresh fragment keep SiteListDataBean rows in mDatas and
 * bind each one through convertDataToView. SiteListView is the set of callbacks that the
 * SiteListPresenter created in loadPresenter reports back on.
 */
public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView {


    /**
     * SharedPreferences key that keeps the change-city prompt visible. It reads as true until the
     * user goes on to the city chooser from that prompt, and then it is saved as false for good.
     */
    private static String ISFIR = "isfirpcity";

    private TextView tvSelectedCity;
    private LinearLayout linearLayoutSelectCity;
    private RelativeLayout selectLayout;
    private RecyclerView selectedRv;
    private FgPlaceSelectAdapter selectAdapter;

    ImageView ivtop;


    /**
     * City code sent as cityCode on every list request. initData starts it at the nationwide code,
     * and city-selection events and getSiteRegionCode replace it. onHiddenChanged and the LoginMsg
     * handler copy it back out of params before clearing the map.
     */
    private String regionCode;



    /**
     * Main request map. It holds pageNum, pageSize, cityCode, userId, coordinates and the dropdown
     * keys (zoneCode, type, minArea, maxArea, minHold, maxHold). onLoadMore, onRefresh and the
     * city handlers send it directly, and filter changes copy it into objectMap.
     */
    private Map<String, Object> params = new HashMap<>();
    private Map<String, Object> codeParams = new HashMap<>();


    /**
     * The option lists for the area and capacity dropdowns and for the side filter panel are
     * filled once by the set*Beans methods called from initTopLayout. Each list starts with a 不限
     * entry, which setItemClick and the stripping step use to mean "no filter".
     */
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> areaBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> holdBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> stockBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> scheduleStausBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> scheduleDateBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> sitePriceBeans = new ArrayList<>();

    /**
     * Feature options from getSiteFeatrue, with 不限 prepended. The field stays null until that
     * callback arrives, and setFilterBeans waits for it to be non-empty.
     */
    private ArrayList<PlaceTypeBean> siteFeatures;

    /**
     * Venue type options from getSiteType, with 不限 prepended. This list supplies the second
     * dropdown group in searchBeans.
     */
    private ArrayList<PlaceTypeBean> placeTypeBeans;

    /**
     * Main list page size. pageNum is the next page to ask for: getSiteList raises it after each
     * non-empty page, and every refresh or filter change sets it back to 1.
     */
    private int pageSize = 15;
    private int pageNum = 1;

    /**
     * Paging for the about-me card. The size of 14 matches the groups of 14 that the card's bottom
     * page labels and index arithmetic are built on, so changing one means changing the other.
     */
    private int pageSizeMeet = 14;
    private int pageNumMeet = 1;


    /**
     * Shows "loaded/total" after each list response.
     */
    TextView total;
    /**
     * llTop and line form the sticky copy of the dropdown bar. The scroll listener shows them once
     * the page scrolls past the about-me list and swaps them with llTops/views.
     */
    private LinearLayout llTop;
    private View line;


       /**
        * Region list from getSiteArea with a "不限" zone at index 0. It becomes the first dropdown
        * group.
        */
       private ArrayList<SiteListBean.SiteListDataBean.ZoneBean> zoneBeans;

    MyPagerAdapter pagerAdapter;

    /**
     * Which dropdown is open: 1 region, 2 type, 3 area, 4 capacity. setItemClick uses it to decide
     * how to cast the clicked grid item and which params keys to write.
     */
    private int type = 0;
    /**
     * True means the next getSiteList response replaces mDatas and ends the pull-to-refresh. False
     * means it appends and ends load-more. errorTip reads it to stop the matching indicator.
     */
    private boolean isRefresh = false;

    private LocationClient mLocationClient;
    private MapView mapView;

    private TextView iv_place_search;

    private DrawableCenterTextView tvFilter;
    private DrawableCenterTextView tvType, region, tvArea, tvCubage;
    LinearLayout header;
    private TextView tvChangeCity;

    /**
     * Adapter used by getHeaderView for its venue cards.
     */
    BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder> headerAdapter;
    /**
     * Last response that carried about-me data, kept when the header card is rebuilt.
     */
    SiteListBean headerSitelistBean;
    /**
     * The venue the about-me card currently shows. Card actions edit it, onActivityResult reloads
     * it by id, and getSiteList swaps in the fresh copy.
     */
    SiteListBean.SiteListDataBean items;

    /**
     * The four dropdown groups in fixed order: region, type, area, capacity. The dropdown handlers
     * index 0 to 3 into it, so the order set in setFilterBeans must not change. It is empty until
     * setFilterBeans succeeds and is cleared again on city changes.
     */
    private ArrayList<PlaceFilterBean> searchBeans = new ArrayList<>();

    /**
     * The five side-panel groups (ids 5 to 9) built in getSiteFeatrue. onViewClicked passes them
     * to MainActivity.setFilter.
     */
    private ArrayList<PlaceFilterBean> filterBeans = new ArrayList<>();

    BaseQuickAdapter<PlaceOrderBean, BaseViewHolder> orderAdapter;
    BaseQuickAdapter<NumberBean, BaseViewHolder> numberAdapter;
    BaseQuickAdapter<FilterBean, BaseViewHolder> numberAdapters;
    /**
     * Selected position in a venue's numberList: numberPosition for venues without status "1003",
     * numberPositionOther for those with it.
     */
    int numberPosition;
    int numberPositionOther;

    private ImageView ivFilter, ivMap;

    private CM_LocationBean locationBean;
    CM_LocationBean cm_locationBean;
    /**
     * No reads of this flag appear in the code shown.
     */
    boolean isForLocation = false;

    /**
     * Request map for filter-driven loads. It is rebuilt from params, sidemap and cityCode, and
     * the map search screen receives it as "filter".
     */
    Map<String, Object> objectMap = new HashMap<>();
    /**
     * Last map from confirmFilter. setItemClick merges it back in, so a dropdown change keeps the
     * side-panel filters.
     */
    Map<String, Object> sidemap = new HashMap<>();

    /**
     * Dropdown type opened last. changeSelectData resets that label first, and tapping the same
     * dropdown again flips isExpand instead of opening it.
     */
    int lastPosition = 0;


    /**
     * Adapter for the about-me card. Its single row is the latest SiteListBean, and most card
     * state lives in the fields below it.
     */
    BaseQuickAdapter<SiteListBean, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;

    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;

    /**
     * Adapters for the card's group tabs, its middle strip of venue numbers and the 14-item page
     * grid.
     */
    TagAdapter<FilterBean> tagAdapter;
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterCenter;
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterDialog;

    private AppCompatImageView palceMapSearch;

    /**
     * Host activity, cast in onAttach. It receives animates(true) while the page sits within 478
     * px of the top and false beyond that.
     */
    private ICallBacks iCallBack;

    /**
     * Whether the dropdown panel is open.
     */
    boolean isExpand = false;
    boolean isLoadOne = true;
    /**
     * The first change-city tap without a stored location shows the location dialog. Later taps go
     * straight to the city chooser.
     */
    boolean isLoadTwo = true;

    /**
     * Tells the location dialog where it was opened from: 1 from initData or a re-show without a
     * location, 2 from a change-city tap. Cancel opens the city chooser only for 2. begin is the
     * start of the middle-strip window.
     */
    int way;
    int begin;

    Map<String, Object> intentMap = new HashMap<>();
    /**
     * Display labels per filter id 1 to 9, seeded with "…不限" text. Dropdown picks and
     * confirmFilter overwrite them, and the map search screen receives them as "show".
     */
    Map<Integer, Object> hotParams = new HashMap<>();

    /**
     * Lets only the first location_complete after the fragment is shown add coordinates and
     * refresh. onHiddenChanged sets it back to false.
     */
    boolean isFirst = false;
    List<String> priselist = new ArrayList<>();
    RecyclerView recyclerView1 = null;
    Map<String, Object> meetMap = new HashMap<>();

    /**
     * State of the about-me card. listCenter is the middle strip, listDialog the current 14-item
     * page and listNumberBottom the page range labels. adapterPosition picks the group, 0 for own
     * venues and 1 for status "1003". end is the last index of the middle-strip window.
     */
    List<SiteListBean.SiteListDataBean> listCenter = new ArrayList<>();
    List<SiteListBean.SiteListDataBean> listDialog = new ArrayList<>();
    List<FilterBean> listNumberBottom = new ArrayList<>();
    int adapterPosition = 0;
    int end = 0;
    /**
     * Single-row data list of the card adapter.
     */
    List<SiteListBean> siteListBeans = new ArrayList<>();
    /**
     * showList/showListTwo hold each group's venues. index/indexTwo are the selected venue's
     * 1-based overall number as a string, positionClick/positionClickTwo its position within
     * showList/showListTwo, and positionClickBottom/positionClickTwoBottom the zero-based page of
     * the bottom page strip.
     */
    List<SiteListBean.SiteListDataBean> showList = new ArrayList<>();
    String index = "1";
    int positionClick = 0;
    int authTotal = 0;
    int positionClickBottom = 0;
    List<SiteListBean.SiteListDataBean> showListTwo = new ArrayList<>();
    String indexTwo = "1";
    int positionClickTwo = 0;
    int authTwoTotal = 0;
    int positionClickTwoBottom = 0;

    @Override
    protected SiteListPresenter loadPresenter() {
        return new SiteListPresenter();
    }

    /**
     * Builds the top bar: city picker, search, map, the four dropdown labels and the filter
     * button. All clicks go through onViewClicked, and afterwards the fixed option lists are
     * filled.
     */
    @Override
    protected void initTopLayout(RelativeLayout view) {

        // Read before the listener is set, so the prompt's visibility reflects the last saved
        // choice.
        boolean isFirstCity = SPUtils.getBoolean(ISFIR, true);

        view.setVisibility(View.VISIBLE);
        View topLayout = View.inflate(getActivity(), R.layout.fg_place_main_top,
                null);
        topLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        total = topLayout.findViewById(R.id.tv_total);

        llTop = topLayout.findViewById(R.id.ll);
        line = topLayout.findViewById(R.id.ll_view);
        tvChangeCity = topLayout.findViewById(R.id.tv_chang_city);
        if (isFirstCity) {
            tvChangeCity.setVisibility(View.VISIBLE);
        } else {
            tvChangeCity.setVisibility(View.GONE);
        }

        // Same decision as the tv_chang_city case in onViewClicked. A stored location leads
        // straight to the city chooser, while a missing one first offers to enable location.
        tvChangeCity.setOnClickListener(v -> {

            cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");

            // The chooser opens with request 1. Choosing a city comes back through the
            // site_city_select_complete event rather than through onActivityResult.
            if (cm_locationBean != null) {
                tvChangeCity.setVisibility(View.GONE);
                SPUtils.saveBoolean(ISFIR, false);
                CityChooseActivity.launch(getActivity(), 1);
            } else {
                // First tap without a location: way 2 makes the dialog's cancel button open the
                // city chooser. isLoadTwo then turns false, so the next tap skips the dialog.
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
        });


        mapView = topLayout.findViewById(R.id.mapView);
        iv_place_search = topLayout.findViewById(R.id.iv_place_search);

        tvSelectedCity = topLayout.findViewById(R.id.tv_selected_city);
        linearLayoutSelectCity = topLayout.findViewById(R.id.ll_select_city_place);
        region = topLayout.findViewById(R.id.region);
        tvType = topLayout.findViewById(R.id.tv_type);
        tvArea = topLayout.findViewById(R.id.tv_area);
        tvCubage = topLayout.findViewById(R.id.tv_cubage);
        tvFilter = topLayout.findViewById(R.id.tv_filter);
        ivFilter = topLayout.findViewById(R.id.iv_filter);
        ivMap = topLayout.findViewById(R.id.iv_map);


        iv_place_search.setOnClickListener(v -> onViewClicked(v));

        linearLayoutSelectCity.setOnClickListener(v -> onViewClicked(v));

        region.setOnClickListener(v -> onViewClicked(v));
        tvType.setOnClickListener(v -> onViewClicked(v));
        tvArea.setOnClickListener(v -> onViewClicked(v));
        tvCubage.setOnClickListener(v -> onViewClicked(v));

        // The second set of dropdown labels, shown in llTops and swapped with llTop on scroll,
        // goes to the same handler. setTopText is called on both sets, so they stay alike.
        tvregions.setOnClickListener(v -> onViewClicked(v));
        tvtypes.setOnClickListener(v -> onViewClicked(v));
        tvareas.setOnClickListener(v -> onViewClicked(v));
        tvholds.setOnClickListener(v -> onViewClicked(v));

        tvFilter.setOnClickListener(v -> onViewClicked(v));
        ivFilter.setOnClickListener(v -> onViewClicked(v));
        ivMap.setOnClickListener(v -> onViewClicked(v));

        // The views must exist before the option lists are filled, since later handlers refer to
        // both.
        view.addView(topLayout);

        // 筛选条件的 - 面积

        setAreaBeans();

        setHoldBeans();
        setStocksBeans();
        setScheduleStausBeans();
        setScheduleDateBeans();
        setSitePriceBeans();

    }

    /**
     * Each entry is (min, max) in m². An empty max means open-ended: ("100","") reads as "within
     * 100" and ("1500","") as "1500 and up". setItemClick writes minArea/maxArea only for
     * non-empty values, so ("1500","") sends only minArea=1500.
     */
    private void setAreaBeans() {

        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限", ""));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("100", ""));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("100", "200"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("200", "300"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("300", "500"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("500", "600"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("600", "800"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("800", "1000"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("1000", "1500"));
        areaBeans.add(new com.belrerel.meeting.bean.place.FilterBean("1500", ""));

    }


    /**
     * Builds the footer of a venue's pending-order list. Type 0 shows "暂无待处理订单" and an underlined
     * "全部订单(n)>" link to OrderSellerActivity. Any other type shows "查看全部" with an arrow that opens
     * the same screen with position 1.
     */
    protected View getTextHeaderView(int headerType, int orderCount) {


        View view = getLayoutInflater().inflate(R.layout.header_place_item, null);


        TextView toText = view.findViewById(R.id.tv_to);
        TextView headerText = view.findViewById(R.id.tv_header);

        if (headerType == 0) {
            headerText.setVisibility(View.VISIBLE);
            toText.setVisibility(View.VISIBLE);
            headerText.setText("暂无待处理订单");
            // Html.fromHtml turns the <u> tags into an underline, so "全部订单(7)>" shows underlined
            // for orderCount 7.
            toText.setText(Html.fromHtml("<u>" + "全部订单(" + orderCount + ")></u>"));
            toText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            toText.setOnClickListener(v ->

                    go2Activity(OrderSellerActivity.class));

        } else {
            headerText.setVisibility(View.GONE);
            toText.setVisibility(View.VISIBLE);
            toText.setText("查看全部  ");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_to);
            drawable.setBounds(5, 0, 0, 0);
            toText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            toText.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), OrderSellerActivity.class);

                intent.putExtra("position", 1);
                startActivity(intent);

            });

        }

        return view;
    }

    /**
     * Capacity ranges in people. setItemClick labels a range as the first character of min, "...",
     * and the last character of max: ("30","60") shows "3...0" and ("500","1000") shows "5...0".
     */
    private void setHoldBeans() {

        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("1", "30"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("30", "60"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("60", "100"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("100", "200"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("200", "300"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("300", "500"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("500", "1000"));
        holdBeans.add(new com.belrerel.meeting.bean.place.FilterBean("1000"));

    }


    /**
     * Side-panel options for government purchase, schedule status, schedule window and price. Each
     * list opens with 不限, and getSiteFeatrue wraps them as filter ids 6 to 9.
     */
    private void setStocksBeans() {
        stockBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        stockBeans.add(new com.belrerel.meeting.bean.place.FilterBean("政采", ""));
    }

    private void setScheduleStausBeans() {
        scheduleStausBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        scheduleStausBeans.add(new com.belrerel.meeting.bean.place.FilterBean("有空"));
        scheduleStausBeans.add(new com.belrerel.meeting.bean.place.FilterBean("已满"));
    }

    private void setScheduleDateBeans() {
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("明天"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近三天"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近一周"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近两周"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近一月"));
    }

    private void setSitePriceBeans() {
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("价格面议"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("2千以内"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("2千", "1万"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("1万", "8万"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("8万以上"));
    }


    /**
     * Group tabs of the about-me card: "我发布的" when the user has own venues and "他人授权的" (status
     * "1003") when others authorized them. The tab click handler assumes at most two tabs.
     */
    List<FilterBean> listtop = new ArrayList<>();


    /**
     * Set once initData has configured the recycler views.
     */
    private boolean viewIsOk = false;


    /**
     * The host activity must implement ICallBacks, otherwise the cast throws ClassCastException
     * when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        iCallBack = (ICallBacks) getActivity();
    }

    /**
     * The host gets true while the content is within 478 px of the top and false once it scrolls
     * past.
     */
    public interface ICallBacks {
        public void animates(boolean isExpand);
    }

    /**
     * Adds the dropdown panel: selectLayout overlays the list with a 3-column grid in selectedRv.
     * A tap on the overlay background goes to onViewClicked, which hides it and re-runs the open
     * dropdown so its label collapses.
     */
    @Override
    protected void initCenterLayout(RelativeLayout view) {
        view.setVisibility(View.VISIBLE);
        View view1 = View.inflate(getActivity(), R.layout.fg_place_main_center, null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        selectLayout = view1.findViewById(R.id.selectLayout);
        selectedRv = view1.findViewById(R.id.selectedRv);


        selectLayout.setOnClickListener(v -> onViewClicked(v));


        view.addView(view1);

    }

    /**
     * Adds the floating map-search and back-to-top buttons.
     */
    @Override
    protected void initBottomLayout(RelativeLayout view) {
        view.setVisibility(View.VISIBLE);

        View view1 = View.inflate(getActivity(), R.layout.fg_place_main_bottom,
                null);
        palceMapSearch = view1.findViewById(R.id.palceMapSearch);
        ivtop = view1.findViewById(R.id.iv_totop);

        // fling(0) stops any fling in progress so smoothScrollTo can bring the page to the top.
        // The button then hides until the scroll listener shows it again.
        ivtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
                ivtop.setVisibility(View.GONE);

            }
        });

        palceMapSearch.setOnClickListener(v -> onViewClicked(v));
        view.addView(view1);
    }



    /**
     * Sets up the screen once the views exist. It fills the request maps, shows the cached first
     * page, starts the list and filter-source requests, and wires the scroll listeners.
     */
    @Override
    protected void initData() {
        // First page of the about-me card, 14 per page. userId is added only when the "isLand"
        // flag is set.
        meetMap.put("nowPage", pageNumMeet);
        meetMap.put("pageSize", pageSizeMeet);
        if (SPUtils.getBoolean("isLand", false)) {
            meetMap.put("userId", UserInfoManager.getInstance().getUserId());
        }
        // The list sits inside nestedScrollView, so its own nested scrolling is turned off and the
        // outer view scrolls it. Without setFocusable(false) the list could take focus and jump
        // the page.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) getRecyclerView().getLayoutParams());
        layoutParams.topMargin = 0;
        getRecyclerView().setLayoutParams(layoutParams);
        getRecyclerView().setNestedScrollingEnabled(false);
        getRecyclerView().setHasFixedSize(false);
        getRecyclerView().setFocusable(false);
        rvAaboutMe.setNestedScrollingEnabled(false);
        rvAaboutMe.setHasFixedSize(false);
        rvAaboutMe.setFocusable(false);
        viewIsOk = true;
        // Coordinates from the last saved fix let the server compute distances. Without one, way 1
        // marks that the location dialog comes from here.
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (cm_locationBean != null) {
            params.put("longitude", cm_locationBean.getLongitude());
            params.put("latitude", cm_locationBean.getLatitude());
        } else {
            way = 1;
        }
        // default "no limit" labels of the filters
        hotParams.put(1, "区域不限");
        hotParams.put(2, "类型不限");
        hotParams.put(3, "面积不限");
        hotParams.put(4, "容纳不限");
        hotParams.put(5, "特色不限");
        hotParams.put(6, "采购不限");
        hotParams.put(7, "状态不限");
        hotParams.put(8, "时段不限");
        hotParams.put(9, "价格不限");


        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));

        // Used when the list itself scrolls. totalDy adds up each dy, so after scrolls of 300 and
        // 200 px it reaches 500, passes 478 and shows the back-to-top button.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (header != null) {
                    totalDy += dy;
                    // past 478px show the back-to-top button
                    if (totalDy <= 478) {
                        if (ivtop != null) {
                            ivtop.setVisibility(View.GONE);
                        }
                    } else {
                        if (ivtop != null) {
                            ivtop.setVisibility(View.VISIBLE);
                        }
                    }
                    // The host sees true while within 478 px of the top.
                    iCallBack.animates(totalDy <= 478);
                }
                Log.e("zqaaaa--------", totalDy + "");
            }

            // Without a header the list's first visible position decides: position 0 hides the
            // button and any other position shows it.
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if (header == null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position == 0){
                        if (ivtop!=null)
                        ivtop.setVisibility(View.GONE);
                    }else {
                        if (ivtop!=null)
                        ivtop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Each initData starts nationwide with code "100000". It overwrites the saved
        // "choosecitys" and "citycode" before the first request.
        City city = new City("全国", null, null, "100000");
        regionCode = city.getCode();
        SPUtils.saveObject(city, "choosecitys");
        SPUtils.saveString("citycode", regionCode);
        tvSelectedCity.setText("全国");
        // The grid adapter is created here, after params holds its first values.
        setSelectedRV();

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        params.put("cityCode", regionCode);
        if (SPUtils.getBoolean("isLand", false)){
            params.put("userId",UserInfoManager.getInstance().getUserId());
        }

        // Shows the first page cached by getSiteList under "placefragment" at once. isRefresh is
        // true, so the network response replaces these rows instead of adding to them.
        String	placefragment=SPUtils.getString("placefragment", "");
        if (!TextUtils.isEmpty(placefragment)) {
            isRefresh=true;
            Gson gson = new Gson();
            List<SiteListBean.SiteListDataBean> rows =gson.fromJson(placefragment ,new TypeToken<List<SiteListBean.SiteListDataBean>>() {}.getType());
            mDatas.addAll(rows);
            adapter.notifyDataSetChanged();
        }
        // The first list page and the three filter sources are requested together. The area, type
        // and feature callbacks each call or feed setFilterBeans, which fills searchBeans only
        // once all of them have arrived.
        mPresenter.getSiteList(params);

        mPresenter.getSiteArea(regionCode);
        mPresenter.getSiteFeatrue();
        mPresenter.getSiteType();

        //使用滑动监听实现吸顶
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The 478 px threshold matches the list scroll listener, so the button and the
                // host callback behave the same whichever view scrolls.
                ivtop.setVisibility(scrollY > 478 ? View.VISIBLE : View.GONE);
                iCallBack.animates(scrollY <= 478);
                // Past the height of the about-me list the in-content bar llTops has scrolled
                // away, so the sticky llTop takes its place. Back above that height they swap
                // again.
                if (scrollY > rvAaboutMe.getHeight()) {
                    Log.e("===", scrollY + "");
                    llTop.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    llTops.setVisibility(View.GONE);
                    views.setVisibility(View.GONE);
                } else {
                    Log.e("===fff", scrollY + "");
                    llTop.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    llTops.setVisibility(View.VISIBLE);
                    views.setVisibility(View.VISIBLE);
                }
                int cha = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            }
        });
    }


    /**
     * Binds one row of the main venue list. Values of 0 or an empty string are shown as "未填", and
     * the tags open filtered lists.
     */
    @Override
    public void convertDataToView(BaseViewHolder helper, SiteListBean.SiteListDataBean item) {
        helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getBrowseSum()));

        // relatedMe picks the corner tag: 0 hides it, 1 shows green "我预定的", 2 shows pink "我发布的".
        // Any other value leaves the recycled view as it was.
        switch (item.getRelatedMe()) {
            case 0://与我无关
                helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                break;
            case 1://我预定的
                helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_green);
                helper.setText(R.id.tv_tag, "我预定的");
                helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                break;
            case 2://我发布的
                helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_pink);
                helper.setText(R.id.tv_tag, "我发布的");
                helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                break;
        }

        // INVISIBLE instead of GONE keeps the space of the booking badge, so the row layout does
        // not shift.
        if (item.getBargainNum() != 0) {
            helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
        }
        // psType 0 hides the tag. 1 shows icon_jingpin, any other value icon_place_newest. A tap
        // opens the filtered list in category 5 with that psType.
        helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.iv_tag).setBackgroundResource(item.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
        helper.getView(R.id.iv_tag).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 5, String.valueOf(item.getPsType())));

        Glide.with(getActivity()).load(item.getHomepagePicSmall()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_place));
        helper.setText(R.id.siteName, item.getName());
        // The city-centre value is used only when getDistanceTag is null, and only then is the
        // text measured from the city centre, otherwise from the user. Both null prints the text
        // "null".
        helper.setText(R.id.address, String.format("距离%s%s",
                item.getDistanceTag() == null && item.getDistanceCityTag() != null ? "市中心" : "您", (item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag())));

        // City and zone names are joined only when all four parts are non-null, otherwise the
        // field is left empty.
        helper.setText(R.id.cityname, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null
                && item.getCity().getName() != null ? item.getCity().getName() + item.getZone().getName() : "");
        // The yuan/qi marks appear only beside a real number. With count 0 the price reads
        // "暂无参考价", with price 0 "价格面议", otherwise the half-day price cut to an int, so 350.7 shows
        // "350".
        if (item.getPriceHalfday() == 0 || item.getCount() == 0) {
            helper.getView(R.id.yuan).setVisibility(View.GONE);
            helper.getView(R.id.qi).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.qi).setVisibility(View.VISIBLE);
        }

        // An area of "" or "0" shows "未填". Otherwise the value gets "m²", so "300" shows
        // "最大面积：300m²".
        if (TextUtils.isEmpty(item.getArea()) || item.getArea().equals("0")) {
            helper.setText(R.id.area, String.format("最大面积：%s", "未填"));
        } else {
            helper.setText(R.id.area, String.format("最大面积：%sm²", item.getArea()));
        }
        if (item.getCount() == 0) {
            helper.setText(R.id.price, "暂无参考价");
        } else {
            helper.setText(R.id.price, item.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getPriceHalfday()));
        }

        helper.setText(R.id.falleryful, String.format("最多容纳：%s", item.getFalleryful() == 0 ? "未填" : item.getFalleryful() + "人"));
        helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getCount() == 0 ? "未填" : item.getCount() + "间"));
        helper.setText(R.id.high, String.format("最大内高：%s", TextUtils.isEmpty(item.getHigh()) || item.getHigh().equals("0") ? "未填" : item.getHigh() + "m"));

        helper.setText(R.id.label1, String.format("%s", item.getType()));
        // The second feature tag shows only when the first name has at most 3 characters and the
        // second fewer than 3. Names of 3 and 2 characters show both tags, while 3 and 3 hide the
        // second.
        if (item.getFeatures().size() > 0) {
            if (item.getFeatures().size() == 1) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                helper.getView(R.id.label3).setVisibility(View.GONE);
            } else if (item.getFeatures().size() >= 2) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));

                helper.setText(R.id.label3, String.format("%s", item.getFeatures().get(1).getName()));
                if (item.getFeatures().get(0).getName().length() > 3 || item.getFeatures().get(1).getName().length() >= 3) {
                    helper.getView(R.id.label3).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.label3).setVisibility(View.VISIBLE);
                }
            }
        }
        // Tags open the filtered list: category 3 by venue type, category 4 by feature name.
        helper.getView(R.id.label1).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 3, item.getType()));
        helper.getView(R.id.label2).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(0).getName()));
        helper.getView(R.id.label3).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(1).getName()));
        // Tapping the row opens the detail screen, with a result request for owner or "1003"
        // venues.
        helper.getView(R.id.placeItem).setOnClickListener(v -> {
            setOnSiteItemClick(item);
        });


    }


    /**
     * Shown when no venue matches. The getActivity() check returns early once the fragment is
     * detached, since inflating needs a context.
     */
    public void setEmptyView() {
        if (getActivity() == null) return;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText("没有找到符合条件的场地");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }


    /**
     * Venues with authorizer status "1003" or created by the current user open with request code
     * 1, so onActivityResult can reload that single venue after edits. Other venues open through
     * SiteDetailActivity.launch.
     */
    private void setOnSiteItemClick(SiteListBean.SiteListDataBean item) {
        if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")
                || !TextUtils.isEmpty(item.getCreatePerson()) && item.getCreatePerson().equals(UserInfoManager.getInstance().getUserId())) {
            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
            intent.putExtra("siteId", item.getId());
            startActivityForResult(intent, 1);

        } else {
            SiteDetailActivity.launch(getActivity(), item.getId());
        }
    }



    /**
     * 3-column grid for the dropdown options. The adapter gets the params map, and each option
     * click goes to setItemClick.
     */
    private void setSelectedRV() {
        selectedRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectAdapter = new FgPlaceSelectAdapter(params);
        selectedRv.setAdapter(selectAdapter);
        selectAdapter.setItemClick((view, o) -> setItemClick(view, o));
    }


    /**
     * Puts all eight dropdown labels, in both bars, back to the gray "全部…" default with a down
     * arrow.
     */
    public void initSelectData() {
        setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvregions, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
        setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
    }


    /**
     * Restyles the dropdown labels when one is tapped. First, the previously open dropdown goes
     * back to gray if it holds no filter. Then the tapped one turns red with an up arrow while
     * open. When closed it turns gray again, or stays red with a down arrow if a filter is set.
     * For example, region with zoneCode set and isExpand false keeps its chosen name in red.
     */
    public void changeSelectData(int position, boolean isExpand) {
        switch (lastPosition) {
            case 1:
                if (!params.containsKey("zoneCode")) {
                    setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvregions, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
            case 2:
                if (!params.containsKey("type")) {
                    setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
            case 3:
                if (!params.containsKey("minArea") &&
                        !params.containsKey("maxArea")) {
                    setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
            case 4:
                if (!params.containsKey("minHold") &&
                        !params.containsKey("maxHold")) {
                    setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
        }
        // The panel's visibility follows isExpand here, so this method alone opens and closes
        // selectLayout for dropdown taps.
        switch (position) {
            case 1:
                if (!params.containsKey("zoneCode")) {
                    if (isExpand) {
                        setTopText(region, "全部区域", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvregions, "全部区域", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(region, region.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvregions, tvregions.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(region, region.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvregions, tvregions.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if (!params.containsKey("type")) {
                    if (isExpand) {
                        setTopText(tvType, "全部类型", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvtypes, "全部类型", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(tvType, tvType.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvtypes, tvtypes.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvType, tvType.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvtypes, tvtypes.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (!params.containsKey("minArea") &&
                        !params.containsKey("maxArea")) {
                    if (isExpand) {
                        setTopText(tvArea, "全部面积", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvareas, "全部面积", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(tvArea, tvArea.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvareas, tvareas.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvArea, tvArea.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvareas, tvareas.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                if (!params.containsKey("minHold") &&
                        !params.containsKey("maxHold")) {
                    if (isExpand) {
                        setTopText(tvCubage, "全部容纳", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvholds, "全部容纳", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(tvCubage, tvCubage.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvholds, tvholds.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvCubage, tvCubage.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvholds, tvholds.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


    /**
     * Applies an option picked in the grid. It writes the matching params keys, updates both label
     * sets and hotParams, then asks for page 1 through objectMap.
     */
    private void setItemClick(View view, Object data) {
        // A pick closes the panel, so the flag flips to match.
        isExpand = isExpand ? false : true;
        if (type == 1) {
            // zoneCode always takes the picked region's code. The stripping step below drops it
            // when that code is null or "不限".
            if (params.containsKey("zoneCode")) {
                params.remove("zoneCode");
                params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            } else {
                params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            }
            // Names longer than 3 characters are shortened to first character, "...", and last
            // character, so "ABCDE" shows "A...E". Shorter names show in full in red, and an empty
            // name restores the gray default.
            if (TextUtils.isEmpty(((SiteListBean.SiteListDataBean.ZoneBean) data).getName())) {
                setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvregions, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else if (((SiteListBean.SiteListDataBean.ZoneBean) data).getName().length() > 3) {
                setTopText(region, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(0) + "..." + (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(((SiteListBean.SiteListDataBean.ZoneBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvregions, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(0) + "..." + (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(((SiteListBean.SiteListDataBean.ZoneBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            } else {
                setTopText(region, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvregions, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            }
            // hotParams keeps the plain name for display on the map search screen. An empty name
            // is stored as "全部区域" followed by the code.
            if (TextUtils.isEmpty(((SiteListBean.SiteListDataBean.ZoneBean) data).getName())) {
                hotParams.put(type, "全部区域" + ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            } else {
                hotParams.put(type, ((SiteListBean.SiteListDataBean.ZoneBean) data).getName());
            }
        } else if (type == 2) {
            if (params.containsKey("type")) {
                params.remove("type");
                params.put("type", ((PlaceTypeBean) data).getName());
            } else {
                params.put("type", ((PlaceTypeBean) data).getName());
            }
            if (TextUtils.isEmpty(((PlaceTypeBean) data).getName())) {
                setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else if (((PlaceTypeBean) data).getName().length() > 3) {
                setTopText(tvType, ((PlaceTypeBean) data).getName().charAt(0) + "..." + ((PlaceTypeBean) data).getName().charAt(((PlaceTypeBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvtypes, ((PlaceTypeBean) data).getName().charAt(0) + "..." + ((PlaceTypeBean) data).getName().charAt(((PlaceTypeBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            } else {
                setTopText(tvType, ((PlaceTypeBean) data).getName(), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvtypes, ((PlaceTypeBean) data).getName(), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            }
            if (TextUtils.isEmpty(((PlaceTypeBean) data).getName())) {
                hotParams.put(type, "全部类型" + ((PlaceTypeBean) data).getId());
            } else {
                hotParams.put(type, ((PlaceTypeBean) data).getName());
            }
        } else if (type == 3) {
            // minArea/maxArea are cleared first, then set only from non-empty values. Picking
            // ("200","300") after ("1500","") therefore leaves no stale max, and ("1500","")
            // leaves no max at all.
            if (params.containsKey("minArea")) {
                params.remove("minArea");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }
            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }
            }
            if (params.containsKey("maxArea")) {
                params.remove("maxArea");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            }
            // Label cases: min "不限" resets to gray. An empty max with min "100" shows "1...内", any
            // other empty max "1...上". A full range shows its first digit plus "...m²", so
            // ("200","300") shows "2...m²".
            if ("不限".equals(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else if (TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                if (((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().equals("100")) {
                    setTopText(tvArea, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "内"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvareas, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "内"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                } else {
                    setTopText(tvArea, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvareas, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                }
            } else {
                setTopText(tvArea, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "m²"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvareas, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "m²"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            }
            if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                hotParams.put(type, "全部面积" + ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter() + "-" + ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            } else {
                hotParams.put(type, ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            }
        } else if (type == 4) {
            // Same clear-then-set pattern as the area keys, applied to minHold/maxHold.
            if (params.containsKey("minHold")) {
                params.remove("minHold");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }

            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }
            }
            if (params.containsKey("maxHold")) {
                params.remove("maxHold");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            }
            // Capacity label: ("30","60") gives "3...0". A range with an empty max gives first
            // digit plus "...上". "不限" goes back to the gray default.
            if ("不限".equals(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else {
                if (TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    setTopText(tvCubage, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvholds, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                } else {
                    setTopText(tvCubage, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().charAt(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().length() - 1)), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvholds, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().charAt(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().length() - 1)), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                }
            }
            // hotParams keeps the min value as the display text, with "全部容纳" in front when that
            // value is "不限".
            if (((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter() != null && ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().equals("不限")) {
                hotParams.put(type, "全部容纳" + ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            } else {
                hotParams.put(type, ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            }
        }
        // After any pick the list restarts at page 1 and the panel closes. objectMap is rebuilt
        // from scratch out of params so it carries no keys left from earlier picks.
        isRefresh = true;
        pageNum = 1;
        selectLayout.setVisibility(View.GONE);
        objectMap.clear();
        params.put("pageNum", pageNum);
        objectMap.putAll(params);
        // Placeholder values are removed from both maps, so the server gets no filter for "不限" or
        // null. A "不限" area pick sets minArea to "不限", which is dropped here.
        if ((objectMap.containsKey("zoneCode") && objectMap.get("zoneCode") != null && objectMap.get("zoneCode").equals("不限"))
                || (objectMap.containsKey("zoneCode") && objectMap.get("zoneCode") == null)) {
            objectMap.remove("zoneCode");
            params.remove("zoneCode");
        }
        if ((objectMap.containsKey("type") && objectMap.get("type") != null && objectMap.get("type").equals("不限"))
                || (objectMap.containsKey("type") && objectMap.get("type") == null)) {
            objectMap.remove("type");
            params.remove("type");
        }
        if ((objectMap.containsKey("minArea") && objectMap.get("minArea") != null && objectMap.get("minArea").equals("不限"))
                || (objectMap.containsKey("minArea") && objectMap.get("minArea") == null)) {
            objectMap.remove("minArea");
            params.remove("minArea");
        }
        if ((objectMap.containsKey("minHold") && objectMap.get("minHold") != null && objectMap.get("minHold").equals("不限"))
                || (objectMap.containsKey("minHold") && objectMap.get("minHold") == null)) {
            objectMap.remove("minHold");
            params.remove("minHold");
        }
        // Side-panel filters are merged after the dropdown keys, and cityCode is set last so it
        // matches regionCode.
        objectMap.putAll(sidemap);
        objectMap.put("cityCode", regionCode);
        mPresenter.getSiteList(objectMap);
    }


    /**
     * 拒绝权限
     */
    public void isOrNotOpenLocation() {
        // Offers to turn on location. Confirm closes the dialog and opens the system settings
        // through GotoSetUtil. Cancel closes it, and only when way is 2 does it first hide the
        // prompt and open the city chooser.
        final MulDialog dialog = new DialogDefBuilder()
                .with(getActivity())//context
                .setDialogEnum(-1)//样式
                .setLayoutId(R.layout.place_location_dialog)
                .setCenterMargin(53, 53)
                .create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View customView) {
                AppCompatTextView confirmTv = (AppCompatTextView) customView.findViewById(R.id.confirm);
                AppCompatTextView cancelTv = (AppCompatTextView) customView.findViewById(R.id.cancel);
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        GotoSetUtil.goToSet(getActivity());
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (way == 2) {
                            tvChangeCity.setVisibility(View.GONE);
                            SPUtils.saveBoolean(ISFIR, false);
                            CityChooseActivity.launch(getActivity(), 1);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    /**
     * 从设置界面开启了定位服务
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10 starts a new location request through beginLocat. Code 1 comes from the venue
        // screens opened by the card and the list. It reloads only the shown venue by putting its
        // id under "inIds", which getSiteList detects. resultCode is not checked, so backing out
        // also reloads.
        if (requestCode == 10) {
            beginLocat();
        } else if (requestCode == 1) {
            pageNum = 1;
            isRefresh = true;
            params.put("inIds", items.getId());
            mPresenter.getSiteList(params);
        }
    }



    /**
     * Below API 23 the result stays true. From API 23 on, an app targeting 23 or higher uses
     * Context.checkSelfPermission, and one targeting lower uses PermissionChecker, which also
     * reads the app-op state. If the package lookup fails, targetSdkVersion stays 0 and the
     * PermissionChecker path is taken.
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = getActivity().checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(getActivity(), permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return result;
    }


    /**
     * Starts the location client with a fresh listener. Stopping the old client first keeps two
     * clients from running at once. It keeps reporting every 5000 ms in bd09ll coordinates until
     * onDestroy or the next call stops it.
     */
    public void beginLocat() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The application context keeps the client from holding on to the activity.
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
     * Styles one dropdown label: text, color resource, 15 sp and the given arrow drawn to the
     * right through CM_TextUtils with a ScreenUtils.px(5) gap.
     */
    private void setTopText(DrawableCenterTextView tvInfo, String text, int color, int ic_arrow_down) {
        tvInfo.setText(text);
        tvInfo.setTextColor(getResources().getColor(color));
        tvInfo.setTextSize(15);
        CM_TextUtils.textDrawableLeft(getActivity(), tvInfo, ic_arrow_down, ScreenUtils.px(5), "right");
    }


    /**
     * Applies the side panel's choices. The six side-panel keys are removed from params and
     * objectMap before the new map is merged, so options the user cleared stop being sent. The
     * filter button turns red when any choice remains. sidemap keeps the map for later dropdown
     * requests.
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
        // sidemap is replaced rather than added to, so it holds only the latest panel state.
        sidemap.clear();
        sidemap.putAll(filterMap);
        isRefresh = true;
        pageNum = 1;
        // objectMap is not cleared here. It keeps its dropdown keys, then takes params, paging,
        // city and the new filters.
        objectMap.putAll(params);
        objectMap.put("pageNum", pageNum);
        objectMap.put("pageSize", pageSize);
        objectMap.put("cityCode", regionCode);
        objectMap.putAll(filterMap);
        mPresenter.getSiteList(objectMap);
    }



    /**
     * Shows the sticky dropdown bar before a dropdown opens, so the panel sits under a visible bar
     * even when the page is scrolled part way.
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


    /**
     * Routes clicks from both bars and the floating buttons by view id. Dropdown cases load the
     * grid from searchBeans and toggle the panel through changeSelectData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
            case R.id.tv_filter:
                // The panel opens only after getSiteFeatrue has filled filterBeans and only inside
                // MainActivity, which hosts it.
                if (filterBeans != null && filterBeans.size() != 0 && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setFilter(filterBeans);
                }
                break;
            case R.id.iv_place_search:
                MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 0, "");
                break;
            case R.id.iv_map:
            case R.id.palceMapSearch:
                // Both maps are HashMaps, which are Serializable, so the map search screen gets
                // the current filters and their labels.
                Intent intent = new Intent(getActivity(), SearchSiteMapActivity.class);
                intent.putExtra("filter", (Serializable) objectMap);
                intent.putExtra("show", (Serializable) hotParams);
                startActivity(intent);
                break;
            case R.id.tv_chang_city:
            case R.id.ll_select_city_place:
                // Same branching as the change-city prompt listener in initTopLayout.
                cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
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

            case R.id.region:
                scrollto();
                type = 1;
                // When the dropdown groups are not ready the region list is requested again.
                // getSiteArea then calls setFilterBeans, and the user taps once more to open the
                // dropdown.
                if (searchBeans != null && searchBeans.size() > 0) {
                    selectAdapter.setDatas(type, searchBeans.get(0).getDatas());
                    // Tapping region twice opens and then closes it. Tapping region and then type
                    // opens type directly, because lastPosition differs.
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

            // Area and capacity come from fixed lists, so they send no request here. They still
            // open only once searchBeans holds all four groups.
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

            // Tapping outside the grid hides the panel and re-runs the open dropdown's case.
            // lastPosition equals type there, so isExpand flips and the labels collapse.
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
     * When the fragment is shown again, filters, paging and dropdown data are reset for the
     * current city, and an auto-refresh starts.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFirst = false;
        if (!hidden) {
            selectLayout.setVisibility(View.GONE);
            initSelectData();
            isRefresh = true;
            // regionCode is read out of params before params.clear(), otherwise the city would be
            // lost.
            if (params.containsKey("cityCode")) {
                regionCode = (String) params.get("cityCode");
            }
            pageNum = 1;
            params.clear();
            // Clearing searchBeans lets setFilterBeans rebuild the groups on the next area
            // callback.
            searchBeans.clear();
            selectAdapter.notifyDataSetChanged();
            // Status 1 marks this post as the fragment's own, and onEventMainThread skips status
            // 1, so it does not run its reset a second time.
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
                way = 1;
                // No saved location: the dialog is offered with way 1, so cancel only dismisses
                // it.
                isOrNotOpenLocation();

            }
            // autoRefresh goes through onRefresh, which sends params for page 1.
            smartRefreshLayoutTop.autoRefresh();
            iCallBack.animates(true);
            // Scrolls to the top and hides the back-to-top button.
            ivtop.performClick();
        }

    }


    /**
     * Handles a LoginMsg with position 1 the same way as being shown again. The one difference is
     * that it requests the list directly instead of through autoRefresh, so userId and the user's
     * about-me data reach the server.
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


    /**
     * Handles two events. A chosen city (status other than 1, so this fragment's own posts are
     * skipped) resets filters and loads the list and region options for it. A finished location
     * fix adds coordinates and refreshes, but only the first time after the fragment is shown.
     */
    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event != null && "site_city_select_complete".equals(event.getState()) && event.getStatusCode() != 1) {
            // The event carries the chosen City. It is saved as "choosecitys" and its code as
            // "citycode".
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
                // isFirst is set true afterwards, so later fixes change nothing until
                // onHiddenChanged sets it back to false.
                if (!isFirst) {
                    params.put("longitude", cm_locationBean.getLongitude());
                    params.put("latitude", cm_locationBean.getLatitude());
                    onRefresh(smartRefreshLayoutTop);
                }
                isFirst = true;
            }
        }
    }


    /**
     * Main list callback. A response for an "inIds" request updates just the card's current venue.
     * Other responses refresh or extend mDatas, rebuild the about-me card on page 1 for logged-in
     * users, cache page 1 and update the count.
     */
    @Override
    public void getSiteList(SiteListBean siteListBean) {//数据成功
        // The fresh venue takes the place of the old one at the same position in its group. It
        // keeps the old index, ticket name and selection, so the strip and number labels do not
        // change. The group is chosen from the authorizer status of items.
        if (params.containsKey("inIds")) {
            if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003")) {//双证
                items = siteListBean.getAuthTwoData().get(0);
                items.setIndex(showListTwo.get(positionClickTwo).getIndex());
                items.setTicketName(showListTwo.get(positionClickTwo).getTicketName());
                items.setSelect(showListTwo.get(positionClickTwo).isSelect());
                showListTwo.remove(positionClickTwo);
                showListTwo.add(positionClickTwo, items);
            } else {//一证
                items = siteListBean.getAuthData().get(0);
                items.setIndex(showList.get(positionClick).getIndex());
                items.setTicketName(showList.get(positionClick).getTicketName());
                items.setSelect(showList.get(positionClick).isSelect());
                showList.remove(positionClick);
                showList.add(positionClick, items);

            }
            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
            // inIds is removed so the next load or refresh returns normal pages.
            params.remove("inIds");
            return;
        }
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
        // The card is built only for page 1 of a logged-in request whose response has about-me
        // data. The header field then points at the adapter's header layout, which switches the
        // list scroll listener to its totalDy branch.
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
            header = adapter.getHeaderLayout();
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

            // Without a card the in-content bar shows and the empty view is set up, so an empty
            // result shows "没有找到符合条件的场地".
            setEmptyView();
        }
        // Only a non-empty page advances pageNum. An empty last page leaves it unchanged, so
        // load-more asks for the same page again. Page 1 is cached as JSON for initData to show at
        // the next start.
        if (siteListBean != null && siteListBean.getData() != null && siteListBean.getData().size() > 0) {
            if (pageNum == 1) {
                SPUtils.saveString("placefragment", new Gson().toJson(siteListBean.getData()));
            }
            pageNum++;
            mDatas.addAll(siteListBean.getData());
        }

        adapter.notifyDataSetChanged();
        // Shows loaded over total, such as "30/47" after two pages of 15 from 47 venues. A total
        // of 0 hides the counter.
        if (total != null) {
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
     * Scrolls to the top first, so the refresh header can show, then reloads.
     */
    public void refreshData() {
        ivtop.performClick();
        if (smartRefreshLayoutTop != null) {
            smartRefreshLayoutTop.autoRefresh();//重新加载数据
        }
    }


    /**
     * Receives one 14-venue page for the card's dialog grid. Group "1003" takes AuthTwoData,
     * others take AuthData. Each venue gets its overall number, page × 14 + position + 1, so the
     * fifth venue of page 1 (zero-based) is 1×14+5 = 19. The venue whose number matches index or
     * indexTwo is marked selected.
     */
    @Override
    public void getSiteListAboutMe(SiteListBean siteListBean) {

        listDialog.clear();
        List list;
        // meetMap's "type" is set by the card's "全部" button before it asks for a page, and this
        // callback relies on that value.
        if (meetMap.get("type").equals("1003")) {
            list = siteListBean.getAuthTwoData();
        } else {
            list = siteListBean.getAuthData();
        }
        if (list != null && list.size() != 0) {
            listDialog.addAll(list);
            for (int i = 0; i < listDialog.size(); i++) {
                listDialog.get(i).setTicketName(listDialog.get(i).getAuthorizerStatus());
                listDialog.get(i).setIndex(String.valueOf(((adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) * 14 + (i + 1))));
            }

            for (SiteListBean.SiteListDataBean bean : listDialog) {
                if (bean.getIndex().equals(adapterPosition == 0 ? index : indexTwo)) {
                    bean.setSelect(true);
                }
            }
        }

        meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
        tagAdapterDialog.notifyDataChanged();
    }


    /**
     * Whole hours between two "HH:mm:ss" times, whichever comes first, cut down to an int.
     * "09:00:00" to "19:30:00" gives 10, and text that does not parse gives 0.
     */
    public static Integer getBetweenHour(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            Date parse1 = sdf.parse(startTime);
            Date parse2 = sdf.parse(endTime);
            try {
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

    
    /**
     * Builds the about-me card from a list response. Group totals are stored, every list and
     * selection is reset to the first venue of each group, and a new single-row adapter is set on
     * rvAaboutMe.
     */
    protected void getHeaderViewNew(SiteListBean siteBean) {
        authTotal=siteBean.getAuthTotal();
        authTwoTotal=siteBean.getAuthTwoTotal();
        siteListBeans.clear();
        siteListBeans.add(siteBean);
        //重置数据
        listtop.clear();showList.clear();showListTwo.clear();listDialog.clear();listCenter.clear();
        index="1";indexTwo="1";positionClick=0;positionClickTwo=0;positionClickBottom=0;positionClickTwoBottom=0;

        List<SiteListBean.SiteListDataBean> authData=siteBean.getAuthData();
        List<SiteListBean.SiteListDataBean> authTwoData=siteBean.getAuthTwoData();
        // Own venues are numbered from "1" in order. ticketName copies the authorizer status, and
        // the first venue starts selected.
        if (siteBean.getAuthTotal() != 0) {
            listtop.add(new FilterBean("我发布的"));
            showList.addAll(authData);
            for (int i=0;i<showList.size();i++){
                showList.get(0).setSelect(true);//默认选中
                showList.get(i).setIndex(String.valueOf(i+1));
                showList.get(i).setTicketName(showList.get(i).getAuthorizerStatus());
            }
        }
        // The tab for venues others authorized carries status "1003". The tab click handler uses
        // that status to tell the groups apart.
        if (siteBean.getAuthTwoTotal() != 0) {//他人授权的
            FilterBean hisAll=new FilterBean("他人授权的");
            hisAll.setAuthorizerStatus("1003");
            listtop.add(hisAll);
            showListTwo.addAll(authTwoData);
            for (int i=0;i<showListTwo.size();i++) {
                showListTwo.get(0).setSelect(true);//默认选中
                showListTwo.get(i).setIndex(String.valueOf(i+1));
                showListTwo.get(i).setTicketName(showListTwo.get(i).getAuthorizerStatus());
            }
        }
        //默认把第一个标签选中
        listtop.get(0).setSelect(true);
        //默认我发布的
        if (TextUtils.isEmpty(listtop.get(0).getAuthorizerStatus())){
            listCenter.addAll(showList);adapterPosition=0;
        }else{
            listCenter.addAll(showListTwo);adapterPosition=1;
        }
        // The card opens on the first venue of the first tab's group, since the positions were
        // just reset to 0.
        items=adapterPosition==0?showList.get(positionClick):showListTwo.get(positionClickTwo);
        // convert runs on each notifyDataSetChanged. It rebuilds the page labels, all three tag
        // adapters, their listeners and the order list every time, so state must live in the
        // fragment fields and not in views.
        meetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<SiteListBean,BaseViewHolder>(R.layout.item_site_about_i_new_new,siteListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SiteListBean item) {
                //每次重新算
                listNumberBottom.clear();
               Drawable drawable=getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
               drawable.setBounds(5,0,0,0);
                // Page labels in groups of 14 for the active group. A total of 30 gives "1-14",
                // "15-28", "29-30". 28 gives "1-14", "15-28". 15 gives "1-14", "15". 5 gives
                // "1-5", and 1 gives "1".
                int total=adapterPosition==0?authTotal:authTwoTotal;
                int yu=total %14;//给底部数字一个余数
                int dv=total/14;//给底部最后一个数字一个除数

                if(dv == 0) {//如果只有一页
                    if(yu==1) {//只有一个
                        listNumberBottom.add(new FilterBean("1"));
                    }else{
                        listNumberBottom.add(new FilterBean("1-"+yu));
                    }
                }else{
                    if (yu==0){
                        // The loop raises i inside the label: for i = 0, i*14+1 is read before
                        // ++i, giving "1-14", then i is 1.
                        for(int i=0;i<dv;) {
                            listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (++i) * 14));
                        }
                    }else {
                        for (int i = 0; i < (dv + 1); i++) {
                            if (i != dv) {
                                listNumberBottom.add(new FilterBean(i * 14 + 1 + "-" + (i + 1) * 14));
                            } else {
                                if (yu == 1) {
                                    listNumberBottom.add(new FilterBean("" + (i * 14 + 1)));
                                } else {
                                    listNumberBottom.add(new FilterBean((i * 14) + 1 + "-" + (i * 14 + yu)));
                                }
                            }
                        }
                    }
                }
                //高亮当前页
                listNumberBottom.get(adapterPosition==0?positionClickBottom:positionClickTwoBottom).setSelect(true);
                RecyclerView rvNumber=helper.getView(R.id.rv_bottom_number);
                numberAdapters = new BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_meet_number,listNumberBottom) {
                    @Override
                    protected void convert(BaseViewHolder helper, FilterBean item) {
                        helper.getView(R.id.view_underline).setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
                        helper.setText(R.id.tv_number,item.getTicketName());
                        helper.setTextColor(R.id.tv_number,Color.parseColor(item.isSelect()?"#FF6469":"#323232"));
                    }
                };
                // A page tap selects that label, records the page for the active group and asks
                // for page+1 through getSiteListAbout. The result fills listDialog in
                // getSiteListAboutMe.
                numberAdapters.setOnItemClickListener((adapter, view, position) -> {
                    if (!listNumberBottom.get(position).isSelect()){
                        listNumberBottom.get(position).setSelect(true);
                        for (int i=0;i<listNumberBottom.size();i++){
                            if (i!=position){
                                if (listNumberBottom.get(position).isSelect()){
                                    listNumberBottom.get(i).setSelect(false);
                                }
                            }
                        }
                        if (adapterPosition==0){
                            positionClickBottom=position;
                        }else{
                            positionClickTwoBottom=position;
                        }
                        //设置请求参数
                        if (adapterPosition==0){
                            meetMap.put("nowPage",(positionClickBottom+1));
                        }else{
                            meetMap.put("nowPage",(positionClickTwoBottom+1));
                        }
                        mPresenter.getSiteListAbout(meetMap);
                        numberAdapters.notifyDataSetChanged();
                    }
                });
                rvNumber.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rvNumber.setAdapter(numberAdapters);

                //重置头部数字
                helper.setText(R.id.tv_hide,adapterPosition==0?authTotal+"家场地":authTwoTotal+"家场地");
                // The header shows the selected venue's overall number, such as "选择场地(19)".
                helper.setText(R.id.tv_choose,"选择场地("+(adapterPosition==0?index:indexTwo)+")");
                //展开隐藏操作
                helper.getView(R.id.tv_hide).setOnClickListener(v -> {
                    helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                });

                // Three flow layouts: group tabs at the top, a strip of venue numbers in the
                // middle and the page grid inside the expanded panel.
                TagFlowLayout tagFlowLayout=helper.getView(R.id.id_flowlayout_head);
                TagFlowLayout tagFlowLayoutCenter=helper.getView(R.id.id_flowlayout_center);
                TagFlowLayout tagFlowLayoutDialog=helper.getView(R.id.id_flowlayout_dilog);
                //设置头部标签适配器
                tagAdapter = new TagAdapter<FilterBean>(listtop) {

                    @Override
                    public View getView(FlowLayout parent, int position, FilterBean filterBean) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_head,
                                tagFlowLayout, false);
                        if(filterBean.isSelect()) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setBackgroundResource(R.drawable.bg_place_item_ioryou);
                        }else{
                            tv.setTextColor(Color.parseColor("#FF6469"));
                            tv.setBackgroundResource(R.drawable.bg_place_item_ioryou_unselect);
                        }
                        tv.setText(filterBean.getTicketName());
                        return tv;
                    }
                };
                //设置中间适配器
                tagAdapterCenter = new TagAdapter<SiteListBean.SiteListDataBean>(listCenter) {

                    @Override
                    public View getView(FlowLayout parent, int position, SiteListBean.SiteListDataBean filterBean) {

                        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_site_center,
                                tagFlowLayoutCenter, false);

                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                        TextView tv = (TextView) frameLayout.findViewById(R.id.tv);
                        TextView tvWait = (TextView) frameLayout.findViewById(R.id.tv_number_wait);

                        if(filterBean.isSelect()) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over_selected);
                        }else{
                            tv.setTextColor(Color.parseColor("#A0A0A0"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over);
                        }

                        tvWait.setText("" + filterBean.getWaitDealTotalExactly());
                        tvWait.setVisibility(filterBean.getWaitDealTotalExactly() == 0 ? View.GONE : View.VISIBLE);
                        tv.setText(filterBean.getIndex());
                        return view;
                    }
                };
                //设置dialog适配器
                tagAdapterDialog = new TagAdapter<SiteListBean.SiteListDataBean>(listDialog) {

                    @Override
                    public View getView(FlowLayout parent, int position, SiteListBean.SiteListDataBean filterBean) {

                        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_site_center,
                                tagFlowLayoutDialog, false);
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                        TextView tv = (TextView) frameLayout.findViewById(R.id.tv);
                        TextView tvWait = (TextView) frameLayout.findViewById(R.id.tv_number_wait);

                        if(filterBean.isSelect()) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over_selected);
                        }else{
                            tv.setTextColor(Color.parseColor("#A0A0A0"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over);
                        }

                        tvWait.setText("" + filterBean.getWaitDealTotalExactly());
                        tvWait.setVisibility(filterBean.getWaitDealTotalExactly() == 0 ? View.GONE : View.VISIBLE);
                        tv.setText(filterBean.getIndex());
                        return view;
                    }
                };
                //设置头部标签点击监听
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if(!listtop.get(position).isSelect()) {
                            //头部设置选中
                            listtop.get(position).setSelect(true);
                            int positionH = position == 0 ? 1 : 0;
                            //头部设置为未选中
                            listtop.get(positionH).setSelect(false);
                            //立即显示 中间列表
                            listCenter.clear();
                            if (TextUtils.isEmpty(listtop.get(position).getAuthorizerStatus()))
                            {
                                adapterPosition=0;
                                items=showList.get(positionClick);
                                listCenter.addAll(showList);
                            } else {
                                adapterPosition=1;
                                items=showListTwo.get(positionClickTwo);
                                listCenter.addAll(showListTwo);
                            }
                            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                            tagAdapterCenter.notifyDataChanged();
                            helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                        }

                        return false;
                    }
                });
                //设置中间标签点击监听
                tagFlowLayoutCenter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int positionClick, FlowLayout parent) {

                        // Selecting a venue stores its overall number as index or indexTwo and
                        // points items at it. The card then redraws for that venue.
                        if(!listCenter.get(positionClick).isSelect()) {
                            if (adapterPosition==0){
                                index=listCenter.get(positionClick).getIndex();
                            }else{
                                indexTwo=listCenter.get(positionClick).getIndex();
                            }
                            listCenter.get(positionClick).setSelect(true);
                            for(int i = 0;i < listCenter.size();i++) {
                                if (i != positionClick){
                                    if (listCenter.get(i).isSelect()){
                                        listCenter.get(i).setSelect(false);
                                    }
                                }
                            }
                            if (adapterPosition==0){
                                items=showList.get(positionClick);
                                PlaceFragment.this.positionClick=positionClick;
                            }else{
                                items=showListTwo.get(positionClick);
                                positionClickTwo=positionClick;
                            }
                            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                            tagAdapterCenter.notifyDataChanged();
                        }

                        return false;
                    }
                });
                //设置dialog标签点击监听
                tagFlowLayoutDialog.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if(!listDialog.get(position).isSelect()) {

                            listDialog.get(position).setSelect(true);
                            //记录选中的序号
                            if (adapterPosition==0){
                                index=listDialog.get(position).getIndex();
                            }else{
                                indexTwo=listDialog.get(position).getIndex();
                            }
                            for(int i = 0;i < listDialog.size();i++) {
                                if(i != position) {
                                    if(listDialog.get(i).isSelect()) {
                                        listDialog.get(i).setSelect(false);
                                    }
                                }
                            }
                            if (adapterPosition==0){
                                // The list position is the tapped tag's position in listDialog.
                                positionClick=position;
                            }else{
                                positionClickTwo=position;
                            }
                            // Window example on a 14-venue page: a pick at 10 gives rightC 3 and
                            // leftC 10. The sum is over 4, so begin is 10-(4-3) = 9 and end is 13.
                            // A pick at 2 caps rightC at 4 for 2..6. A pick at 0 on a 3-venue page
                            // fits whole as 0..2.
                            int rightC = listDialog.size() - (adapterPosition==0?positionClick:positionClickTwo);//算出之后的个数
                            int leftC = (adapterPosition==0?positionClick:positionClickTwo);//算出之前的个数
                            rightC -= 1;//排除选中
                            begin = (adapterPosition==0?positionClick:positionClickTwo) - leftC;
                            end = (adapterPosition==0?positionClick:positionClickTwo) + rightC;
                            if((leftC + rightC) > 4) {//判断个数是否满足空间
                                //算出之后的空间移除个数
                                if (rightC > 4) {
                                    rightC = 4;
                                }
                                begin = (adapterPosition==0?positionClick:positionClickTwo) - (4 - rightC);
                                end = (adapterPosition==0?positionClick:positionClickTwo) + rightC;
                            }
                            //更新中间显示数据
                            listCenter.clear();
                            if (adapterPosition==0){
                                showList.clear();
                                for (int i=begin;i<(end+1);i++){
                                    showList.add(listDialog.get(i));
                                }
                                if (showList!=null&&showList.size()!=0){
                                    for (int a=0;a<showList.size();a++){
                                        showList.get(a).setIndex(listDialog.get(begin+a).getIndex());
                                        showList.get(a).setTicketName(listDialog.get(a).getAuthorizerStatus());
                                    }
                                    listCenter.addAll(showList);
                                }
                            }else{
                                showListTwo.clear();
                                for (int i=begin;i<(end+1);i++) {
                                    showListTwo.add(listDialog.get(i));
                                }
                                if (showListTwo!=null&&showListTwo.size()!=0){
                                    for (int a=0;a<showListTwo.size();a++){
                                        showListTwo.get(a).setIndex(listDialog.get(begin+a).getIndex());
                                        showListTwo.get(a).setTicketName(listDialog.get(a).getAuthorizerStatus());
                                    }
                                    listCenter.addAll(showListTwo);
                                }
                            }
                            //列表落地之后再显示
                            if (listCenter!=null&&listCenter.size()!=0){
                                // In the new window the selected venue is found again by its
                                // number, and positionClick and items are set to its place in
                                // showList.
                                for (int i=0;i<listCenter.size();i++){
                                    if (listCenter.get(i).getIndex().equals(adapterPosition==0?index:indexTwo)){
                                        listCenter.get(i).setSelect(true);
                                        if (adapterPosition==0){
                                            positionClick=i;
                                            items=showList.get(positionClick);;
                                        }else{
                                            positionClickTwo=i;
                                            items=showListTwo.get(positionClickTwo);;
                                        }
                                    }
                                }
                            }
                            helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                            tagAdapterDialog.notifyDataChanged();
                            tagAdapter.notifyDataChanged();
                        }
                        return false;
                    }
                });
                tagFlowLayout.setAdapter(tagAdapter);//设置适配器
                tagFlowLayoutCenter.setAdapter(tagAdapterCenter);//设置适配器
                tagFlowLayoutDialog.setAdapter(tagAdapterDialog);//设置适配器
                // The "全部N" button shows the group's total and appears only when that total is
                // above 5.
                StringBuffer companyName=new StringBuffer();
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&&items.getAuthorizerStatus().equals("1003")){
                    companyName.append("全部");
                    companyName.append(item.getAuthTwoTotal());
                }else{
                    companyName.append("全部");
                    companyName.append(item.getAuthTotal());
                }
                helper.setText(R.id.textview_more,companyName.toString());
                if (adapterPosition==0){
                    helper.getView(R.id.textview_more).setVisibility(item.getAuthTotal()>5?View.VISIBLE:View.GONE);
                }else{
                    helper.getView(R.id.textview_more).setVisibility(item.getAuthTwoTotal()>5?View.VISIBLE:View.GONE);
                }
                String add = "";
                // City and zone from the shown venue are joined only when all four parts are
                // non-null.
                if (item != null
                        && items.getZone() != null
                        && items.getZone().getName() != null
                        && items.getCity() != null
                        && items.getCity().getName() != null) {
                    add = items.getCity().getName() + items.getZone().getName();
                }
                helper.setText(R.id.tv_address,String.format("场地位置：%s", add));
                // Times such as "09:00:00" are cut at the colon found from index 5 on, giving
                // "09:00". The hour count uses the full strings. Without both times a fixed
                // 09:00-19:00 text is shown.
                if (!TextUtils.isEmpty(items.getOpenTime()) && !TextUtils.isEmpty(items.getCloseTime())){
                    String open = items.getOpenTime();
                    int openIndex = items.getOpenTime().indexOf(":", 5);
                    String close = items.getCloseTime();
                    int closeIndex = items.getCloseTime().indexOf(":", 5);
                    if (open.length() > 5) {
                        open = items.getOpenTime().substring(0, openIndex);
                    }
                    if (close.length() > 5) {
                        close = items.getCloseTime().substring(0, closeIndex);
                    }
                    helper.setText(R.id.tv_time,String.format("营业时间：%s-%s,共%s小时", open, close, getBetweenHour(items.getOpenTime(), items.getCloseTime()))+"");
                }else{
                    helper.setText(R.id.tv_time, "营业时间:09:00-19:00,共10小时");
                }
                //审核中 或 后台评价为精品或最新
                helper.getView(R.id.iv_tag).setVisibility(items.getAuditStatus()==0 || items.getPsType() !=0 ?View.VISIBLE:View.GONE);
                // Audit status 0 shows the review icon, and taps on it are ignored. Otherwise
                // psType picks the icon, as in the main list.
                helper.getView(R.id.iv_tag).setBackgroundResource(items.getAuditStatus()==0 ? R.drawable.icon_place_passing :
                        items.getPsType()==1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
                helper.getView(R.id.iv_tag).setOnClickListener((v) -> {
                    if (items.getAuditStatus()!=0){
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,5,String.valueOf(items.getPsType()));
                    }
                });
                //周边，配套
                helper.setText(R.id.textview_surround,items.getPlaceEnvir()==1? "已选择":"");
                helper.setText(R.id.textview_set,items.getPlaceSet()==1? "已选择":"");
                helper.setText(R.id.textview_contact,String.format("%s人",items.getContactNum()+""));
                if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag, "他人授权的");
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_red);
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1002")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag, "授权他人的");
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_green);
                } else {
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_tag_number,numberPosition+1+"");
                if (items.getPriceHalfday()==0 || items.getCount()==0){
                    helper.getView(R.id.yuan).setVisibility(View.GONE);
                    helper.getView(R.id.qi).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
                    helper.getView(R.id.qi).setVisibility(View.VISIBLE);
                }
                // The venue's number chips mark only the stored position: numberPositionOther for
                // "1003" venues, numberPosition for the rest.
                List<NumberBean> numberBeans = items.getNumberList();
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&& items.getAuthorizerStatus().equals("1003")){
                    for (int index=0;index<numberBeans.size();index++){
                        if (index==numberPositionOther){
                            numberBeans.get(index).setSelect(true);
                        }else{
                            numberBeans.get(index).setSelect(false);
                        }
                    }
                }else{
                    for (int index=0;index<numberBeans.size();index++){
                        if (index==numberPosition){
                            numberBeans.get(index).setSelect(true);
                        }else{
                            numberBeans.get(index).setSelect(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&& items.getAuthorizerStatus().equals("1003")){
                    if (item.getAuthTwoTotal()>5){
                        helper.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.textview_more).setVisibility(View.GONE);
                    }
                }else{
                    if (item.getAuthTotal()>5){
                        helper.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.textview_more).setVisibility(View.GONE);
                    }
                }
                // An empty or "0" browse count shows gray text with no arrow. Otherwise the text
                // is red with the arrow drawable.
                if( TextUtils.isEmpty(items.getBrowseSum()) || items.getBrowseSum().equals("0")){
                    helper.setText(R.id.tv_look_scan,"暂无浏览量");
                    helper.setTextColor(R.id.tv_look_scan, Color.parseColor("#A8A8A8"));
                    TextView tvScan=helper.getView(R.id.tv_look_scan);
                    tvScan.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }else{
                    helper.setText(R.id.tv_look_scan,"查看浏览人");
                    helper.setTextColor(R.id.tv_look_scan, Color.parseColor("#FE666B"));
                    drawable.setBounds(5,0,0,0);
                    TextView tvLookScan = helper.getView(R.id.tv_look_scan);
                    tvLookScan.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                if( items.getShareNum()==0){
                    helper.setText(R.id.tv_look_share,"暂无分享记录");
                    helper.setTextColor(R.id.tv_look_share, Color.parseColor("#A8A8A8"));
                    TextView tvShare=helper.getView(R.id.tv_look_share);
                    tvShare.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }else{
                    helper.setText(R.id.tv_look_share,"查看分享记录");
                    helper.setTextColor(R.id.tv_look_share, Color.parseColor("#FE666B"));
                    drawable.setBounds(5,0,0,0);
                    TextView tvLookDeal = helper.getView(R.id.tv_look_share);
                    tvLookDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                helper.setText(R.id.textview_scan,items.getBrowseSum());
                if( TextUtils.isEmpty(items.getBrowseNew()) || items.getBrowseNew().equals("0")){
                    helper.getView(R.id.textview_up).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.textview_up,items.getBrowseNew());
                    helper.getView(R.id.textview_up).setVisibility(View.VISIBLE);
                }
                // A venue with no deals and no rooms asks the user to add a room. The deal click
                // below opens AddMtRmNewActivity in that case.
                if( TextUtils.isEmpty(items.getTransactionSuccessNum()) || items.getTransactionSuccessNum().equals("0")){
                    if (items.getCount()==0){
                        helper.setText(R.id.tv_look_deal,"请添加会议室");
                        helper.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));
                        drawable.setBounds(5,0,0,0);
                        TextView tvDeal=helper.getView(R.id.tv_look_deal);
                        tvDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    }else{
                        helper.setText(R.id.tv_look_deal,"暂无成交量");
                        TextView tvDeal=helper.getView(R.id.tv_look_deal);
                        tvDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        helper.setTextColor(R.id.tv_look_deal, Color.parseColor("#A8A8A8"));
                    }
                }else{
                    helper.setText(R.id.tv_look_deal,"查看成交量");
                    helper.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));
                    drawable.setBounds(5,0,0,0);
                    TextView tvDeal=helper.getView(R.id.tv_look_deal);
                    tvDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                helper.setText(R.id.textview_deal_number,"成交量："+items.getTransactionSuccessNum()+"笔");
                helper.setText(R.id.textview_share,"分享量："+items.getShareNum());
                if (!TextUtils.isEmpty(items.getIntroduce())){
                    helper.setText(R.id.textview_introduce,"已填写");
                }else{
                    helper.setText(R.id.textview_introduce,"");
                }
                if (!TextUtils.isEmpty(items.getMeetingCount()) && !items.getMeetingCount().equals("0")){
                    helper.setText(R.id.textview_number_mt,items.getMeetingCount()+"个");
                    TextView textview_number_mt=helper.getView(R.id.textview_number_mt);
                    textview_number_mt.setHint("");
                }else{
                    helper.setText(R.id.textview_number_mt,"");
                    TextView textview_number_mt=helper.getView(R.id.textview_number_mt);
                    textview_number_mt.setHint("未添加");
                }

                Glide.with(getActivity()).load(items.getHomepagePicSmall())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                        .into((ImageView) helper.getView(R.id.imageview_bg));
                helper.setText(R.id.textview_name, items.getName());
                helper.setText(R.id.textview_mile,String.format("距离%s%s",items.getDistanceTag()==null && items.getDistanceCityTag()!=null?"市中心":"您",
                        items.getDistanceTag()!=null?items.getDistanceTag():items.getDistanceCityTag()));
                //添加地址
                helper.setText(R.id.textview_address, add);
                //更新最大面积
                if (!TextUtils.isEmpty(items.getArea()) && !items.getArea().equals("0")){
                    helper.setText(R.id.textview_area,String.format("最大面积：%sm²", items.getArea()));
                }else{
                    helper.setText(R.id.textview_area,String.format("最大面积：%s", "未填"));
                }
                //更新价格
                if (items.getCount()==0){
                    // Owners and "1003" venues read "暂未设置价格" while there are no rooms, other
                    // venues "暂无参考价".
                    if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003")
                    || !TextUtils.isEmpty(items.getCreatePerson()) && items.getCreatePerson().equals(UserInfoManager.getInstance().getUserId())){
                        helper.setText(R.id.textview_price,"暂未设置价格");
                    }else{
                        helper.setText(R.id.textview_price,"暂无参考价");
                    }
                }else{
                    helper.setText(R.id.textview_price, items.getPriceHalfday()==0?"价格面议":String.format("%s", (int) items.getPriceHalfday()));
                }
                //容纳
                helper.setText(R.id.textview_hold,String.format("最多容纳：%s", items.getFalleryful() == 0 ? "未填" : items.getFalleryful() + "人"));
                //会议室数量
                helper.setText(R.id.textview_number,String.format("会议室数量：%s", items.getCount() == 0 ? "未填" : items.getCount() + "间"));
                //最大内高
                helper.setText(R.id.textview_high,String.format("最大内高：%s", !TextUtils.isEmpty(items.getHigh()) && !items.getHigh().equals("0") ? items.getHigh() + "m" : "未填"));
                //议价数量
                helper.setVisible(R.id.textview_support, items.getBargainNum() != 0);
                //更新tag
                helper.setText(R.id.textview_01,String.format("%s", items.getType()));
                if (items.getFeatures().size()>0){
                    if (items.getFeatures().size()==1){
                        helper.setText(R.id.textview_02,String.format("%s", items.getFeatures().get(0).getName()));
                        helper.getView(R.id.textview_03).setVisibility(View.GONE);
                    }else if (items.getFeatures().size()>=2){
                        helper.setText(R.id.textview_02,String.format("%s", items.getFeatures().get(0).getName()));
                        helper.setText(R.id.textview_03,String.format("%s", items.getFeatures().get(1).getName()));
                        // Same rule as the main list: the second feature tag shows only for names
                        // of at most 3 and fewer than 3 characters.
                        if (items.getFeatures().get(0).getName().length()<=3&&items.getFeatures().get(1).getName().length()<3){
                            helper.getView(R.id.textview_03).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.textview_03).setVisibility(View.GONE);
                        }
                    }
                }
                helper.getView(R.id.textview_01).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,3,items.getType()));
                helper.getView(R.id.textview_02).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,4,items.getFeatures().get(0).getName()));
                helper.getView(R.id.textview_03).setOnClickListener(v ->  MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,4,items.getFeatures().get(1).getName()));
                //各种操作
                helper.getView(R.id.textview_edit).setOnClickListener(v -> {
                    //编辑基本信息
                    Intent intent = new Intent(getActivity(), EditPlaceFragment.class);
                    intent.putExtra("id", items.getId());
                    startActivityForResult(intent, 1);
                });
                // Edit screens start with request code 1, so returning reloads this venue through
                // onActivityResult and the "inIds" path.
                helper.getView(R.id.view08).setOnClickListener(v -> {
                    //编辑简介
                    Intent intent = new Intent(mContext, RelIntroActivity.class);
                    intent.putExtra("inTroStr", items.getIntroduce());
                    intent.putExtra("id", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view09).setOnClickListener(v -> {
                    //编辑会议室
                    Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                    intent.putExtra("placeId", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.textview_look_scan).setOnClickListener(v -> {
                    //查看浏览记录
                    Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                });
                helper.getView(R.id.textview_look_share).setOnClickListener(v -> {
                    //查看分享记录
                    Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                });
                // With no rooms the deal entry opens the add-room screen for result. Otherwise it
                // shows the deal history, type 3.
                helper.getView(R.id.textview_look_deal).setOnClickListener(v -> {
                    //查看成交量
                    if (items.getCount()==0){
                        Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                        intent.putExtra("placeId", items.getId());
                        startActivityForResult(intent, 1);
                    }else{
                        Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
                // Opens the page grid on the page holding the selected venue. Number 15 gives
                // 15/14 = 1 with remainder 1, so page 1. Number 14 gives remainder 0, so page 0.
                // Number 5 gives page 0. Then that page is requested with type "1003" or "1199" by
                // the venue's status.
                helper.getView(R.id.textview_more).setOnClickListener(v -> {//刷新界面
                    if (adapterPosition==0){
                        int dv1=Integer.valueOf(index)/14;//给底部最后一个数字一个除数
                        int yu1=Integer.valueOf(index)%14;//给底部最后一个数字一个余数
                        if (dv1==0){
                            positionClickBottom=0;
                        }else{
                            if (yu1==0){
                                positionClickBottom=dv1-1;
                            }else{
                                positionClickBottom=dv1;
                            }
                        }
                    }else{
                        int dv1=Integer.valueOf(indexTwo)/14;//给底部最后一个数字一个除数
                        int yu1=Integer.valueOf(indexTwo)%14;//给底部最后一个数字一个余数
                        if (dv1==0){
                            positionClickTwoBottom=0;
                        }else{
                            if (yu1==0){
                                positionClickTwoBottom=dv1-1;
                            }else{
                                positionClickTwoBottom=dv1;
                            }
                        }
                    }
               helper.getView(R.id.ll_tops).setVisibility(View.GONE);
               helper.getView(R.id.ll_hide).setVisibility(View.VISIBLE);
                meetMap.put("type",!TextUtils.isEmpty(items.getAuthorizerStatus())&&items.getAuthorizerStatus().equals("1003")?"1003":"1199");
               meetMap.put("nowPage",adapterPosition==0?(positionClickBottom+1):(positionClickTwoBottom+1));
               mPresenter.getSiteListAbout(meetMap);
                });
                helper.getView(R.id.view099).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view088).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view0999).setOnClickListener(v -> {
                    //编辑联系人
                    Intent intent = new Intent(getActivity(), RelAddContactActivity.class);
                    intent.putExtra("id", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.placeItem).setOnClickListener(v -> {
                    //点击item
                    setOnSiteItemClick(items);
                });
                // Pending orders of the shown venue. A tap opens the order detail by its order
                // number.
                List<PlaceOrderBean> placeOrderBeans = items.getPlaceOrders();
                orderAdapter = new BaseQuickAdapter<PlaceOrderBean, BaseViewHolder>(R.layout.item_place_mtroom_item, placeOrderBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper2, PlaceOrderBean item2) {
                        helper2.setText(R.id.textview_mt_name, item2.getRoomName());
                        helper2.setText(R.id.textview_book_people_name, "预定人：" + item2.getBuyerName());
                        helper2.setText(R.id.textview_mt_price, "¥" + item2.getTotalMoney());
                        helper2.setText(R.id.textview_mt_time, "使用时段：" + item2.getXdateContent());
                        helper2.setText(R.id.tv_number,helper2.getAdapterPosition()+1+"");
                        Glide.with(getActivity()).load(item2.getMeetingPicSmall()).into((ImageView) helper2.getView(R.id.imageview_mt_bg));
                    }
                };
                // waitDealTotal picks the footer: 1 gives "查看全部", 0 gives the no-pending text with
                // an all-orders link, and any other value removes the footer.
                helper.setText(R.id.textview_confirm_order, "待处理订单(" + items.getWaitDealTotalExactly() + ")");
                //订单列表底部
                if (items.getWaitDealTotal() == 1) {
                    orderAdapter.addFooterView(getTextHeaderView(1, items.getPlaceOrdersTotalCount()));
                } else if (items.getWaitDealTotal() == 0) {
                    orderAdapter.addFooterView(getTextHeaderView(0, items.getPlaceOrdersTotalCount()));
                } else{
                    orderAdapter.removeAllFooterView();
                }
                RecyclerView recycler = helper.getView(R.id.recycleview_order);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setAdapter(orderAdapter);
                // Venues others authorized ("1003") hide the pending-order section.
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&&items.getAuthorizerStatus().equals("1003")){
                    helper.getView(R.id.ll_waitdeal).setVisibility(View.GONE);
                    recycler.setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.ll_waitdeal).setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.VISIBLE);
                }
                orderAdapter.setOnItemClickListener((adapter, view, position) ->{
                    //点击预定
                    OrderSellerDetailActivity.launch(getActivity(),placeOrderBeans.get(position).getOrderNumber());
                });
            }
        };
        if (rvAaboutMe!=null){
            rvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvAaboutMe.setAdapter(meetingShowConditionsBaseViewHolderBaseQuickAdapter);
        }
    }


    /**
     * Builds a header with up to two venue cards: the own venue at numberPosition and the
     * authorized one at numberPositionOther. Each card has number chips that swap in a different
     * venue of its group.
     */
    protected View getHeaderView(SiteListBean bean) {
        View view = getLayoutInflater().inflate(R.layout.place_headview, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyvleview);
        List<SiteListBean.SiteListDataBean> authData = bean.getAuthData();
        List<SiteListBean.SiteListDataBean> authTwoData = bean.getAuthTwoData();
        List<SiteListBean.SiteListDataBean> headerData = new ArrayList<>();
        if (authData != null && authData.size() != 0) {
            headerData.add(authData.get(numberPosition));
        }
        if (authTwoData != null && authTwoData.size() != 0) {
            headerData.add(authTwoData.get(numberPositionOther));
        }

        headerAdapter = new BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder>(R.layout.item_place_about_i_new, headerData) {
            @Override
            protected void convert(BaseViewHolder holder, SiteListBean.SiteListDataBean item) {
                holder.setText(R.id.tv_address, String.format("场地位置：%s", item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null
                        ? item.getCity().getName() + item.getZone().getName() : ""));
                if (TextUtils.isEmpty(item.getOpenTime()) || TextUtils.isEmpty(item.getCloseTime())) {
                    holder.setText(R.id.tv_time, "营业时间:09:00-19:00,共10小时");
                } else {
                    holder.setText(R.id.tv_time, String.format("营业时间：%s-%s,共%s小时", item.getOpenTime().length() > 5 ? item.getOpenTime().substring(0, item.getOpenTime().indexOf(":", 5)) : item.getOpenTime(), item.getCloseTime().length() > 5 ? item.getCloseTime().substring(0, item.getCloseTime().indexOf(":", 5)) : item.getCloseTime(), getBetweenHour(item.getOpenTime(), item.getCloseTime()) + ""));
                }
                holder.getView(R.id.iv_tag).setVisibility(item.getAuditStatus() == 0 ? View.VISIBLE : (item.getPsType() == 0 ? View.GONE : View.VISIBLE));
                holder.getView(R.id.iv_tag).setBackgroundResource(item.getAuditStatus() == 0 ? R.drawable.icon_place_passing : (item.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest));
                holder.getView(R.id.iv_tag).setOnClickListener(view -> {
                    if (item.getAuditStatus() != 0) {
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 5, String.valueOf(item.getPsType()));
                    }
                });
                holder.setText(R.id.textview_surround, item.getPlaceEnvir() == 1 ? "已选择" : "");
                holder.setText(R.id.textview_set, item.getPlaceSet() == 1 ? "已选择" : "");
                holder.setText(R.id.textview_contact, String.format("%s人", item.getContactNum() + ""));
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "他人授权的");
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_red);
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1002")) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "授权他人的");
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_green);
                } else {
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_tag_number, numberPosition + 1 + "");
                if (item.getPriceHalfday() == 0 || item.getCount() == 0) {
                    holder.getView(R.id.yuan).setVisibility(View.GONE);
                    holder.getView(R.id.qi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.yuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.qi).setVisibility(View.VISIBLE);
                }
                List<NumberBean> numberList = item.getNumberList();
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    for (int i = 0; i < numberList.size(); i++) {
                        if (i == numberPositionOther) {
                            numberList.get(i).setSelect(true);
                        } else {
                            numberList.get(i).setSelect(false);
                        }
                    }
                } else {
                    for (int i = 0; i < numberList.size(); i++) {
                        if (i == numberPosition) {
                            numberList.get(i).setSelect(true);
                        } else {
                            numberList.get(i).setSelect(false);
                        }
                    }
                }

                RecyclerView view1 = holder.getView(R.id.recycleview_number);

                // The number chip strip hides when the venue has only one entry.
                if (numberList.size() == 1) {
                    view1.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                }
                //“更多”按钮是否显示
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    if (item.getAuthTwoTotal() > 5) {
                        holder.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.textview_more).setVisibility(View.GONE);
                    }

                } else {
                    if (item.getAuthTotal() > 5) {
                        holder.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.textview_more).setVisibility(View.GONE);
                    }

                }

                numberAdapter = new BaseQuickAdapter<NumberBean, BaseViewHolder>(R.layout.item_place_number, numberList) {
                    @Override
                    protected void convert(BaseViewHolder holder, NumberBean item) {
                        holder.setText(R.id.textview_index, item.getData());
                        if (item.isSelect()) {
                            holder.getView(R.id.textview_index).setBackgroundResource(R.drawable.place_item_number_bg);
                            holder.setTextColor(R.id.textview_index, Color.parseColor("#ffffff"));

                        } else {
                            holder.getView(R.id.textview_index).setBackgroundResource(R.drawable.bg_place_item_number);
                            holder.setTextColor(R.id.textview_index, Color.parseColor("#969696"));

                        }


                    }
                };

                view1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

                view1.setAdapter(numberAdapter);
                // A chip tap puts the chosen venue in the card's row: row 1 for "1003" when both
                // cards exist, otherwise row 0. It stores the chip position, so the next convert
                // marks that chip.
                numberAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                        if (headerData.size() == 1) {
                            headerData.remove(0);
                            headerData.add(0, authTwoData.get(position));
                        } else if (headerData.size() == 2) {
                            headerData.remove(1);
                            headerData.add(1, authTwoData.get(position));
                        }
                        numberPositionOther = position;
                    } else {
                        numberPosition = position;
                        headerData.remove(0);
                        headerData.add(0, authData.get(position));
                    }
                    // adapterPosition takes the card row's position so the list can scroll back to
                    // it.
                    adapterPosition = holder.getAdapterPosition();

                    headerAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(holder.getAdapterPosition());

                });
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    holder.setText(R.id.textview_show, "他人授权的场地");
                } else {
                    holder.setText(R.id.textview_show, "我发布的场地");
                }
                List<MeetManager> power = item.getMeetManagers();
                if (power != null) {
                    // With exactly three managers the first and last swap places before FlowLayout
                    // draws them.
                    if (power.size() == 3) {
                        Collections.swap(power, 0, 2);
                    }
                    ((com.belrerel.meeting.utils.FlowLayout) holder.getView(R.id.flowlayout)).setUrls(power);
                } else {
                    ArrayList<MeetManager> list = new ArrayList<>();
                    ((com.belrerel.meeting.utils.FlowLayout) holder.getView(R.id.flowlayout)).setUrls(list);
                }
                ((com.belrerel.meeting.utils.FlowLayout) holder.getView(R.id.flowlayout)).setFlag(true);

                holder.getView(R.id.views).setOnClickListener(v -> {
                    Intent intent;
                    intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 5);
                    startActivity(intent);
                });
                if (!TextUtils.isEmpty(item.getBrowseSum()) && !item.getBrowseSum().equals("0")) {
                    holder.setText(R.id.tv_look_scan, "查看浏览人");

                    holder.setTextColor(R.id.tv_look_scan, Color.parseColor("#FE666B"));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    holder.setText(R.id.tv_look_scan, "暂无浏览量");

                    holder.setTextColor(R.id.tv_look_scan, Color.parseColor("#A8A8A8"));

                    ((TextView) holder.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                }
                if (item.getShareNum() != 0) {
                    holder.setText(R.id.tv_look_share, "查看分享记录");

                    holder.setTextColor(R.id.tv_look_share, Color.parseColor("#FE666B"));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_share)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    holder.setText(R.id.tv_look_share, "暂无分享记录");
                    holder.setTextColor(R.id.tv_look_share, Color.parseColor("#A8A8A8"));

                    ((TextView) holder.getView(R.id.tv_look_share)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                //场地数据
                holder.setText(R.id.textview_scan, item.getBrowseSum());
                if (TextUtils.isEmpty(item.getBrowseNew()) || item.getBrowseNew().equals("0")) {
                    holder.getView(R.id.textview_up).setVisibility(View.GONE);

                } else {
                    holder.setText(R.id.textview_up, item.getBrowseNew());
                    holder.getView(R.id.textview_up).setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getTransactionSuccessNum()) && !item.getTransactionSuccessNum().equals("0")) {
                    holder.setText(R.id.tv_look_deal, "查看成交量");

                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (item.getCount() != 0) {
                    holder.setText(R.id.tv_look_deal, "暂无成交量");

                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#A8A8A8"));
                } else {
                    holder.setText(R.id.tv_look_deal, "请添加会议室");
                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                }
                holder.setText(R.id.textview_deal_number, "成交量：" + item.getTransactionSuccessNum() + "笔");
                holder.setText(R.id.textview_share, "分享量：" + item.getShareNum());
                if (!TextUtils.isEmpty(item.getIntroduce())) {
                    holder.setText(R.id.textview_introduce, "已填写");

                } else {
                    holder.setText(R.id.textview_introduce, "");

                }

                if (TextUtils.isEmpty(item.getMeetingCount()) || item.getMeetingCount().equals("0")) {
                    holder.setText(R.id.textview_number_mt, "");
                    ((TextView) holder.getView(R.id.textview_number_mt)).setHint("未添加");

                } else {
                    holder.setText(R.id.textview_number_mt, item.getMeetingCount() + "个");
                    ((TextView) holder.getView(R.id.textview_number_mt)).setHint("");
                }

                //场地基本信息
                Glide.with(getActivity()).load(item.getHomepagePicSmall()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.imageview_bg));

                holder.setText(R.id.textview_name, item.getName());

                // The value prefers distanceTag; the prefix says "市中心" only when the city-center
                // distance is the one shown.
                holder.setText(R.id.textview_mile, String.format("距离%s%s", item.getDistanceTag() == null && item.getDistanceCityTag() != null ? "市中心" : "您", item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag()));

                holder.setText(R.id.textview_address, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null
                        ? item.getCity().getName() + item.getZone().getName() : "");
                if (TextUtils.isEmpty(item.getArea()) || item.getArea().equals("0")) {
                    holder.setText(R.id.textview_area, String.format("最大面积：%s", "未填"));

                } else {
                    holder.setText(R.id.textview_area, String.format("最大面积：%sm²", item.getArea()));

                }
                if (item.getCount() == 0) {
                    if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")
                            || !TextUtils.isEmpty(item.getCreatePerson()) && item.getCreatePerson().equals(UserInfoManager.getInstance().getUserId())) {
                        holder.setText(R.id.textview_price, "暂未设置价格");

                    } else {
                        holder.setText(R.id.textview_price, "暂无参考价");

                    }
                } else {
                    holder.setText(R.id.textview_price, item.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getPriceHalfday()));
                }

                holder.setText(R.id.textview_hold, String.format("最多容纳：%s", item.getFalleryful() == 0 ? "未填" : item.getFalleryful() + "人"));
                holder.setText(R.id.textview_number, String.format("会议室数量：%s", item.getCount() == 0 ? "未填" : item.getCount() + "间"));
                holder.setText(R.id.textview_high, String.format("最大内高：%s", TextUtils.isEmpty(item.getHigh()) || item.getHigh().equals("0") ? "未填" : (item.getHigh() + "m")));
                holder.setVisible(R.id.textview_support, item.getBargainNum() != 0);

                //场地属性
                holder.setText(R.id.textview_01, String.format("%s", item.getType()));
                if (item.getFeatures().size() > 0) {
                    if (item.getFeatures().size() == 1) {
                        holder.setText(R.id.textview_02, String.format("%s", item.getFeatures().get(0).getName()));
                        holder.getView(R.id.textview_03).setVisibility(View.GONE);

                    } else if (item.getFeatures().size() >= 2) {
                        holder.setText(R.id.textview_02, String.format("%s", item.getFeatures().get(0).getName()));
                        holder.setText(R.id.textview_03, String.format("%s", item.getFeatures().get(1).getName()));
                        if (item.getFeatures().get(0).getName().length() <= 3 && item.getFeatures().get(1).getName().length() < 3) {
                            holder.getView(R.id.textview_03).setVisibility(View.VISIBLE);

                        } else {
                            holder.getView(R.id.textview_03).setVisibility(View.GONE);

                        }

                    }
                }
                holder.getView(R.id.textview_01).setOnClickListener(v -> {
                    MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 3, item.getType());
                });
                holder.getView(R.id.textview_02).setOnClickListener(v -> {
                    MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(0).getName());
                });
                holder.getView(R.id.textview_03).setOnClickListener(v -> {
                    MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(1).getName());
                });


                //功能点击事件
                holder.getView(R.id.textview_edit).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), EditPlaceFragment.class);
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view08).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, RelIntroActivity.class);
                    intent.putExtra("inTroStr", item.getIntroduce());
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view09).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                    intent.putExtra("placeId", item.getId());
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.textview_look_scan).setOnClickListener(v -> {
                    Intent intent;
                    intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                });
                holder.getView(R.id.textview_look_share).setOnClickListener(v -> {
                    Intent intent;
                    intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                });
                holder.getView(R.id.textview_look_deal).setOnClickListener(v -> {
                    if (item.getCount() == 0) {
                        Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                        intent.putExtra("placeId", item.getId());
                        startActivityForResult(intent, 1);

                    } else {
                        Intent intent;
                        intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.textview_order).setOnClickListener(v -> {
                    go2Activity(OrderSellerActivity.class);
                });
                // The full list screen gets the card's row position as its type.
                holder.getView(R.id.textview_more).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PlaceListAboutMeActivity.class);
                    intent.putExtra("type", holder.getAdapterPosition());
                    startActivity(intent);
                });
                holder.getView(R.id.view099).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", item.getId());

                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view088).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view0999).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelAddContactActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 1);
                });

                holder.getView(R.id.placeItem).setOnClickListener(v -> {
                    setOnSiteItemClick(item);
                });
                //待处理订单
                List<PlaceOrderBean> placeOrders = item.getPlaceOrders();

                orderAdapter = new BaseQuickAdapter<PlaceOrderBean, BaseViewHolder>(R.layout.item_place_mtroom_item, placeOrders) {
                    @Override
                    protected void convert(BaseViewHolder holder, PlaceOrderBean item) {
                        holder.setText(R.id.textview_mt_name, item.getRoomName());
                        holder.setText(R.id.textview_book_people_name, "预定人：" + item.getBuyerName());
                        holder.setText(R.id.textview_mt_price, "¥" + item.getTotalMoney());
                        holder.setText(R.id.textview_mt_time, "使用时段：" + item.getXdateContent());
                        holder.setText(R.id.tv_number, holder.getAdapterPosition() + 1 + "");
                        Glide.with(getActivity()).load(item.getMeetingPicSmall()).into((ImageView) holder.getView(R.id.imageview_mt_bg));
                    }
                };

                holder.setText(R.id.textview_confirm_order, "待处理订单(" + item.getWaitDealTotalExactly() + ")");

                if (item.getWaitDealTotal() == 1) {
                    orderAdapter.addFooterView(getTextHeaderView(1, item.getPlaceOrdersTotalCount()));

                } else if (item.getWaitDealTotal() == 0) {
                    orderAdapter.addFooterView(getTextHeaderView(0, item.getPlaceOrdersTotalCount()));

                } else {
                    orderAdapter.removeAllFooterView();

                }
                RecyclerView view2 = holder.getView(R.id.recycleview_order);
                view2.setLayoutManager(new LinearLayoutManager(getActivity()));
                view2.setAdapter(orderAdapter);
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    holder.getView(R.id.ll_waitdeal).setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_waitdeal).setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                }

                orderAdapter.setOnItemClickListener((adapter, view, position) -> OrderSellerDetailActivity.launch(getActivity(), placeOrders.get(position).getOrderNumber()));

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(headerAdapter);
        return view;
    }


    /**
     * Stores the region code found for the current location. Region options are requested only
     * while the four dropdown groups are incomplete.
     */
    @Override
    public void getSiteRegionCode(LocationCodeBean data) {
        regionCode = data.getRegionCode();
        if (searchBeans == null || searchBeans.size() != 4) {
            mPresenter.getSiteArea(data.getRegionCode());
        }
    }


    /**
     * Prepends a "不限" zone, then tries to assemble the dropdown groups. The incoming list is
     * changed in place.
     */
    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> data) {
        SiteListBean.SiteListDataBean.ZoneBean item = new SiteListBean.SiteListDataBean.ZoneBean("不限");
        data.add(0, item);
        zoneBeans = data;

        setFilterBeans();
    }


    /**
     * Runs after each filter-source callback. It fills searchBeans only when region, type, area,
     * capacity and feature lists are all non-empty and searchBeans is still empty, so later
     * callbacks add nothing twice. The indices 0 to 3 must match the dropdown cases in
     * onViewClicked.
     */
    private void setFilterBeans() {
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



    /**
     * Prepends "不限" to the venue types, then tries to assemble the dropdown groups.
     */
    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> data) {
        PlaceTypeBean item = new PlaceTypeBean("不限");
        data.add(0, item);
        placeTypeBeans = data;
        setFilterBeans();
    }


    /**
     * Builds the five side-panel groups. Their ids 5 to 9 match the hotParams keys seeded in
     * initData. The feature list also counts toward setFilterBeans, which needs it non-empty.
     */
    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> data) {
        PlaceTypeBean item = new PlaceTypeBean("不限");
        data.add(0, item);
        siteFeatures = data;

        //筛选框第二排
        PlaceFilterBean featureFilter = new PlaceFilterBean(5, "场地特色");
        featureFilter.setDatasType(siteFeatures);
        filterBeans.add(0, featureFilter);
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


    /**
     * Registering lets the LoginMsg and EventBusBean handlers receive posts.
     */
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
        isRefresh = false;
        params.put("pageNum", pageNum);
        mPresenter.getSiteList(params);
    }


    /**
     * Starts again at page 1 and adds the user id when the "isLand" flag is set, so a login made
     * since the last load is included.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pageNum = 1;
        isRefresh = true;
        if (SPUtils.getBoolean("isLand", false))
            params.put("userId", UserInfoManager.getInstance().getUserId());
        if (SPUtils.getBoolean("isLand", false))
            meetMap.put("userId", UserInfoManager.getInstance().getUserId());
        params.put("pageNum", pageNum);
        mPresenter.getSiteList(params);

    }


    /**
     * Stops whichever indicator is running, so it does not spin after a failed request. pageNum is
     * unchanged, so a retry asks for the same page.
     */
    @Override
    public void errorTip(int tag, String msg) {
        super.errorTip(tag, msg);
        if (isRefresh) {
            if (smartRefreshLayoutTop != null)
                smartRefreshLayoutTop.finishRefresh();
        } else {
            if (smartRefreshLayoutTop != null)
                smartRefreshLayoutTop.finishLoadMore();
        }
    }



    /**
     * Stops the location client so it does not keep reporting after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }


    @Override
    public void getSiteMeetRecommandList(SiteListBean data) {

    }



   /**
    * Stores each location fix with a non-empty adcode as the "location" object that the rest of
    * this class reads through SPUtils. A fix without an adcode saves null there instead.
    */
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


                SPUtils.saveObject(locationBean, "location");

            } else {
                SPUtils.saveObject(null, "location");
            }
        }
    }
}
