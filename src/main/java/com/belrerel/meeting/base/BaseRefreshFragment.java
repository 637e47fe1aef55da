/*
 * Abstract base fragment that builds a single-column list screen. initView fills the optional top,
 * center and bottom areas through overridable hooks. It then creates a BaseQuickAdapter over
 * mDatas, whose row binding defers to convertDataToView using the row layout from getItemLayout,
 * and attaches it to the RecyclerView. Finally it registers this fragment for refresh, load-more
 * and row clicks and calls initData. orderValue turns numeric order status codes into display
 * labels.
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

public abstract class BaseRefreshFragment<P extends BasePresenter, T> extends BaseFragment<P> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Outer container of the list screen, handed out through getRefreshLayout.
     */
    @BindView(R.id.refreshLayout)
    protected RelativeLayout refreshLayout;
    //1.头部布局
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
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
    @BindView(R.id.smartRefreshLayout)
    protected SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.finger)
    public ImageView finger;

    @BindView(R.id.iv_help_delete)
    public ImageView ivHelpDelete;

    @BindView(R.id.ll_notify)
    public LinearLayout llNotify;

    @BindView(R.id.tv_total)
    public TextView total;
    /**
     * Created in initView and null before it, so setHeaderView must not be called earlier.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Passed to the adapter as its initial data; subclasses fill it from initData or later loads.
     */
    protected List<T> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These hooks run before the adapter exists, so they may only work on the container
        // layouts, not on the adapter.
        setTitleLayout(topLayout);
        initTopLayout(topLayout);//顶部布局
        initCenterLayout(centerLayout);
        initBottomLayout(bottomLayout);
        // The anonymous adapter sends each row bind to convertDataToView, so subclasses render
        // type T without writing their own adapter class.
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

        // Load-more can fire even when the rows do not fill the screen, so a short first page can
        // still fetch the next one.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // This fragment receives both pull-to-refresh and load-more callbacks; the default bodies
        // below are empty.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);//设置Item监听事件
        // Called last, so subclass loading code can rely on the adapter and all listeners already
        // being set.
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

    /*
    * 获取标题头布局，只有文本
    * */
    protected View getTextHeaderView(CharSequence text) {
        // Inflated with no parent, so the root layout_ attributes of header_only_text are not
        // applied until the view is added, for example through setHeaderView.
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


    /**
     * Empty default; subclasses override it to fetch the next page.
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
     * Codes 0 to 9 each pick a fixed label, for example 4 gives the refunded label. Any other
     * code, such as 10 or -1, matches no case and returns the empty string.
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
