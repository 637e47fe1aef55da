/*
 * Lists the user's browsed meetings page by page in a swipe-to-delete list, and opens a meeting's
 * details when a row is tapped. initView builds the request map once and makes the first fetch.
 * onRefresh and onLoadMore then only rewrite "currentPage" in that shared map before asking the
 * presenter again. The presenter answers through the GetBrowseListView callbacks, where isRefresh
 * decides whether the list is cleared and which refresh-layout animation ends, and pageNum
 * advances only on a non-empty page. Deleting a row sends its id to the presenter, and the reply
 * removes the matching row.
 */
package com.belrerel.meeting.main.activitys.browse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class HistoryMeetingFragment extends BaseListFragment<MyBrowsePresenter, MeetingShow> implements MyBrowseContract.GetBrowseListView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request parameters reused for every list fetch; only "currentPage" changes after initView
     * fills it.
     */
    Map<String, Object> map = new HashMap<>();
    private int pageSize = 15;
    /**
     * Next page to request: it starts at 1, onRefresh resets it to 1, and each non-empty page
     * received raises it by one.
     */
    private int pageNum = 1;
    /**
     * Starts false, so the first fetch from initView is finished through the load-more branch.
     */
    private boolean isRefresh = false;
    /**
     * Read while binding rows to close a row's open swipe menu; deleteBrowseFailed sets it around
     * a rebind.
     */
    boolean isFailed = false;

    @Override
    protected MyBrowsePresenter loadPresenter() {
        return new MyBrowsePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets load-more fire even when the rows shown do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("type", 2);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getBrowseList(map);
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Keeps the field pointing at the layout that raised the event, so the success and failure
        // callbacks stop the right animation.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // Sends the page counter as advanced by the last non-empty reply; after a first page of
        // results this is 2.
        map.put("currentPage", pageNum);
        mPresenter.getBrowseList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before being written into the map, so the refresh asks for page 1 again; the old
        // rows are cleared only once the reply arrives.
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        mPresenter.getBrowseList(map);
    }


    /**
     * Inflates a new placeholder on each call; the adapter shows it while the list holds no rows.
     */
    public void setEmptyView() {
        View emptyview = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyview.findViewById(R.id.tv)).setText("暂无浏览记录");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyview.setLayoutParams(layoutParams);
        adapter.setEmptyView(emptyview);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_scan;
    }


    @Override
    public void convertDataToView(BaseViewHolder helper, MeetingShow item) {
        helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
        if (isFailed) {
            ((SwipeMenuLayout) helper.getView(R.id.sml)).quickClose();
        }
        // Clears any image on the recycled row first, so a meeting with no file whose belong is 1
        // shows no picture left over from an earlier row.
        Glide.with(getActivity()).clear((View) helper.getView(R.id.iv_pic));
        if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0) {
            // Each file with belong 1 starts a Glide load into the same view, and each later load
            // replaces the earlier request, so the last matching file is the one shown.
            for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                if (item.getMeetingFileList().get(i).getBelong() == 1) {
                    GlideUtil.load(getActivity(), item.getMeetingFileList().get(i).getFileUrl(), ((ImageView) helper.getView(R.id.iv_pic)));
                }
            }
        }

        helper.setText(R.id.tv_title, item.getTheme());
        if (item.getAddress() != null) {
            // Keeps only the text before the first "区"; for example, "ABC区DEF路" becomes "ABC",
            // shown after the begin time and two spaces.
            if (item.getAddress().contains("区")) {
                helper.setText(R.id.tv_time, item.getBeginTime() + "  " + item.getAddress().split("区")[0]);
            } else {
                helper.setText(R.id.tv_time, item.getBeginTime() + "  " + item.getAddress());
            }
        }


        helper.setText(R.id.tv_apply, item.getMsg());

        helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply handled in deleteBrowseSuccess removes the row by this same id.
                mPresenter.deleteBrowse(item.getId());
            }
        });
        // 未开始 进行中 结束

        switch (item.getStatus()) {
            // Statuses "0", "1" and "2" each set the label text, text colour and background; any
            // other value leaves the label as it was last bound.
            case "0":
                helper.setText(R.id.tv_price, "未开始");
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(Color.parseColor("#89D0F5"));
                helper.getView(R.id.tv_price).setBackgroundResource(R.drawable.bg_blue_status);
                break;
            case "1":
                helper.setText(R.id.tv_price, "进行中");
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(Color.parseColor("#A1E45D"));
                helper.getView(R.id.tv_price).setBackgroundResource(R.drawable.bg_green_status);
                break;
            case "2":
                helper.setText(R.id.tv_price, "已结束");
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(Color.parseColor("#C8C8C8"));
                helper.getView(R.id.tv_price).setBackgroundResource(R.drawable.bg_gray_status);
                break;
        }

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the position at click time rather than at bind time, so the id still
                // matches after rows above it are removed.
                bundle.putString("id", mDatas.get(helper.getAdapterPosition()).getId());
                // Sends the same id and type pair that onItemClick sends to the detail screen.
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mDatas.get(position).getId());
        bundle.putInt("type", 2);
        go2Activity(MeetDetailActivity.class, bundle);
    }


    @Override
    public void getBrowseListSuccess(BaseBean<MeetingShowConditions> baseBean) {

        // On refresh the old rows are dropped only now, so they stay visible until the new page
        // arrives.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }

        // A null or empty page leaves pageNum unchanged, so the next load-more asks for the same
        // page again.
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getMeetingShowList() != null && baseBean.getData().getMeetingShowList().size() > 0) {
            pageNum = pageNum + 1;
            mDatas.addAll(baseBean.getData().getMeetingShowList());
        }

        adapter.notifyDataSetChanged();
        setEmptyView();

    }

    @Override
    public void deleteBrowseSuccess(BaseBean<String> baseBean, String id) {
        // Removes the row of the record this reply is for, so replies to two quick deletes each
        // remove their own row.
        for (int i = 0; i < mDatas.size(); i++) {
            if (id.equals(mDatas.get(i).getId())) {
                mDatas.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> baseBean) {

    }

    @Override
    public void deleteBrowseFailed(Object t) {
        ToastUtils.showToast(getActivity(), "删除失败");
        // rebind with isFailed set so open swipe menus get closed
        isFailed = true;
        adapter.notifyDataSetChanged();
        isFailed = false;
    }

    @Override
    public void getShowFailed(Object t) {

    }

    @Override
    public void getBrowseListFailed(Object t) {
        // Stops the same animation as on success but keeps the rows and pageNum, so the next
        // attempt repeats the same page.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }
}
