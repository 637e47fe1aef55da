/*
 * Same list screen as BaseListFragment, but on top of BaseNewFragment, so subclasses also
 * implement lazyLoad, which runs whenever the page becomes visible. initView builds a
 * BaseQuickAdapter over mDatas, with the row layout from getItemLayout and row binding delegated
 * to convertDataToView. It then sets a vertical LinearLayoutManager and allows load-more on short
 * content. Refresh and load-more callbacks are empty hooks, and loading calls go to the host
 * BaseActivity.
 */
package com.belrerel.meeting.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * @description 列表Fragment
 */

public abstract class BaseListNewFragment<P extends BasePresenter, T> extends BaseNewFragment<P> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Handed to the adapter in initView. Change it in place and notify the adapter rather than
     * assign a new list.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    ProgressDialog mDefaultDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fresh_list;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
          // Runs from onCreateView after views are bound, so recyclerView and smartRefreshLayout
          // are ready to use.
          adapter=new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout(),mDatas) {
              @Override
              protected void convert( BaseViewHolder  helper, T item) {
                  convertDataToView(helper,item);
              }
          };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Load-more may trigger even when the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    /**
     * 返回子RecyclerView，用于在其他页面处理RecyclerView
     */
    protected RecyclerView getRecyclerView(){
        return recyclerView;
    }


    protected void setHeaderView(View headerView){
        // Depends on the adapter created in initView, so it must be called afterwards.
        adapter.addHeaderView(headerView);
    }

    protected View getTextHeaderView(CharSequence text){
        // With no parent passed, the header root's XML layout params are dropped.
        View headerView=getLayoutInflater().inflate(R.layout.header_only_text,null);
        TextView textView=(TextView) headerView.findViewById(R.id.tv_header);
        textView.setText(text);
        return headerView;
    }

    @Override
    public void showLoading() {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).showLoading();
        }
    }

    @Override
    public void showLoading(String message) {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).hideLoading();
        }
    }





    /**
     * Empty hooks. Subclasses override them and attach this listener to smartRefreshLayout
     * themselves.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Called by the adapter for each row it binds.
     */
    public abstract void convertDataToView(BaseViewHolder holder, T itemData);

    /**
     * Read once when the adapter is constructed.
     */
    public abstract int getItemLayout();

}
