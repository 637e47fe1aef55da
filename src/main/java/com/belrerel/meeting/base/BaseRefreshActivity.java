/*
 * Activity base for a refreshable list on the fixed layout layout_fresh_list. createView first
 * runs initData and the top and bottom layout hooks. It then builds a BaseQuickAdapter over
 * mDatas, with the row layout from getItemLayout and row binding done by convertDataToView. Next
 * it configures the RecyclerView, registers this activity as the item-click listener, and finally
 * calls initView. The top, bottom and total views are bound here so subclasses can fill them in.
 */
package com.belrerel.meeting.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 列表Activity
 */

public abstract class BaseRefreshActivity<P extends BasePresenter, T> extends BaseActivity<P> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener  {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RelativeLayout refreshLayout;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;

    @BindView(R.id.tv_total)
    public TextView total;
    /**
     * The adapter is built around this list, so subclasses change it in place and notify the
     * adapter.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Runs before the adapter exists, so initData may fill mDatas but must not touch adapter.
        initData();
        // The bound container views are passed to the empty-by-default hooks, so subclasses can
        // add content to the top and bottom bars.
        initTopLayout(topLayout);
        initBottomLayout(bottomLayout);
        adapter=new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout(),mDatas) {
              @Override
              protected void convert( BaseViewHolder  helper, T item) {
                  convertDataToView(helper,item);
              }
          };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Item clicks reach this activity's onItemClick, which subclasses implement from
        // BaseQuickAdapter.OnItemClickListener.
        adapter.setOnItemClickListener(this);
        // Called last, so subclasses can rely on the adapter and RecyclerView being set up.
        initView(savedInstanceState);
    }
    protected abstract void initData();
    protected void initTopLayout(RelativeLayout topLayout){}
    protected void initBottomLayout(RelativeLayout bottomLayout){}
    protected void initView(Bundle savedInstanceState) {}

    /**
     * 返回子RecyclerView，用于在其他页面处理RecyclerView
     */
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }


    protected void setHeaderView(View headerView) {
        // Requires the adapter, so it must be called after createView.
        adapter.addHeaderView(headerView);
    }

    protected View getTextHeaderView(CharSequence text) {
        View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = (TextView) headerView.findViewById(R.id.tv_header);
        textView.setText(text);
        return headerView;
    }

    /**
     * Empty hooks. Subclasses override them and attach this listener to smartRefreshLayout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    public abstract void convertDataToView(BaseViewHolder holder, T itemData);

    public abstract int getItemLayout();

    /**
     * Returns the RelativeLayout bound to R.id.refreshLayout, which is not the SmartRefreshLayout.
     */
    public RelativeLayout getRefreshLayout() {
        return refreshLayout;
    }
}
