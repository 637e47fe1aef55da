/*
 * Shows the user's followed entries in a list that supports pull-to-refresh and load-more.
 * createView sends the first page request, and each refresh or load-more sends the shared
 * parameter map again with the current page. The isRefresh flag records which gesture started a
 * request, so the success and error callbacks end the matching animation. Rows from a successful
 * reply go into mDatas, which the adapter is built over. pageNum advances only when a page returns
 * rows. Tapping a row opens a person home page for a result, and returning from it reloads the
 * list from page 1.
 */
package com.belrerel.meeting.main.activitys.mine.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFollow;
import com.belrerel.meeting.bean.MyFollowList;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MyHoldContract;
import com.belrerel.meeting.mine.MyHoldPresenter;
import com.belrerel.meeting.widgets.RCImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFollowActivity extends BaseActivity<MyHoldPresenter> implements MyHoldContract.GetFollowListView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<MyFollow, BaseViewHolder> adapter;
    /**
     * The adapter is built over this list; the code clears it or appends to it and then notifies
     * the adapter.
     */
    private List<MyFollow> mDatas = new ArrayList<>();
    private TextView textViewHeader;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    @Override
    public MyHoldPresenter loadPresenter() {
        return new MyHoldPresenter();
    }


    /**
     * Shared by every request: user and pageSize are set once, and only currentPage changes
     * between calls.
     */
    Map<String, Object> map = new HashMap<>();

    private int pageSize = 15;
    /**
     * Next page to request. A refresh resets it to 1, and a successful reply with rows increments
     * it. Example: the first load asks for page 1 and gets 15 rows, so pageNum becomes 2 and the
     * next load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * True when the latest request came from pull-to-refresh. It starts false, so the first
     * request's callbacks call finishLoadMore.
     */
    private boolean isRefresh = false;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("我关注的");

        map.put("user", UserInfoManager.getInstance().getUserId());
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getFollowList(map);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new BaseQuickAdapter<MyFollow, BaseViewHolder>(R.layout.item_follow_contractor, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, MyFollow item) {
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.company, item.getFensCount() + "位粉丝");
                if (!TextUtils.isEmpty(item.getMainPic())) {
                    if (helper.getView(R.id.iv).getTag(R.id.iv) != null && (int) helper.getView(R.id.iv).getTag(R.id.iv) != helper.getAdapterPosition()) {
                        Glide.with(MyFollowActivity.this).clear((View) helper.getView(R.id.iv));
                        helper.getView(R.id.iv).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    }

                    // Glide loads the picture, circle-cropped, into the row's image view, but only
                    // while the activity is not finishing.
                    if (!MyFollowActivity.this.isFinishing())
                        Glide.with(MyFollowActivity.this).load(
                                item.getMainPic())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((RCImageView) helper.getView(R.id.iv));
                } else {
                    // Without a picture, any earlier load on the recycled view is cleared and the
                    // default gray background is shown.
                    Glide.with(MyFollowActivity.this).clear((View) helper.getView(R.id.iv));
                    helper.getView(R.id.iv).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    helper.getView(R.id.iv).setBackgroundResource(R.drawable.icon_default_gray);
                }
                // With exactly two entries in idens, both badges are shown. Otherwise the loop
                // runs over each entry: 0 shows meet and hides place, and any other value does the
                // reverse, so the last entry decides. Example: [1] shows only place.
                if (item.getIdens() != null) {
                    if (item.getIdens().size() == 2) {
                        helper.getView(R.id.tv_meet).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_place).setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < item.getIdens().size(); i++) {
                            if (item.getIdens().get(i) == 0) {
                                helper.getView(R.id.tv_meet).setVisibility(View.VISIBLE);
                                helper.getView(R.id.tv_place).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.tv_place).setVisibility(View.VISIBLE);
                                helper.getView(R.id.tv_meet).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFollowActivity.this, PersonHomePageActivity.class);
                intent.putExtra("type", "1");
                // Passes the tapped item's id with type "1". FOLLOW_CALLBACK lets onActivityResult
                // reload the list on return.
                intent.putExtra("id", mDatas.get(position).getId());
                startActivityForResult(intent, FOLLOW_CALLBACK);
            }
        });
    }

    /**
     * Ends the animation of whichever gesture started the failed request, chosen by isRefresh.
     */
    @Override
    public void errorTip(int code, String msg) {
        super.errorTip(code, msg);
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Inflates a full-size placeholder with its own text and sets it as the adapter's empty view.
     * It runs after every successful reply, so a new view is inflated each time.
     */
    public void setEmptyView() {
        View tipView = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        TextView tv = (TextView) tipView.findViewById(R.id.tv);
        tv.setText("暂无关注");
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(tipView);
    }


    /**
     * On refresh, old rows are cleared before new ones are added, so the list holds only the fresh
     * page 1. On load-more, rows are appended.
     */
    @Override
    public void getFollowListSuccess(BaseBean<MyFollowList> attentionFriendBaseBean) {
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mDatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (attentionFriendBaseBean != null && attentionFriendBaseBean.getData() != null &&
                attentionFriendBaseBean.getData().getMyFollowList() != null && attentionFriendBaseBean.getData().getMyFollowList().size() > 0) {
            // The header is rebuilt only for page 1 and counts the rows in that page, not an
            // overall total. With a 15-row first page it reads 已关注15人.
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("已关注" + attentionFriendBaseBean.getData().getMyFollowList().size() + "人"));
            }
            // Advanced only when rows came back, so after an empty page the next load-more asks
            // for the same page again.
            pageNum++;
            mDatas.addAll(attentionFriendBaseBean.getData().getMyFollowList());
        }
        // The adapter is notified even when nothing was added, so a refresh that returns no rows
        // empties the list on screen.
        adapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void getFollowListFailed(Object error) {

    }


    /**
     * Request code for the home-page screen, checked in onActivityResult.
     */
    int FOLLOW_CALLBACK = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request code, whatever its resultCode, reloads the list from page 1.
        if (requestCode == FOLLOW_CALLBACK) {
            if (refreshLayout != null)
                onRefresh(refreshLayout);
        }
    }

    /**
     * 使用文本作为header
     *
     * @param text
     * @return
     */
    protected View getTextHeaderView(CharSequence text) {
        // Inflated with a null parent, so the layout parameters on the root of the XML are not
        // applied.
        View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView tv_header = (TextView) headerView.findViewById(R.id.tv_header);
        tv_header.setText(text);
        return headerView;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Keeps the layout passed in by the listener so the later finish calls reach it; the cast
        // expects a SmartRefreshLayout.
        this.refreshLayout = (SmartRefreshLayout) refreshlayout;
        isRefresh = false;
        // Sends the same map again with only currentPage changed to the next page.
        map.put("currentPage", pageNum);
        mPresenter.getFollowList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Paging restarts at 1. mDatas is cleared when the reply arrives, not here, so the old
        // rows stay visible until then.
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        mPresenter.getFollowList(map);
    }
}
