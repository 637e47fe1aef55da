/*
 * Shows a paged, pull-to-refresh list of venues matched to one item, whose id arrives in the
 * launching intent. initData fills a shared params map with the page number, page size, that id
 * and, when the stored "isLand" flag is true, the user id, then asks the presenter for the first
 * page. onRefresh and onLoadMore reuse the same map, changing only nowPage and the isRefresh flag.
 * The presenter's answer comes back through getSiteMeetRecommandList, which replaces or extends
 * mDatas, advances pageNum and briefly shows a count banner. convertDataToView fills each row, and
 * its tag views open a tag-filtered venue list.
 */
package com.belrerel.meeting.main.ui.mine.site;

import android.content.Context;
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

public class SiteMeetRecommandListActivity extends BaseRefreshActivity<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView, OnRefreshLoadMoreListener {
    /**
     * Set from the "id" extra in initData and sent as the mdId request parameter; it stays null
     * when the activity has no intent.
     */
    String mdId;
    String placeFeature;
    String type;
    int tag;

    private String regionCode;

    /**
     * One map serves every request. Later calls overwrite keys in place, so a userId, once put, is
     * sent with every later page.
     */
    private Map<String, Object> params = new HashMap<>();
    private int pageSize = 10;
    /**
     * 1-based page to ask for next. It grows only after a non-empty page arrives, so an empty
     * load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Tells the response handler whether to clear the list first or append. The first load leaves
     * it false, so page 1 is appended to the empty list and finishLoadMore is called.
     */
    private boolean isRefresh = false;

    /**
     * 启动
     *
     * @param context
     */
    public static void launch(Context context, String id) {
        // The id travels as the "id" extra, which initData reads back into mdId.
        Intent intent = new Intent(context, SiteMeetRecommandListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setTitle("匹配的场地");
        // The cast assumes the recycler's layout params are SmartRefreshLayout ones. Its top
        // margin is zeroed by editing them and setting them back.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) getRecyclerView().getLayoutParams();
        layoutParams.topMargin = 0;
        getRecyclerView().setLayoutParams(layoutParams);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            mdId = intent.getStringExtra("id");
        }
        //请求接口
        params.put("nowPage", pageNum);
        params.put("pageSize", pageSize);
        params.put("mdId", mdId);
        // The userId key is added only while the stored "isLand" flag is true.
        if (SPUtils.getBoolean("isLand", false)) {
            params.put("userId", UserInfoManager.getInstance().getUserId());
        }
        mPresenter.getSiteMeetRecommandList(params);
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(this));
    }


    @Override
    public void convertDataToView(BaseViewHolder helper, SiteListBean.SiteListDataBean item) {

        // Values other than 0, 1 or 2 leave the tag as the recycled row last set it.
        switch (item.getRelatedMe()) {//0没关系,1为预定的场地2为发布的场地
            case 0:
                helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_green);
                helper.setText(R.id.tv_tag, "我预定的");
                helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_pink);
                helper.setText(R.id.tv_tag, "我发布的");
                helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                break;
        }

        // INVISIBLE rather than GONE keeps the space of the book view, so the row layout does not
        // shift.
        if (item.getBargainNum() != 0) {
            helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
        }

        // psType 0 hides the icon. 1 shows one icon and any other value shows the other. A tap
        // passes psType as the "tag" extra.
        helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.iv_tag).setBackgroundResource(item.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
        helper.getView(R.id.iv_tag).setOnClickListener(v -> {
            Intent intent = new Intent(SiteMeetRecommandListActivity.this, SiteTagListActivity.class);
            intent.putExtra("tag", item.getPsType());
            startActivity(intent);
        });
        Glide.with(this).load(item.getHomepagePicSmall())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                .into((ImageView) helper.getView(R.id.iv_place));

        helper.setText(R.id.siteName, item.getName());
        // The value prefers the user distance tag and falls back to the city-centre tag; the text
        // reads as distance from the city centre only in that fallback.
        helper.setText(R.id.address, String.format("距离%s%s", item.getDistanceTag() == null && item.getDistanceCityTag() != null ? "市中心" : "您", item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag()));
        // City and zone names are joined only when all four objects and names are non-null;
        // otherwise the field is blank.
        helper.setText(R.id.cityname, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null ? item.getCity().getName() + item.getZone().getName() : "");
        // The unit labels around the price are hidden whenever the price line will show one of its
        // text messages instead of a number.
        if (item.getPriceHalfday() == 0 || item.getCount() == 0) {
            helper.getView(R.id.yuan).setVisibility(View.GONE);
            helper.getView(R.id.qi).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.qi).setVisibility(View.VISIBLE);
        }
        // An empty area or the string "0" both read as not filled in.
        if (TextUtils.isEmpty(item.getArea()) || item.getArea().equals("0")) {
            helper.setText(R.id.area, String.format("最大面积：%s", "未填"));
        } else {
            helper.setText(R.id.area, String.format("最大面积：%sm²", item.getArea()));
        }
        if (item.getCount() == 0) {
            helper.setText(R.id.price, "暂无参考价");
        } else {
            // The cast drops the fraction, so a half-day price of 1999.9 shows as "1999".
            helper.setText(R.id.price, item.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getPriceHalfday()));
        }
        helper.setText(R.id.falleryful, String.format("最多容纳：%s", item.getFalleryful() == 0 ? "未填" : item.getFalleryful() + "人"));
        helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getCount() == 0 ? "未填" : item.getCount() + "间"));
        helper.setText(R.id.high, String.format("最大内高：%s", !TextUtils.isEmpty(item.getHigh()) && !item.getHigh().equals("0") ? item.getHigh() + "m" : "未填"));
        helper.setText(R.id.label1, String.format("%s", item.getType()));
        // With an empty feature list both feature labels are hidden.
        if (item.getFeatures().size() > 0) {
            helper.getView(R.id.label2).setVisibility(View.VISIBLE);
            if (item.getFeatures().size() == 1) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                helper.getView(R.id.label3).setVisibility(View.GONE);
            } else if (item.getFeatures().size() >= 2) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                helper.setText(R.id.label3, String.format("%s", item.getFeatures().get(1).getName()));
                // Both labels show only when the first name has at most 3 characters and the
                // second fewer than 3. For example, names of 3 and 2 characters show both, while 3
                // and 3 hide the second.
                if (item.getFeatures().get(0).getName().length() <= 3 && item.getFeatures().get(1).getName().length() < 3) {
                    helper.getView(R.id.label3).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.label3).setVisibility(View.GONE);
                }

            }
        } else {
            helper.getView(R.id.label2).setVisibility(View.GONE);
            helper.getView(R.id.label3).setVisibility(View.GONE);
        }

        // The type label opens the tag list filtered by "type", and the feature labels open it
        // filtered by "placeFeature".
        helper.getView(R.id.label1).setOnClickListener(v -> {
            Intent intent = new Intent(SiteMeetRecommandListActivity.this, SiteTagListActivity.class);
            intent.putExtra("type", item.getType());
            startActivity(intent);
        });
        helper.getView(R.id.label2).setOnClickListener(v -> {
            Intent intent = new Intent(SiteMeetRecommandListActivity.this, SiteTagListActivity.class);
            intent.putExtra("placeFeature", item.getFeatures().get(0).getName());
            startActivity(intent);
        });
        helper.getView(R.id.label3).setOnClickListener(v -> {
            Intent intent = new Intent(SiteMeetRecommandListActivity.this, SiteTagListActivity.class);
            intent.putExtra("placeFeature", item.getFeatures().get(1).getName());
            startActivity(intent);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SiteListBean.SiteListDataBean dataBean = mDatas.get(position);
        // && binds tighter than ||. Status "1003" alone, or the creator being the current user
        // alone, picks the result-returning start with request code 1. Every other item goes
        // through SiteDetailActivity.launch.
        if (!TextUtils.isEmpty(dataBean.getAuthorizerStatus()) && dataBean.getAuthorizerStatus().equals("1003") || (!TextUtils.isEmpty(dataBean.getCreatePerson()) && dataBean.getCreatePerson().equals(UserInfoManager.getInstance().getUserId()))) {
            Intent intent = new Intent(this, SiteDetailActivity.class);
            intent.putExtra("siteId", dataBean.getId());
            startActivityForResult(intent, 1);
        } else {
            SiteDetailActivity.launch(this, dataBean.getId());
        }
    }


    @Override
    public SiteListPresenter loadPresenter() {

        return new SiteListPresenter();
    }

    /**
     * Builds the "nothing found" view and hands it to the adapter, which displays it only while
     * the list is empty. It runs after each response, so a new empty view replaces the old one
     * every time.
     */
    public void setEmptyView() {
        if (SiteMeetRecommandListActivity.this == null) return;
        View inflate = LayoutInflater.from(SiteMeetRecommandListActivity.this)
                .inflate(R.layout.ac_empty_draft, null);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText("没有找到符合条件的场地");
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(inflate);
    }

    @Override
    public int getItemLayout() {
        return R.layout.fg_place_main;
    }


    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> siteFeatrue) {

    }

    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> siteType) {

    }

    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> siteArea) {

    }

    @Override
    public void getSiteList(SiteListBean bean) {

    }

    @Override
    public void getSiteListAboutMe(SiteListBean bean) {

    }

    @Override
    public void getSiteTagList(SiteListBean bean) {

    }

    @Override
    public void getSiteMeetRecommandList(SiteListBean bean) {
        // On refresh, the spinner is stopped and old rows are cleared before the new page is
        // added. Otherwise only the load-more footer is stopped and rows are appended.
        if (isRefresh) {
            if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
        }
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            // The page advances only when data came back. A null or empty response leaves pageNum
            // and the list unchanged, apart from a refresh having cleared it.
            pageNum++;
            mDatas.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        if (total != null && bean != null) {
            // The banner compares loaded rows with the server total. With a total of 35 and 20
            // loaded it reads "35家场地，优先展示前20家场地"; when all 20 of 20 are loaded it reads
            // "20家场地，加载完毕".
            if (mDatas.size() != bean.getTotal()) {
                total.setVisibility(View.VISIBLE);
                total.setText(bean.getTotal() + "家场地，优先展示前" + mDatas.size() + "家场地");
            } else {
                total.setVisibility(View.VISIBLE);
                total.setText(mDatas.size() + "家场地，加载完毕");
            }
        }
        // Each response posts its own hide after 6000 ms on the main looper, so the banner
        // disappears six seconds after the first post.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (total != null) {
                    total.setVisibility(View.GONE);
                }
            }
        }, 6000);
        setEmptyView();
    }

    @Override
    public void getSiteRegionCode(LocationCodeBean regionCode) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the next page number left by the last successful response, keeping every other
        // parameter as it was.
        isRefresh = false;
        params.put("nowPage", pageNum);
        mPresenter.getSiteMeetRecommandList(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 and marks the response as a refresh, so the handler clears the list.
        // userId is put again only while "isLand" is true; an earlier userId stays in the map
        // otherwise.
        pageNum = 1;
        isRefresh = true;
        if (SPUtils.getBoolean("isLand", false)) {
            params.put("userId", UserInfoManager.getInstance().getUserId());
        }
        params.put("nowPage", pageNum);
        mPresenter.getSiteMeetRecommandList(params);
    }
}
