/*
 * Abstract base fragment for a list screen built on layout_fresh_list_new, which also binds four
 * DrawableCenterTextView fields and a NestedScrollView. initView runs the title, top, center and
 * bottom hooks and builds a BaseQuickAdapter over mDatas whose row binding defers to
 * convertDataToView. It attaches the adapter and registers this fragment for refresh, load-more
 * and row clicks on smartRefreshLayoutTop. initData runs last. orderValue maps order status codes
 * to labels.
 */
package com.belrerel.meeting.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.widgets.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshNewFragment<P extends BasePresenter, T> extends BaseFragment<P> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    protected RelativeLayout refreshLayout;
    //1.头部布局
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    /**
     * These four text views are public, so subclasses and other callers can set their text
     * directly.
     */
    @BindView(R.id.tv_area)
    public DrawableCenterTextView tvareas;
    @BindView(R.id.tv_cubage)
    public DrawableCenterTextView tvholds;
    @BindView(R.id.region)
    public DrawableCenterTextView tvregions;
    @BindView(R.id.tv_type)
    public DrawableCenterTextView tvtypes;

    //2.中间布局，比如购物车中全选和总价的布局
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    //3.底部布局
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    //4.RecyclerView
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    //5.刷新控件
    @BindView(R.id.smartRefreshLayoutTop)
    public SmartRefreshLayout smartRefreshLayoutTop;
    @BindView(R.id.ll_top)
    public LinearLayout llTops;
    @BindView(R.id.view)
    public View views;
    @BindView(R.id.scrollview)
    public NestedScrollView nestedScrollView;
    /**
     * Null until initView builds it, so setHeaderView only works after initView.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    protected List<T> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fresh_list_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The hooks run before the adapter exists and may only work on the container layouts.
        setTitleLayout(topLayout);
        initTopLayout(topLayout);//顶部布局
        initCenterLayout(centerLayout);
        initBottomLayout(bottomLayout);
        // The anonymous adapter sends each row bind to convertDataToView with the layout from
        // getItemLayout.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout(), mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertDataToView(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置固定的Item高度不需要重新计算以提升RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Refresh and load-more in this class go through smartRefreshLayoutTop, with this fragment
        // as the listener for both.
        smartRefreshLayoutTop.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);//设置Item监听事件
        // Runs last, so subclass loading can rely on the adapter and listeners being ready.
        initData();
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

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新
    }

    /*
    * 获取标题头布局，只有文本
    * */
    protected View getTextHeaderView(CharSequence text) {
        // Inflated without a parent, so the root layout_ attributes apply only once the view is
        // added, for example through setHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = headerView.findViewById(R.id.tv_header);
        textView.setText(text);
        return headerView;
    }


    /*
     *设置标题栏布局
     */
    protected void setTitleLayout(RelativeLayout topLayout) {

    }


    public RelativeLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected abstract void initData();

    protected void initTopLayout(RelativeLayout topLayout) {

    }

    protected void initCenterLayout(RelativeLayout centerLayout) {

    }

    protected void initBottomLayout(RelativeLayout bottomLayout) {

    }

    public abstract void convertDataToView(BaseViewHolder helper, T item);


    public abstract int getItemLayout();

    /**
     * Codes 0 to 9 each give a fixed label, for example 6 gives the completed label. Any code
     * outside that range leaves title as the empty string.
     */
    protected String orderValue(int orderRequestStatus) {
        String title = "";
        switch (orderRequestStatus) {
            case 0:
                title = "待处理";
                break;
            case 1:
                title = "待付款";
                break;
            case 2:
                title = "已付款";
                break;
            case 3:
                title = "待处理";
                break;
            case 4:
                title = "已退款";
                break;
            case 5:
                title = "已驳回";
                break;
            case 6:
                title = "已完成";
                break;
            case 7:
                title = "已取消";
                break;
            case 8:
                title = "退款中 ";
                break;
            case 9:
                title = "退款失败";
                break;
        }
        return title;
    }
}
