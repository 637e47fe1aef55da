/*
 * Base for fragments that show a one-column list of T items in a RecyclerView. initView builds a
 * BaseQuickAdapter over the shared mDatas list and sends each row's binding to the subclass's
 * convertDataToView, using the row layout from getItemLayout. Subclasses fill mDatas and notify
 * the adapter. Because the class is abstract and declares OnItemClickListener, each concrete
 * subclass must also implement onItemClick.
 */
package com.belrerel.meeting.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NestListFragment<P extends BasePresenter, T> extends BaseFragment<P>
        implements
        BaseQuickAdapter.OnItemClickListener{

    /**
     * Bound from the layout returned by getLayoutId, so that layout must contain this id; if the
     * view is not bound before initView runs, the setup calls below throw NullPointerException.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Handed to the adapter as its data list, so rows come from this list.
     */
    protected List<T> mDatas = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout(), mDatas) {
            @Override
            protected void convert(BaseViewHolder viewHolder, T item) {
                convertDataToView(viewHolder, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that its own size does not change when the item count changes, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract void convertDataToView(BaseViewHolder viewHolder, T item);

    public abstract int getItemLayout();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_nest_fresh_list;
    }
}
