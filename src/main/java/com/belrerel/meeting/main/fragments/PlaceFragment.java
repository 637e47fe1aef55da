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

public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView {


    /**
     * SharedPreferences key for whether the change-city prompt should still appear.
     */
    private static String ISFIR = "isfirpcity";

    private TextView tvSelectedCity;
    private LinearLayout linearLayoutSelectCity;
    private RelativeLayout selectLayout;
    private RecyclerView selectedRv;
    private FgPlaceSelectAdapter selectAdapter;

    ImageView ivtop;


    private String regionCode;



    private Map<String, Object> params = new HashMap<>();
    private Map<String, Object> codeParams = new HashMap<>();


    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> areaBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> holdBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> stockBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> scheduleStausBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> scheduleDateBeans = new ArrayList<>();
    private ArrayList<com.belrerel.meeting.bean.place.FilterBean> sitePriceBeans = new ArrayList<>();

    private ArrayList<PlaceTypeBean> siteFeatures;

    private ArrayList<PlaceTypeBean> placeTypeBeans;

    /**
     * Page size and page number for the site list; paging starts at 1, not 0.
     */
    private int pageSize = 15;
    private int pageNum = 1;

    /**
     * Separate paging state with its own page size of 14, so the two lists can advance on their
     * own.
     */
    private int pageSizeMeet = 14;
    private int pageNumMeet = 1;


    TextView total;
    private LinearLayout llTop;
    private View line;


       private ArrayList<SiteListBean.SiteListDataBean.ZoneBean> zoneBeans;

    MyPagerAdapter pagerAdapter;

    private int type = 0;
    private boolean isRefresh = false;

    private LocationClient mLocationClient;
    private MapView mapView;

    private TextView iv_place_search;

    private DrawableCenterTextView tvFilter;
    private DrawableCenterTextView tvType, region, tvArea, tvCubage;
    LinearLayout header;
    private TextView tvChangeCity;

    BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder> headerAdapter;
    SiteListBean headerSitelistBean;
    SiteListBean.SiteListDataBean items;

    private ArrayList<PlaceFilterBean> searchBeans = new ArrayList<>();

    private ArrayList<PlaceFilterBean> filterBeans = new ArrayList<>();

    BaseQuickAdapter<PlaceOrderBean, BaseViewHolder> orderAdapter;
    BaseQuickAdapter<NumberBean, BaseViewHolder> numberAdapter;
    BaseQuickAdapter<FilterBean, BaseViewHolder> numberAdapters;
    int numberPosition;
    int numberPositionOther;

    private ImageView ivFilter, ivMap;

    private CM_LocationBean locationBean;
    CM_LocationBean cm_locationBean;
    boolean isForLocation = false;

    Map<String, Object> objectMap = new HashMap<>();
    Map<String, Object> sidemap = new HashMap<>();

    int lastPosition = 0;


    BaseQuickAdapter<SiteListBean, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;

    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;

    TagAdapter<FilterBean> tagAdapter;
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterCenter;
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterDialog;

    private AppCompatImageView palceMapSearch;

    private ICallBacks iCallBack;

    boolean isExpand = false;
    boolean isLoadOne = true;
    boolean isLoadTwo = true;

    int way;
    int begin;

    Map<String, Object> intentMap = new HashMap<>();
    Map<Integer, Object> hotParams = new HashMap<>();

    boolean isFirst = false;
    List<String> priselist = new ArrayList<>();
    RecyclerView recyclerView1 = null;
    Map<String, Object> meetMap = new HashMap<>();

    List<SiteListBean.SiteListDataBean> listCenter = new ArrayList<>();
    List<SiteListBean.SiteListDataBean> listDialog = new ArrayList<>();
    List<FilterBean> listNumberBottom = new ArrayList<>();
    int adapterPosition = 0;
    int end = 0;
    List<SiteListBean> siteListBeans = new ArrayList<>();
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

    @Override
    protected void initTopLayout(RelativeLayout view) {

        // Defaults to true, so the change-city prompt shows until a tap on it stores false under
        // ISFIR.
        boolean isFirstCity = SPUtils.getBoolean(ISFIR, true);

        view.setVisibility(View.VISIBLE);
        // Inflated with a null parent, so the layout params are set by hand before the view is
        // added to the container.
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

        // Opens the city chooser at once if a location is already stored under "location". With
        // none stored, the first tap tries to get a location (way = 2) and a later tap goes to the
        // chooser. Both paths to the chooser hide the prompt and clear the flag, so it does not
        // come back.
        tvChangeCity.setOnClickListener(v -> {

            cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");

            if (cm_locationBean != null) {
                tvChangeCity.setVisibility(View.GONE);
                SPUtils.saveBoolean(ISFIR, false);
                CityChooseActivity.launch(getActivity(), 1);
            } else {
                // isLoadTwo is a one-shot guard: location is requested at most once per fragment
                // instance from this button, and every later tap falls through to the chooser.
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

        tvregions.setOnClickListener(v -> onViewClicked(v));
        tvtypes.setOnClickListener(v -> onViewClicked(v));
        tvareas.setOnClickListener(v -> onViewClicked(v));
        tvholds.setOnClickListener(v -> onViewClicked(v));

        tvFilter.setOnClickListener(v -> onViewClicked(v));
        ivFilter.setOnClickListener(v -> onViewClicked(v));
        ivMap.setOnClickListener(v -> onViewClicked(v));

        // Added only after every child view is looked up and its listener is attached.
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
     * Each entry is a lower and upper bound kept as strings; an empty string leaves that side
     * open. "不限" comes first as the no-filter choice, and "1500" with an empty upper bound covers
     * everything above 1500.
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
     * headerType 0 builds the empty state: a fixed message plus an underlined link with the count.
     * For example, orderCount 3 renders "全部订单(3)>". Any other headerType hides the message and
     * shows a "查看全部" link with an arrow. That link opens OrderSellerActivity with extra "position"
     * = 1, while the empty-state link opens it without extras.
     */
    protected View getTextHeaderView(int headerType, int orderCount) {


        View view = getLayoutInflater().inflate(R.layout.header_place_item, null);


        TextView toText = view.findViewById(R.id.tv_to);
        TextView headerText = view.findViewById(R.id.tv_header);

        if (headerType == 0) {
            headerText.setVisibility(View.VISIBLE);
            toText.setVisibility(View.VISIBLE);
            headerText.setText("暂无待处理订单");
            toText.setText(Html.fromHtml("<u>" + "全部订单(" + orderCount + ")></u>"));
            // Clears any drawable left on this view, so only the non-zero branch shows the arrow.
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
     * The ranges chain end to start (1-30, 30-60, ...), so a boundary value such as 30 belongs to
     * two adjacent options. The single-argument entries are "不限" and the open-ended "1000".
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
     * Only two choices: no filter, or the "政采" option with an empty second value.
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

    /**
     * Options are relative to the current day, and "不限" comes first as in the other option lists.
     */
    private void setScheduleDateBeans() {
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("明天"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近三天"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近一周"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近两周"));
        scheduleDateBeans.add(new com.belrerel.meeting.bean.place.FilterBean("近一月"));
    }

    /**
     * Labels mix single entries ("2千以内", "8万以上") with two-ended ranges. The range ends are display
     * strings, not numbers.
     */
    private void setSitePriceBeans() {
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("不限"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("价格面议"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("2千以内"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("2千", "1万"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("1万", "8万"));
        sitePriceBeans.add(new com.belrerel.meeting.bean.place.FilterBean("8万以上"));
    }


    List<FilterBean> listtop = new ArrayList<>();


    private boolean viewIsOk = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ICallBacks; any other host makes this cast throw
        // ClassCastException when the fragment attaches.
        iCallBack = (ICallBacks) getActivity();
    }

    /**
     * Lets the host activity react when the fragment's expanded state changes; the flag is passed
     * as the argument.
     */
    public interface ICallBacks {
        public void animates(boolean isExpand);
    }

    @Override
    protected void initCenterLayout(RelativeLayout view) {
        view.setVisibility(View.VISIBLE);
        View view1 = View.inflate(getActivity(), R.layout.fg_place_main_center, null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        selectLayout = view1.findViewById(R.id.selectLayout);
        selectedRv = view1.findViewById(R.id.selectedRv);


        // Clicks on the selection area go through the same onViewClicked dispatcher as the top
        // bar.
        selectLayout.setOnClickListener(v -> onViewClicked(v));


        view.addView(view1);

    }

    @Override
    protected void initBottomLayout(RelativeLayout view) {
        view.setVisibility(View.VISIBLE);

        View view1 = View.inflate(getActivity(), R.layout.fg_place_main_bottom,
                null);
        palceMapSearch = view1.findViewById(R.id.palceMapSearch);
        ivtop = view1.findViewById(R.id.iv_totop);

        ivtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fling(0) runs before the smooth scroll so the scroll to the top starts from rest
                // instead of competing with momentum the user left behind.
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
                // The button hides itself once the scroll to the top is started.
                ivtop.setVisibility(View.GONE);

            }
        });

        // The map search button shares the onViewClicked dispatcher as well.
        palceMapSearch.setOnClickListener(v -> onViewClicked(v));
        view.addView(view1);
    }


}
