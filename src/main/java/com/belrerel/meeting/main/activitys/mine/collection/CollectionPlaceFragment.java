/*
 * Shows the user's saved venues as a paged, pull-to-refresh list and reports the per-category
 * saved counts to the hosting activity. One parameter map is built once in initView and reused for
 * every request, with only "nowPage" rewritten. onRefresh and onLoadMore set isRefresh before
 * asking the presenter, and the success callbacks read that flag to decide whether to clear the
 * list or append to it. pageNum advances only when a response brings a non-empty page. Tapping a
 * row opens the venue detail screen, and coming back from it reloads from page one.
 */
package com.belrerel.meeting.main.activitys.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MyCollectionContract;
import com.belrerel.meeting.mine.MyCollectionPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class CollectionPlaceFragment extends BaseListFragment<MyCollectionPresenter, SiteListBean.SiteListDataBean> implements MyCollectionContract.GetFollowListView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    Context mContext;

    CM_LocationBean cm_locationBean;
    Map<String, Object> map = new HashMap<>();
    /**
     * Fixed page size sent with every request; only nowPage changes between calls.
     */
    private int pageSize = 15;
/**
 * Next page to request: reset to 1 by onRefresh and incremented only after a non-empty page
 * arrives.
 */
private int pageNum = 1;
    /**
     * Starts false, so the response to the first request in initView takes the load-more branch:
     * it calls finishLoadMore and appends without clearing.
     */
    private boolean isRefresh = false;
    /**
     * Request code for the detail screen; onActivityResult matches it to trigger a reload.
     */
    int SITE_CALLBACK = 1;
    /**
     * Intent extra key under which the clicked venue's id is passed.
     */
    private static String SITE_ID = "siteId";

    private ICallBacks iCallBack;
    /**
     * Implemented by the host activity to receive the seven saved-item totals that come with each
     * collection response.
     */
    public interface ICallBacks{
        void setData(int placeNum, int meetingNum, int articleNum, int videoNum, int guestNum, int sponsorNum, int fileNum);
    }
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host activity must implement ICallBacks, or this cast throws ClassCastException when
        // the fragment attaches.
        iCallBack = (ICallBacks) getActivity();
    }
    @Override
    protected MyCollectionPresenter loadPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    public int getItemLayout() {
        return R.layout.fg_place_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mContext = getActivity();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Latitude and longitude are added only when a saved location exists, so without one the
        // request carries no coordinates.
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if(cm_locationBean != null) {
            map.put("longitude", cm_locationBean.getLongitude());
            map.put("latitude", cm_locationBean.getLatitude());
        }
        map.put("pageSize", pageSize);
        map.put("nowPage", pageNum);
        map.put("flag", 0);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        // Sends the first request with nowPage 1; this runs without a refresh gesture, so
        // isRefresh is still false.
        mPresenter.getMyCollectionList(map);
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        adapter.notifyDataSetChanged();

    }

    public void setEmptyView() {
        // mContext is assigned in initView, so before that the empty view is not replaced.
        if(mContext == null)
            return;
        // Rebuilt after every successful response, replacing the adapter's previous empty view.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv);
        emptyTv.setText("暂无收藏信息");

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        adapter.setEmptyView(emptyView);
    }
    @Override
    public void convertDataToView(BaseViewHolder helper, SiteListBean.SiteListDataBean siteListDataBean) {

        helper.setText(R.id.tv_scan,String.format("浏览 %s次",siteListDataBean.getBrowseSum()));
        if (siteListDataBean.getBargainNum() != 0) {
            helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
        }
        // psType 0 hides the tag; 1 uses the icon_jingpin drawable, and any other non-zero value
        // uses icon_place_newest.
        helper.getView(R.id.iv_tag).setVisibility(siteListDataBean.getPsType()==0?View.GONE:View.VISIBLE);
        helper.getView(R.id.iv_tag).setBackgroundResource(siteListDataBean.getPsType()==1?R.drawable.icon_jingpin:R.drawable.icon_place_newest);

        //价格
        if (siteListDataBean.getPriceHalfday() != 0 && siteListDataBean.getCount() != 0){
            // The currency marks are shown only when both count and half-day price are non-zero,
            // which is the same case in which a numeric price is printed below.
            helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.qi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.yuan).setVisibility(View.GONE);
            helper.getView(R.id.qi).setVisibility(View.GONE);
        }
        GlideUtil.load(getActivity(), siteListDataBean.getHomepagePicSmall(), (ImageView) helper.getView(R.id.iv_place), R.drawable.icon_placeholder);
        helper.setText(R.id.siteName, siteListDataBean.getName());
        // The number shown prefers getDistanceTag; the prefix becomes "市中心" only when the
        // city-centre distance is the one shown.
        helper.setText(R.id.address, String.format("距离%s%s", siteListDataBean.getDistanceTag() == null && siteListDataBean.getDistanceCityTag() != null ? "市中心" : "您", siteListDataBean.getDistanceTag() != null ? siteListDataBean.getDistanceTag() : siteListDataBean.getDistanceCityTag()));
        // Shows the city name followed by the zone name with no separator, and an empty string if
        // either object or either name is null.
        helper.setText(R.id.cityname, (siteListDataBean == null || siteListDataBean.getZone() == null || siteListDataBean.getZone().getName() == null || siteListDataBean.getCity() == null || siteListDataBean.getCity().getName() == null) ? "" : siteListDataBean.getCity().getName() + siteListDataBean.getZone().getName());

        //面积
        if (!TextUtils.isEmpty(siteListDataBean.getArea())&&!siteListDataBean.getArea().equals("0")) {
            helper.setText(R.id.area, String.format("最大面积：%sm²", siteListDataBean.getArea()));
        } else {
            helper.setText(R.id.area, String.format("最大面积：%s", "未填"));

        }
        //价格
        if (siteListDataBean.getCount() == 0) {
            helper.setText(R.id.price,"暂无参考价");
        } else {
            if (siteListDataBean.getPriceHalfday() == 0) {
                helper.setText(R.id.price,"价格面议");
            } else {
                helper.setText(R.id.price, String.format("%s", (int) siteListDataBean.getPriceHalfday()));
            }
        }

        //最多容纳
        helper.setText(R.id.falleryful, String.format("最多容纳：%s", siteListDataBean.getFalleryful() == 0 ? "未填" : siteListDataBean.getFalleryful() + "人"));
        //会议室数量
        helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", siteListDataBean.getCount() == 0 ? "未填" : siteListDataBean.getCount() + "间"));
        //最大内高
        helper.setText(R.id.high, String.format("最大内高：%s", (!TextUtils.isEmpty(siteListDataBean.getHigh())&&!siteListDataBean.getHigh().equals("0")) ? siteListDataBean.getHigh()+"m" : "未填"));

        helper.setText(R.id.label1, String.format("%s", siteListDataBean.getType()));
        // getFeatures() is dereferenced without a null check. With zero features, label2 and
        // label3 are hidden.
        if (siteListDataBean.getFeatures().size() == 1) {
            helper.getView(R.id.label2).setVisibility(View.VISIBLE);
            helper.setText(R.id.label2, String.format("%s", siteListDataBean.getFeatures().get(0).getName()));
            helper.getView(R.id.label3).setVisibility(View.GONE);
        } else if (siteListDataBean.getFeatures().size() >= 2) {
            helper.getView(R.id.label2).setVisibility(View.VISIBLE);
            helper.setText(R.id.label2, String.format("%s", siteListDataBean.getFeatures().get(0).getName()));
            helper.setText(R.id.label3, String.format("%s", siteListDataBean.getFeatures().get(1).getName()));
            // With two features, label3 is hidden when the first name is longer than 3 characters
            // or the second has at least 3; for example, "投影" and "停车场" hide label3 because the
            // second name has 3 characters.
            if (siteListDataBean.getFeatures().get(0).getName().length() > 3 || siteListDataBean.getFeatures().get(1).getName().length() >= 3) {
                helper.getView(R.id.label3).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.label3).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.label2).setVisibility(View.GONE);
            helper.getView(R.id.label3).setVisibility(View.GONE);
        }

        helper.getView(R.id.placeItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                // The position is read when the click happens, not when the row is bound, so the
                // id comes from the row's current place in mDatas.
                intent.putExtra(SITE_ID, mDatas.get(helper.getAdapterPosition()).getId());
                startActivityForResult(intent, SITE_CALLBACK);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request code reloads the list from page one, whatever the
        // resultCode, so changes made on the detail screen show up here.
        if (requestCode == SITE_CALLBACK) {
            if (refreshLayout != null)
                onRefresh(refreshLayout);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getFollowListSuccess(BaseBean<CoverBean> baseBean) {
        // Mirrors getMyCollectionListSuccess but does not forward counts to the host.
        if (isRefresh) {
            if(refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else
            if(refreshLayout != null)
                refreshLayout.finishLoadMore();

        // An empty or missing page leaves pageNum unchanged, so the next load-more asks for the
        // same page again.
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getPlaces() != null && baseBean.getData().getPlaces().size() > 0) {
            pageNum++;
            mDatas.addAll(baseBean.getData().getPlaces());
        }
        adapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void getFollowListFailed(Object errorInfo) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Cleared before the request so the success callback appends to the list instead of
        // clearing it.
        isRefresh = false;
        map.put("nowPage", pageNum);
        mPresenter.getMyCollectionList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Both fields must be set before the request is sent, because the response handler reads
        // isRefresh to decide whether to clear mDatas.
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage", pageNum);
        mPresenter.getMyCollectionList(map);
    }

    @Override
    public void getMyCollectionListSuccess(BaseBean<CollectionBean> baseBean) {
        if (isRefresh) {
            if(refreshLayout != null)
                refreshLayout.finishRefresh();
            // On refresh the old rows are dropped only once the new response arrives, so the list
            // stays filled while the reload is running.
            mDatas.clear();
        } else
            if(refreshLayout != null)
                refreshLayout.finishLoadMore();

        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getPlaces() != null && baseBean.getData().getPlaces().size() > 0) {
            pageNum++;
            mDatas.addAll(baseBean.getData().getPlaces());
        }
        adapter.notifyDataSetChanged();
        // Counts are forwarded whenever data is present, even if the places list in it is empty,
        // so the tab titles update on every successful load.
        if (baseBean != null && baseBean.getData() != null) {
            iCallBack.setData(baseBean.getData().getCollectionPlaceNum(), baseBean.getData().getCollectionMeetingNum(),
                    baseBean.getData().getCollectionArticleNum(), baseBean.getData().getCollectionVideoNum(),
                    baseBean.getData().getCollectionGuestNum(), baseBean.getData().getCollectionSponsorNum(), baseBean.getData().getCollectionFileNum());
        }
        setEmptyView();
    }

    @Override
    public void getMyCollectionListFailed(Object errorInfo) {
        // Only stops the refresh or load-more indicator; pageNum and the list are left as they
        // were, so a retry asks for the same page.
        if (refreshLayout != null) {
            if (isRefresh)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore();
        }
    }
}
