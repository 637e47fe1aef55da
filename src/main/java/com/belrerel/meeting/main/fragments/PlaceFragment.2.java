package com.belrerel.meeting.main.fragments;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgPlaceSelectAdapter;
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.widgets.DrawableCenterTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.model.City;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView {

    private String regionCode;
    CM_LocationBean cm_locationBean;
    private ICallBacks iCallBack;
    ImageView ivtop;

    private LinearLayout llTop;
    LinearLayout header;
    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;
    private DrawableCenterTextView region;
    private DrawableCenterTextView tvType;
    private DrawableCenterTextView tvArea;
    private DrawableCenterTextView tvCubage;
    private View line;
    private RecyclerView selectedRv;
    private TextView tvSelectedCity;

    private FgPlaceSelectAdapter selectAdapter;

    int way;

    private Map<String, Object> params = new HashMap<>();

    private int pageSize = 15;
    private int pageNum = 1;

    private int pageSizeMeet = 14;
    private int pageNumMeet = 1;
    private boolean isRefresh = false;

    Map<Integer, Object> hotParams = new HashMap<>();
    private boolean viewIsOk = false;

    Map<String, Object> meetMap = new HashMap<>();


    @Override
    protected void initData() {
        meetMap.put("nowPage", pageNumMeet);
        meetMap.put("pageSize", pageSizeMeet);
        // userId goes into the requests only when the "isLand" flag is true. Without it, the
        // requests are sent without a user.
        if (SPUtils.getBoolean("isLand", false)) {
            meetMap.put("userId", UserInfoManager.getInstance().getUserId());
        }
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
        // With no saved location, longitude and latitude are left out of params and way is set to
        // 1. Otherwise way keeps its default of 0.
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

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // totalDy adds up every dy delivered while header is non-null. Scrolling back up
                // delivers negative dy, so the sum falls again and the button hides once it
                // reaches 478 or less.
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
                    // iCallBack is called without a null check, so it must be set before the list
                    // can scroll while header exists.
                    iCallBack.animates(totalDy <= 478);
                }
                Log.e("zqaaaa--------", totalDy + "");
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Without a header, the first visible item position stands in for the pixel
                // offset. The button shows whenever item 0 has scrolled out of view.
                if (header == null) {
                    // This cast assumes the list uses a LinearLayoutManager or a subclass of it.
                    // Any other manager throws ClassCastException here.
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

        // Every time the fragment initialises, the city resets to the nationwide entry. The saved
        // "choosecitys" and "citycode" values are overwritten, so a previously chosen city is not
        // restored here.
        City city = new City("全国", null, null, "100000");
        regionCode = city.getCode();
        SPUtils.saveObject(city, "choosecitys");
        SPUtils.saveString("citycode", regionCode);
        tvSelectedCity.setText("全国");
        // setSelectedRV passes the same params map to FgPlaceSelectAdapter. It must run after
        // regionCode is set and shares later changes to params.
        setSelectedRV();

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        params.put("cityCode", regionCode);
        if (SPUtils.getBoolean("isLand", false)){
            params.put("userId",UserInfoManager.getInstance().getUserId());
        }

        // The cached list from preferences is shown before the network call, so the screen is not
        // empty while loading. isRefresh marks that mDatas already holds these rows. An empty or
        // missing cache skips this block.
        String	placefragment=SPUtils.getString("placefragment", "");
        if (!TextUtils.isEmpty(placefragment)) {
            isRefresh=true;
            Gson gson = new Gson();
            List<SiteListBean.SiteListDataBean> rows =gson.fromJson(placefragment ,new TypeToken<List<SiteListBean.SiteListDataBean>>() {}.getType());
            mDatas.addAll(rows);
            adapter.notifyDataSetChanged();
        }
        // params must hold paging, cityCode and, when available, location and userId before this
        // call. The request is built from whatever the map contains at this point.
        mPresenter.getSiteList(params);

        mPresenter.getSiteArea(regionCode);
        mPresenter.getSiteFeatrue();
        mPresenter.getSiteType();

        //使用滑动监听实现吸顶
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button and iCallBack share the 478 px threshold used by the
                // RecyclerView listener. Both containers then switch at the same scroll offset.
                ivtop.setVisibility(scrollY > 478 ? View.VISIBLE : View.GONE);
                iCallBack.animates(scrollY <= 478);
                // Once the scroll passes the height of rvAaboutMe, the filter bar pinned at llTop
                // and its divider replace the in-content bar llTops and views. Scrolling back
                // above that height swaps them again, so exactly one bar is visible at any time.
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
                // The difference between the content height and the viewport height is the maximum
                // scroll offset. For example, 2400 px of content in an 1800 px viewport can scroll
                // 600 px. The value is computed here but not read.
                int cha = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            }
        });
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, SiteListBean.SiteListDataBean item) {
        helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getBrowseSum()));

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

        if (item.getBargainNum() != 0) {
            helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);
        // psType 0 hides the tag. psType 1 shows one icon, and any other value shows the second
        // icon. The value is also forwarded as the filter argument on click.
        helper.getView(R.id.iv_tag).setBackgroundResource(item.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
        helper.getView(R.id.iv_tag).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 5, String.valueOf(item.getPsType())));

        Glide.with(getActivity()).load(item.getHomepagePicSmall()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_place));
        helper.setText(R.id.siteName, item.getName());
        // If a city-centre distance exists, the text is measured from the city centre, otherwise
        // from the user. The city-centre value is used only when getDistanceTag is null, so both
        // null prints the text "null".
        helper.setText(R.id.address, String.format("距离%s%s",
                item.getDistanceCityTag() != null ? "市中心" : "您", (item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag())));

        helper.setText(R.id.cityname, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null
                && item.getCity().getName() != null ? item.getCity().getName() + item.getZone().getName() : "");
        // When there is no half-day price or no meeting-room count, the currency and "from"
        // markers are hidden. This matches the price text set below.
        if (item.getPriceHalfday() == 0 || item.getCount() == 0) {
            helper.getView(R.id.yuan).setVisibility(View.GONE);
            helper.getView(R.id.qi).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.qi).setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getArea()) || item.getArea().equals("0")) {
            helper.setText(R.id.area, String.format("最大面积：%s", "未填"));
        } else {
            helper.setText(R.id.area, String.format("最大面积：%sm²", item.getArea()));
        }
        // A room count of 0 wins over the price. A price of 0 with rooms shows "price negotiable".
        // Otherwise the half-day price is truncated to an int, so 1299.9 shows as 1299.
        if (item.getCount() == 0) {
            helper.setText(R.id.price, "暂无参考价");
        } else {
            helper.setText(R.id.price, item.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getPriceHalfday()));
        }

        helper.setText(R.id.falleryful, String.format("最多容纳：%s", item.getFalleryful() == 0 ? "未填" : item.getFalleryful() + "人"));
        helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getCount() == 0 ? "未填" : item.getCount() + "间"));
        helper.setText(R.id.high, String.format("最大内高：%s", TextUtils.isEmpty(item.getHigh()) || item.getHigh().equals("0") ? "未填" : item.getHigh() + "m"));

        helper.setText(R.id.label1, String.format("%s", item.getType()));
        // label2 and label3 show the first two features. An empty list leaves both labels as they
        // were bound before, because views are recycled.
        if (item.getFeatures().size() > 0) {
            if (item.getFeatures().size() == 1) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                helper.getView(R.id.label3).setVisibility(View.GONE);
            } else if (item.getFeatures().size() >= 2) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));

                helper.setText(R.id.label3, String.format("%s", item.getFeatures().get(1).getName()));
                // label3 is hidden when the first name is longer than 3 characters or the second
                // has 3 or more. For example, names of lengths 2 and 2 show both labels, while 2
                // and 3 hide label3.
                if (item.getFeatures().get(0).getName().length() > 3 || item.getFeatures().get(1).getName().length() >= 3) {
                    helper.getView(R.id.label3).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.label3).setVisibility(View.VISIBLE);
                }
            }
        }
        helper.getView(R.id.label1).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 3, item.getType()));
        // These clicks index features 0 and 1 directly. A tap on a visible label whose feature is
        // absent throws IndexOutOfBoundsException.
        helper.getView(R.id.label2).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(0).getName()));
        helper.getView(R.id.label3).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(1).getName()));
        helper.getView(R.id.placeItem).setOnClickListener(v -> {
            setOnSiteItemClick(item);
        });


    }

    public void setEmptyView() {
        // After the fragment is detached there is no context to inflate with, so the method
        // returns early.
        if (getActivity() == null) return;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText("没有找到符合条件的场地");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    private void setOnSiteItemClick(SiteListBean.SiteListDataBean item) {
        // If the authorizer status is "1003" or the current user created the site, the detail
        // screen opens for a result with request code 1. Otherwise the plain launch helper is
        // used.
        if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")
                || !TextUtils.isEmpty(item.getCreatePerson()) && item.getCreatePerson().equals(UserInfoManager.getInstance().getUserId())) {
            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
            intent.putExtra("siteId", item.getId());
            startActivityForResult(intent, 1);

        } else {
            SiteDetailActivity.launch(getActivity(), item.getId());
        }
    }


    private void setSelectedRV() {
        // The selected-filter chips are laid out three per row.
        selectedRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectAdapter = new FgPlaceSelectAdapter(params);
        selectedRv.setAdapter(selectAdapter);
        selectAdapter.setItemClick((view, o) -> setItemClick(view, o));
    }

    /**
     * Both filter bars, the pinned one and the one in the content, are reset to their "all"
     * labels. This keeps them identical when the view switches between them.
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


}
