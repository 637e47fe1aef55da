/*
 * Abstract base activity for a list screen that uses the same layout as the list fragment.
 * createView runs the top and bottom hooks, wraps mDatas in a BaseQuickAdapter whose row binding
 * defers to convertDataToView, and attaches it to a vertical RecyclerView. It then sets this
 * activity as the row-click listener, calls initData and finally calls the initView hook. The
 * refresh and load-more callbacks are empty defaults for subclasses to override.
 */
package com.belrerel.meeting.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class BaseRefreshNewActivity<P extends BasePresenter, T> extends BaseActivity<P> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tv_total)
    public TextView total;


    @BindView(R.id.topLayout)
    protected RelativeLayout topLayout;

    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.refreshLayout)
    protected RelativeLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.finger)
    public ImageView finger;
    @BindView(R.id.ll_notify)
    public LinearLayout llNotify;
    @BindView(R.id.iv_help_delete)
    public ImageView ivHelpDelete;
    /**
     * Assigned in createView; setHeaderView and any other use of the adapter must come after that.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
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
        // Both layout hooks run before the adapter is created, so they must not touch it.
        initTopLayout(topLayout);
        initBottomLayout(bottomLayout);
        // Each row bind is routed to convertDataToView, using the row layout that getItemLayout
        // returns.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout(), mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertDataToView(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置固定的Item高度不需要重新计算以提升RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Load-more stays possible even when the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        adapter.setOnItemClickListener(this);//设置Item监听事件

        // initData runs before initView, so a subclass initView can assume that data loading has
        // already been started.
        initData();
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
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
        adapter.addHeaderView(headerView);
    }

    /*
    * 获取标题头布局，只有文本
    * */
    protected View getTextHeaderView(CharSequence text) {
        // Inflated without a parent, so the root layout_ attributes only take effect once the view
        // is added, for example through setHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = headerView.findViewById(R.id.tv_header);
        textView.setText(text);
        return headerView;
    }

    /**
     * Empty default for the load-more callback; subclasses override it.
     */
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

    public abstract void convertDataToView(BaseViewHolder helper, T item);


    public abstract int getItemLayout();

}
