/*
 * Adapter item click listener that hands each click to its owning PlaceFragment, passing the
 * adapter, clicked view and position through unchanged. It also holds a list bean, three lists, a
 * view holder and a RecyclerView given at construction, all final.
 */
package com.belrerel.meeting.main.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.List;

final class PlaceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PlaceFragment outer;
    private final SiteListBean.SiteListDataBean bean;
    private final List firstList;
    private final List secondList;
    private final List thirdList;
    private final BaseViewHolder holder;
    private final RecyclerView recyclerView;

    /**
     * Every reference is kept as given, so the listener keeps the fragment and these objects
     * reachable for as long as the adapter holds it.
     */
    PlaceItemClickListener(final PlaceFragment outer, final SiteListBean.SiteListDataBean bean, final List firstList, final List secondList, final List thirdList, final BaseViewHolder holder, final RecyclerView recyclerView) {
        this.outer = outer;
        this.bean = bean;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Forwards the click to the fragment's item click handler.
        this.outer.onItemClick(adapter, view, position);
    }
}
