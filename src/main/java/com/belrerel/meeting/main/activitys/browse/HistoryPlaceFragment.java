/*
 * Shows the user's browsed venues as a list and opens a venue's detail screen when its row is
 * tapped. initView puts the user id and fixed page values into the request map and asks the
 * presenter once. getFollowListSuccess then appends the returned venues and refreshes the adapter.
 * Each row shows the venue's picture, name, zone, area, half-day price, capacity, room count,
 * height, type and up to two feature names.
 */
package com.belrerel.meeting.main.activitys.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.BrowsePlaceContract;
import com.belrerel.meeting.mine.BrowsePlacePresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.RvLineUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPlaceFragment extends BaseListFragment<BrowsePlacePresenter, SiteListBean.SiteListDataBean> implements BrowsePlaceContract.GetFollowListView {

    /**
     * Intent extra key under which the site id is handed to SiteDetailActivity.
     */
    private static String SITE_ID = "siteId";
    Map<String, Object> map = new HashMap<>();
    private int pageSize = 15;
    /**
     * Nothing here changes this value, so only page 1 is ever requested.
     */
    private int pageNum = 1;

    @Override
    protected BrowsePlacePresenter loadPresenter() {
        return new BrowsePlacePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getFollowList(map);
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        adapter.notifyDataSetChanged();
    }

    public void setEmptyView() {
        View emptyview = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyview.findViewById(R.id.tv)).setText("暂无浏览记录");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyview.setLayoutParams(layoutParams);
        adapter.setEmptyView(emptyview);
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, SiteListBean.SiteListDataBean item) {
        // Falls back to the default room drawable for the picture.
        GlideUtil.load(getActivity(), item.getHomepagePic(), helper.<ImageView>getView(R.id.iv_place), R.drawable.meet_room_default);
        helper.setText(R.id.siteName, item.getName());
        // The distance slot always gets 0, followed by a space and the zone name, or by an empty
        // string when the zone or its name is null.
        helper.setText(R.id.address, String.format("距离：%s %s", 0, (item != null && item.getZone() != null && item.getZone().getName() != null) ? item.getZone().getName() : ""));
        helper.setText(R.id.area, String.format("面积：%sm²", item.getArea()));
        helper.setText(R.id.price, String.format("%s", item.getPriceHalfday()));
        helper.setText(R.id.falleryful, String.format("容纳：%s人", item.getFalleryful()));
        helper.setText(R.id.mtRmNumber, String.format("会议室：%s间", item.getCount()));
        helper.setText(R.id.high, String.format("内高：%sm", item.getHigh()));
        helper.setText(R.id.label1, String.format("%s", item.getType()));
        // getFeatures() must not be null here. Only the first two features are shown; with one
        // feature, label3 is cleared, and with none, label2 too.
        if (item.getFeatures().size() > 0) {
            if (item.getFeatures().size() == 1) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                helper.setText(R.id.label3, "");
            } else if (item.getFeatures().size() >= 2) {
                helper.setText(R.id.label2, String.format("%s", item.getFeatures().get(0).getName()));
                helper.setText(R.id.label3, String.format("%s", item.getFeatures().get(1).getName()));
            }
        } else {
            helper.setText(R.id.label2, "");
            helper.setText(R.id.label3, "");
        }

        // Navigation happens from this listener, since onItemClick below does nothing.
        helper.getView(R.id.placeItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                // Reads the position at click time, so the id matches the row's current place in
                // mDatas.
                intent.putExtra(SITE_ID, mDatas.get(helper.getAdapterPosition()).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty: row taps go through the placeItem listener set in convertDataToView.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getFollowListSuccess(BaseBean<List<SiteListBean.SiteListDataBean>> baseBean) {
        // A null data list appends nothing, and the empty view is set either way.
        if (baseBean.getData() != null) {
            mDatas.addAll(baseBean.getData());
            adapter.notifyDataSetChanged();
        }
        setEmptyView();
    }

    /**
     * Failures are ignored, so the list stays as it was.
     */
    @Override
    public void getFollowListFailed(Object t) {

    }

    @Override
    public int getItemLayout() {
        return R.layout.fg_place_main;
    }
}
