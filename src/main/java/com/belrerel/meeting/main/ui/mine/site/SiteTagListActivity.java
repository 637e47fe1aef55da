/*
 * Shows a paged, pull-to-refresh list of sites filtered by a tag, a type or a feature, read at
 * first from the launching Intent. initData fills one shared params map and asks the presenter for
 * the first page, and the presenter's answer comes back through getSiteTagList. That method
 * replaces or appends to mDatas depending on isRefresh, and moves pageNum forward only when items
 * arrive. Tapping a row's tag icon or one of its labels swaps the filter in that same map,
 * retitles the screen and restarts from page one through onRefresh.
 */
package com.belrerel.meeting.main.ui.mine.site;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 按精品/最新、类型或特色筛选的场地列表
 */
public class SiteTagListActivity extends BaseRefreshActivity<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView, OnRefreshLoadMoreListener {

    /**
     * Current type filter, taken from the Intent extra and replaced when a row's first label is
     * tapped.
     */
    String type;
    /**
     * Current feature filter, taken from the Intent and replaced by taps on a row's second or
     * third label.
     */
    String placeFeature;
    private String regionCode;   //地区代码
    /**
     * Holds -1 when no tag filter was given, because that is the Intent default; a tag-icon tap
     * sets it to the row's psType, where 1 picks the first tag text and any other value picks the
     * second.
     */
    int tag;
    /**
     * One map is reused for every request, so a filter stays in it until a click removes it, while
     * pageNum and userId are written over on each request.
     */
    private Map<String, Object> params = new HashMap<>(); //请求参数
    private int pageSize = 10;
    /**
     * Next page to request: it starts at 1, grows only when a response has at least one item and
     * is reset to 1 by onRefresh.
     */
    private int pageNum = 1;
    /**
     * Starts false, so the first page from initData is appended to the empty list and closes a
     * load-more rather than a refresh.
     */
    private boolean isRefresh = false;

    @Override
    protected void initData() {
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) getRecyclerView().getLayoutParams();
        layoutParams.topMargin = 0;
        getRecyclerView().setLayoutParams(layoutParams);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The -1 default for a missing extra is what the no-tag check below relies on.
            tag = intent.getIntExtra("tag", -1);
            type = intent.getStringExtra("type");
            placeFeature = intent.getStringExtra("placeFeature");
        }
        params.put("pageNum", pageNum);   //搜索参数
        params.put("pageSize", pageSize);   //搜索参数

        if (SPUtils.getBoolean("isLand", false))   //是否登录
            params.put("userId", UserInfoManager.getInstance().getUserId());
        // Every filter present goes into params, but each one also sets the title, so the later
        // one wins; with type X and feature Y both given, both are sent and the title shows Y.
        if (tag != -1) {
            params.put("tag", tag == 1 ? "精品" : "最新");   //搜索参数
            setTitle(String.format("%s场地", tag == 1 ? "精品" : "最新"));

        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
            setTitle(String.format("%s场地", type));
        }
        if (!TextUtils.isEmpty(placeFeature)) {
            params.put("placeFeature", placeFeature);
            setTitle(String.format("%s场地", placeFeature));
        }
        // The first request runs with isRefresh still false, so its result lands through the
        // append path of getSiteTagList.
        mPresenter.getSiteTagList(params);
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(this));
    }

    @Override
    public int getItemLayout() {
        return R.layout.fg_place_main;
    }

    /**
     * This screen acts only on getSiteTagList; the other SiteListView callbacks below are left
     * empty.
     */
    @Override
    public void getSiteMeetRecommandList(SiteListBean siteListBean) {

    }

    @Override
    public void getSiteList(SiteListBean siteListBean) {

    }

    @Override
    public void getSiteListAboutMe(SiteListBean siteListBean) {

    }

    @Override
    public void getSiteRegionCode(LocationCodeBean locationCodeBean) {

    }

    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> zoneBeans) {

    }

    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> placeTypeBeans) {

    }

    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> placeTypeBeans) {

    }

    @Override
    public void convertDataToView(BaseViewHolder holder, final SiteListBean.SiteListDataBean item) {
        // relatedMe 0 hides the badge, while 1 and 2 show it with a green or pink background;
        // other values leave tv_tag as the recycled row had it.
        switch (item.getRelatedMe()){
            case 0:
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                break;
            case 1:
                holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_green);
                holder.setText(R.id.tv_tag,"我预定的");
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_pink);
                holder.setText(R.id.tv_tag,"我发布的");
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                break;
        }
        // INVISIBLE rather than GONE keeps tv_book's space, so the row layout does not shift
        // between items.
        if(item.getBargainNum()!=0){
            holder.getView(R.id.tv_book).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
        }
        // psType 0 hides the icon; 1 picks the first icon and any other nonzero value picks the
        // second.
        holder.getView(R.id.iv_tag).setVisibility(item.getPsType()!=0?View.VISIBLE:View.GONE);
        holder.getView(R.id.iv_tag).setBackgroundResource(item.getPsType()==1?R.drawable.icon_jingpin:R.drawable.icon_place_newest);
        // Makes the row's tag the only filter by dropping type and feature, then reloads from page
        // one.
        holder.getView(R.id.iv_tag).setOnClickListener(v -> {
            tag = item.getPsType();
            if (params.containsKey("type")) params.remove("type");
            if (params.containsKey("placeFeature")) params.remove("placeFeature");
            params.put("tag", tag == 1 ? "精品" : "最新");   //搜索参数
            setTitle(String.format("%s场地", tag == 1 ? "精品" : "最新"));
            onRefresh(smartRefreshLayout);
        });

        // Center-crops the image first and then rounds its corners with a radius of 6 pixels.
        Glide.with(this).load(item.getHomepagePicSmall()).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv_place));
        holder.setText(R.id.siteName, item.getName());
        // The value shown prefers the distance from the user; the text reads from the city centre
        // only when the city-centre distance is the one shown.
        holder.setText(R.id.address, String.format("距离%s%s", item.getDistanceTag() == null && item.getDistanceCityTag() != null ? "市中心" : "您",
                item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag()));
        // City and zone appear only when both names are present, joined with no space (city A and
        // zone B give "AB"); otherwise the text is empty.
        holder.setText(R.id.cityname, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null ? item.getCity().getName() + item.getZone().getName() : "");
        //半天价格取整显示
        holder.setText(R.id.price, item.getCount() != 0 ? (item.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getPriceHalfday())) : "暂无参考价");
        // The (int) cast above truncates, so 1299.9 shows as 1299; the unit views are hidden in
        // just the two cases where the price text is a phrase rather than a number.
        if (item.getPriceHalfday() == 0 || item.getCount() == 0) {
            holder.getView(R.id.yuan).setVisibility(View.GONE);
            holder.getView(R.id.qi).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.yuan).setVisibility(View.VISIBLE);
            holder.getView(R.id.qi).setVisibility(View.VISIBLE);
        }
        //最大面积
        if (!TextUtils.isEmpty(item.getArea()) && !item.getArea().equals("0")) {
            holder.setText(R.id.area, String.format("最大面积：%sm²", item.getArea()));
        } else {
            holder.setText(R.id.area, String.format("最大面积：%s", "未填"));
        }
        // Capacity, room count and height, like area above, treat 0 or "0" as not filled in.
        holder.setText(R.id.falleryful, String.format("最多容纳：%s", item.getFalleryful() == 0 ? "未填" : item.getFalleryful() + "人"));
        holder.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getCount() == 0 ? "未填" : item.getCount() + "间"));
        holder.setText(R.id.high, String.format("最大内高：%s", (!TextUtils.isEmpty(item.getHigh()) && !item.getHigh().equals("0")) ? item.getHigh() + "m" : "未填"));
        holder.setText(R.id.label1, String.format("%s", item.getType()));
        // An empty feature list hides label2 and label3, so a recycled row shows no labels
        // from an earlier item.
        if (item.getFeatures().size() > 0) {
            // Both branches below set label2's text, so making it visible here covers the
            // one-feature and two-feature cases.
            holder.getView(R.id.label2).setVisibility(View.VISIBLE);
            if (item.getFeatures().size() == 1) {
                holder.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                holder.getView(R.id.label3).setVisibility(View.GONE);
            } else if (item.getFeatures().size() >= 2) {
                holder.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                holder.setText(R.id.label3, String.format("%s", item.getFeatures().get(1).getName()));
                // The length checks are uneven: a first name of 4 or more characters, or a second
                // of 3 or more, hides label3; "ab" with "cd" shows both labels, and "ab" with
                // "cde" shows only label2.
                if (item.getFeatures().get(0).getName().length() > 3 || item.getFeatures().get(1).getName().length() >= 3) {
                    holder.getView(R.id.label3).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.label3).setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.getView(R.id.label2).setVisibility(View.GONE);
            holder.getView(R.id.label3).setVisibility(View.GONE);
        }
        // Switches the list to this row's type alone, dropping the tag and feature filters before
        // reloading.
        holder.getView(R.id.label1).setOnClickListener(v -> {
            type = item.getType();
            if (params.containsKey("tag")) params.remove("tag");
            if (params.containsKey("placeFeature")) params.remove("placeFeature");
            params.put("type", type);
            setTitle(String.format("%s场地", type));
            onRefresh(smartRefreshLayout);
        });
        // Filters by the row's first feature, the one label2 shows, and drops the tag and type
        // filters.
        holder.getView(R.id.label2).setOnClickListener(v -> {
            placeFeature = item.getFeatures().get(0).getName();
            if (params.containsKey("tag")) params.remove("tag");
            if (params.containsKey("type")) params.remove("type");
            params.put("placeFeature", placeFeature);
            setTitle(String.format("%s场地", placeFeature));
            onRefresh(smartRefreshLayout);
        });
        // Same as label2 but with the second feature, which label3 shows.
        holder.getView(R.id.label3).setOnClickListener(v -> {
            placeFeature = item.getFeatures().get(1).getName();
            if (params.containsKey("tag")) params.remove("tag");
            if (params.containsKey("type")) params.remove("type");
            params.put("placeFeature", placeFeature);
            setTitle(String.format("%s场地", placeFeature));
            onRefresh(smartRefreshLayout);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes mDatas directly, the list that the adapter shows.
        SiteListBean.SiteListDataBean item = mDatas.get(position);
        //授权状态为1003或本人创建的场地，带返回结果进入详情
        if ((!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003"))
                || (!TextUtils.isEmpty(item.getCreatePerson()) && item.getCreatePerson().equals(UserInfoManager.getInstance().getUserId()))) {
            // A site with authorizer status "1003", or one created by the current user, opens with
            // request code 1 so a result can come back; any other site opens through
            // SiteDetailActivity.launch.
            Intent intent = new Intent(this, SiteDetailActivity.class);
            intent.putExtra("siteId", item.getId());
            startActivityForResult(intent, 1);
        } else {
            SiteDetailActivity.launch(this, item.getId());
        }
    }

    @Override
    public SiteListPresenter loadPresenter() {
        return new SiteListPresenter();
    }

    /**
     * Runs on every response and inflates a fresh empty view each time; BaseQuickAdapter shows it
     * only while the list has no items.
     */
    public void setEmptyView() {
        if (this == null) {
            return;
        }

        View inflate = LayoutInflater.from(this).inflate(R.layout.ac_empty_draft, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        tv.setText("没有找到符合条件的场地");
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(inflate);
    }

    @Override
    public void getSiteTagList(SiteListBean siteListBean) {
        // A refresh ends the pull animation and clears old rows before the new page is added; a
        // load-more ends the load animation and keeps them.
        if (isRefresh) {
            if (smartRefreshLayout != null)
                smartRefreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (smartRefreshLayout != null)
                smartRefreshLayout.finishLoadMore();
        }
        if (siteListBean != null && siteListBean.getData() != null && siteListBean.getData().size() > 0) {
            // pageNum moves forward only on a non-empty page, so an empty reply leaves the next
            // load-more asking for the same page again.
            pageNum++;
            mDatas.addAll(siteListBean.getData());
        }
        adapter.notifyDataSetChanged();
        // With a total of 25 and a first page of 10, the banner reports 25 sites with the first 10
        // shown; once 25 rows are loaded it reports that loading is finished.
        if (total != null) {
            if (mDatas.size() != siteListBean.getTotal()) {
                total.setVisibility(View.VISIBLE);
                total.setText(siteListBean.getTotal() + "家场地，优先展示前" + mDatas.size() + "家场地");
            } else {
                total.setVisibility(View.VISIBLE);
                total.setText(mDatas.size() + "家场地，加载完毕");
            }
        }
        // Hides the banner after 6000 ms; each response posts its own delayed hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (total != null)
                    total.setVisibility(View.GONE);
            }
        }, 6000);
        setEmptyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // pageNum already points at the next page, because getSiteTagList raised it when the last
        // page arrived.
        params.put("pageNum", pageNum);
        mPresenter.getSiteTagList(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Row clicks call this method directly as well, so a filter change resets paging and
        // replaces the list just as a pull does; the filters already in params are kept.
        pageNum = 1;
        isRefresh = true;
        if (SPUtils.getBoolean("isLand", false))   //是否登录
            params.put("userId", UserInfoManager.getInstance().getUserId());
        params.put("pageNum", pageNum);
        mPresenter.getSiteTagList(params);
    }
}
