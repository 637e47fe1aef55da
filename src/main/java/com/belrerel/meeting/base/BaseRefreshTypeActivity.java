/*
 * Abstract base activity for a list with mixed row types. T must be a MultiItemEntity, and the
 * adapter is a MyBaseMultiItemQuickAdapter that subclasses create in initAdapter. createView calls
 * initData first, then the top and bottom hooks, then initAdapter. Only after that does it attach
 * the adapter to a vertical RecyclerView and set the row-click listener. The refresh callbacks are
 * empty defaults.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshTypeActivity<P extends BasePresenter, T extends MultiItemEntity> extends BaseActivity<P> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.topLayout)
    RelativeLayout topLayout;

    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.refreshLayout)
    RelativeLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until a subclass assigns it in initAdapter; createView uses it right after, so
     * initAdapter must set it.
     */
    protected MyBaseMultiItemQuickAdapter<T, BaseViewHolder> adapter;
    protected List<T> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    //初始化数据层
    protected abstract void initData();


    //初始化视图类
    @Override
    public void createView(Bundle savedInstanceState) {
        // Runs before the adapter exists, so initData must not touch the adapter; it can fill
        // mDatas ready for initAdapter.
        initData();
        initTopLayout(topLayout);
        initBottomLayout(bottomLayout);

        // Must assign adapter, because the next steps attach it to the list and set its click
        // listener.
        initAdapter();//初始化适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置固定的Item高度不需要重新计算以提升RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Load-more stays possible even when the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        adapter.setOnItemClickListener(this);//设置Item监听事件
    }



    /*
    * 获取RecyclerView
    * */
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /*
     * 设置头部布局
     * */
    protected void setHeaderView(View headerView) {
        // Only works after createView has run initAdapter.
        adapter.addHeaderView(headerView);
    }

    /*
    * 获取标题头布局，只有文本
    * */
    protected View getTextHeaderView(CharSequence text) {
        View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = headerView.findViewById(R.id.tv_header);
        textView.setText(text);
        return headerView;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新
    }

    public RelativeLayout getRefreshLayout() {
        return refreshLayout;
    }

    //头部布局
    protected void initTopLayout(RelativeLayout topLayout) {

    }


    //底部布局类
    protected void initBottomLayout(RelativeLayout bottomLayout) {

    }


    //抽象初始化适配器
    protected abstract void initAdapter();


}
