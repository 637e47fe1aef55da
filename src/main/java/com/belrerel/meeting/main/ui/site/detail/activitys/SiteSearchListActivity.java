/*
 * Runs a paged site search by name and shows the results in a pull-to-refresh list. One params map
 * carries the query through every request: longitude and latitude from SPUtils "location", and
 * cityCode from the saved "choosecitys" city unless that city is the nationwide entry. It also
 * carries name, pageNum and pageSize. Requests go through the presenter. In its getSiteByName
 * callback the list is cleared first when onRefresh has set isRefresh; otherwise the new page is
 * appended. pageNum advances only when a non-empty page arrives. Each row highlights the typed
 * text in the site name and links its tags to SiteTagListActivity.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.mine.site.SiteTagListActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteSearchListView;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteSearchListPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 场地搜索列表界面
 */

public class SiteSearchListActivity extends BaseActivity<SiteSearchListPresenter> implements OnRefreshLoadMoreListener,SiteSearchListView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.rv_meet)
    RecyclerView recyclerView;
    BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder> adapter;
    /**
     * Backing list for adapter; cleared by a refresh response and by a new keyboard search,
     * appended to otherwise.
     */
    ArrayList<SiteListBean.SiteListDataBean> siteListDataBeans = new ArrayList<>();
    CM_LocationBean cm_locationBean;
    City city;
    /**
     * Shared query for every getSiteByName request; later puts only change name, pageNum and
     * cityCode, so the location set in createView stays.
     */
    private Map<String, Object> params = new HashMap<>();
    private Map<String, Object> codeParams = new HashMap<>();
    private int pageSize = 15;
    /**
     * Next page to request: reset to 1 on refresh or a new search, and raised by one per non-empty
     * response. For example, after a first page of 15 items it is 2.
     */
    private int pageNum = 1;
    /**
     * Tells the response callback whether to clear before adding; onRefresh sets it true,
     * onLoadMore sets it false, and a keyboard search leaves it as it is.
     */
    private boolean isRefresh = false;
    /**
     * Query from the launching intent; getSiteRegionCode searches with this value, not the current
     * text in the box.
     */
    private String searchStr;
    private static String SEARCH = "search";
    private CM_LocationBean locationBean;

    public static void launch(Context context, String str) {
        Intent intent = new Intent(context, SiteSearchListActivity.class);
        intent.putExtra(SEARCH, str);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        // Lets load-more fire even when the results don't fill the screen, so a short first page
        // can still page on.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchStr = getIntent().getStringExtra(SEARCH);
        search.setText(searchStr);
        city = SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecitys");
        cm_locationBean = SPUtils.getObject(CM_LocationBean.class, "location");
        if (cm_locationBean != null) {
            params.put("longitude", cm_locationBean.getLongitude());
            params.put("latitude", cm_locationBean.getLatitude());
        }
        if (city != null) {
            // The nationwide name removes cityCode so the search is not limited to one city; any
            // other saved city sets its code.
            if ("全国".equals(city.getName())) {
                if (params.containsKey("cityCode")) {
                    params.remove("cityCode");
                }
            } else {
                params.put("cityCode", city.getCode());
            }
        }
        params.put("name", search.getText().toString());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // First request, with isRefresh still false, so the callback appends to the empty list.
        mPresenter.getSiteByName(params);
        adapter = new BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder>(R.layout.fg_place_main, siteListDataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SiteListBean.SiteListDataBean item) {
                // The booking label shows only when the bargain count is non-zero; INVISIBLE keeps
                // its space in the row.
                if(item.getBargainNum()!=0){
                    helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
                }
                // psType 0 hides the tag, 1 shows one icon and any other value shows the other; a
                // tap opens the tag list filtered by that psType.
                helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);
                helper.getView(R.id.iv_tag).setBackgroundResource(item.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
                helper.getView(R.id.iv_tag).setOnClickListener(view -> {
                    Intent intent = new Intent(SiteSearchListActivity.this, SiteTagListActivity.class);
                    intent.putExtra("tag",item.getPsType());
                    startActivity(intent);
                });
                GlideUtil.load(SiteSearchListActivity.this, item.getHomepagePicSmall(), (ImageView) helper.getView(R.id.iv_place), R.drawable.icon_placeholder);
                // Colours the first match of the current box text in the site name. Example: name
                // "会议中心" with "议中" typed gives index 1 and a span from 1 to 3. With no match the
                // plain name is shown.
                int index = item.getName().indexOf(search.getText().toString());
                if (index >= 0) {
                    SpannableString builder = new SpannableString(item.getName());
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF6469"));
                    builder.setSpan(redSpan, index, index + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.siteName, builder);
                } else {
                    helper.setText(R.id.siteName, item.getName());
                }
                // The currency and "from" markers hide when there is no half-day price or no
                // rooms, matching the price text set below.
                if(item.getPriceHalfday()==0 || item.getCount()==0){
                    helper.getView(R.id.yuan).setVisibility(View.GONE);
                    helper.getView(R.id.qi).setVisibility(View.GONE);

                }else {
                    helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
                    helper.getView(R.id.qi).setVisibility(View.VISIBLE);
                }
                // Shows getDistanceTag first when that is present; the city-centre label goes
                // with the getDistanceCityTag fallback only.
                helper.setText(R.id.address, String.format("距离%s%s", (item.getDistanceTag() == null && item.getDistanceCityTag() != null ? "市中心" : "您"), item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag()));
                // City and zone names are joined only when the item and all four name parts are
                // non-null; otherwise the field is blank.
                helper.setText(R.id.cityname, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null ? item.getCity().getName() + item.getZone().getName() : "");
                // An empty area or the string "0" shows the not-filled text; height below follows
                // the same rule.
                if(TextUtils.isEmpty(item.getArea()) || item.getArea().equals("0")){
                    helper.setText(R.id.area,String.format("最大面积：%s", "未填"));
                }else {
                    helper.setText(R.id.area,String.format("最大面积：%s㎡", item.getArea()));
                }
                // No rooms shows the no-reference-price text. Otherwise a zero half-day price
                // shows the negotiable text, and any other price is cut to a whole number, e.g.
                // 299.9 shows as 299.
                if(item.getCount() == 0){
                    helper.setText(R.id.price,"暂无参考价");
                }else {
                    helper.setText(R.id.price, item.getPriceHalfday()==0?"价格面议":String.format("%s", (int)item.getPriceHalfday()));
                }
                // Capacity and room count show the not-filled text at zero, otherwise the number
                // with its unit.
                helper.setText(R.id.falleryful, String.format("最多容纳：%s", item.getFalleryful()==0?"未填":+item.getFalleryful()+"人"));
                helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getCount()==0?"未填":+item.getCount()+"间"));
                helper.setText(R.id.high, String.format("最大内高：%s", TextUtils.isEmpty(item.getHigh()) || item.getHigh().equals("0")?"未填":item.getHigh()+"m"));
                helper.setText(R.id.label1, String.format("%s", item.getType()));
                // With one feature, label3 is cleared and its click handler does nothing; with
                // none, the same holds for label2 too.
                if(item.getFeatures().size()>0){
                    if(item.getFeatures().size()==1){
                        helper.setText(R.id.label2,String.format("%s",item.getFeatures().get(0).getName()));
                        helper.setText(R.id.label3,"");
                    }else if(item.getFeatures().size()>=2){
                        helper.setText(R.id.label2,String.format("%s",item.getFeatures().get(0).getName()));
                        helper.setText(R.id.label3,String.format("%s",item.getFeatures().get(1).getName()));
                    }

                }else{
                    helper.setText(R.id.label2,"");
                    helper.setText(R.id.label3,"");
                }
                // The type label opens the tag list filtered by the site's type.
                helper.getView(R.id.label1).setOnClickListener(view -> {
                    Intent intent = new Intent(SiteSearchListActivity.this, SiteTagListActivity.class);
                    intent.putExtra("type",item.getType());
                    startActivity(intent);
                });
                helper.getView(R.id.label2).setOnClickListener(view -> {
                    if (item.getFeatures().size() < 1) {
                        return;
                    }
                    Intent intent = new Intent(SiteSearchListActivity.this, SiteTagListActivity.class);
                    intent.putExtra("placeFeature",item.getFeatures().get(0).getName());
                    startActivity(intent);
                });
                helper.getView(R.id.label3).setOnClickListener(view -> {
                    if (item.getFeatures().size() < 2) {
                        return;
                    }
                    Intent intent = new Intent(SiteSearchListActivity.this, SiteTagListActivity.class);
                    intent.putExtra("placeFeature",item.getFeatures().get(1).getName());
                    startActivity(intent);
                });

            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped site by its id.
                SiteDetailActivity.launch(SiteSearchListActivity.this,siteListDataBeans.get(position).getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A non-empty keyboard search starts over: it clears the list at once and requests page 1
        // with the new name, keeping the location and city filters.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int s, KeyEvent event) {
                if (s == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(search.getText().toString())) {
                        siteListDataBeans.clear();
                        adapter.notifyDataSetChanged();
                        pageNum = 1;
                        params.put("name", search.getText().toString());
                        params.put("pageNum", pageNum);
                        mPresenter.getSiteByName(params);

                    }
                }
                // Returning false leaves the action unconsumed for the keyboard's default
                // handling.
                return false;

            }
        });
    }

    @OnClick({R.id.back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public SiteSearchListPresenter loadPresenter() {
        return new SiteSearchListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_meet_list;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void getSiteRegionCode(LocationCodeBean data){
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("name", searchStr);
        params.put("cityCode", data.getRegionCode());
        mPresenter.getSiteByName(params);
    }

    @Override
    public void getSiteByName(SiteListBean data){
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            siteListDataBeans.clear();
        } else {

            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            pageNum = pageNum + 1;
            siteListDataBeans.addAll(data.getData());
        }
        // Redraws and resets the empty-state view even when nothing was added.
        adapter.notifyDataSetChanged();
        setEmptyView();
    }

    /**
     * 设置没有数据提示
     */
    public void setEmptyView() {
        // Inflates a fresh no-data view on each response and gives it to the adapter, which shows
        // it while the list has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        TextView tvEmptyTips = emptyView.findViewById(R.id.tv);
        tvEmptyTips.setText("暂无数据");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with the current params; the callback then clears the
        // list before adding.
        pageNum = 1;
        isRefresh = true;
        params.put("pageNum", pageNum);
        mPresenter.getSiteByName(params);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the field pointing at the layout that fired, which the callback uses to end
        // load-more; pageNum already holds the next page to fetch.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        params.put("pageNum", pageNum);
        mPresenter.getSiteByName(params);
    }
}
