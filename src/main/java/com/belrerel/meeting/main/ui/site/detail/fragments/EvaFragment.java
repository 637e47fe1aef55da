/*
 * Shows a vertical list in the fg_eva layout through FgEvaAdapter, with no presenter behind it.
 * initView attaches a linear layout manager and the adapter to the bound RecyclerView, then passes
 * the adapter a list built right there.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgEvaAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class EvaFragment extends BaseFragment {
    @BindView(R.id.evaRv)
    RecyclerView evaRv;
    private FgEvaAdapter mAdapter;
    private List<Object> objects;

    /**
     * Builds and returns a new EvaFragment; the fragment it is called on is left unchanged.
     */
    public EvaFragment setData() {
        return new EvaFragment();
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The adapter gets a fixed list of seven entries built here; objects is private and set
        // only in this method.
        objects = new ArrayList<>();
        objects.add("");
        objects.add("");
        objects.add("");
        objects.add("");
        objects.add("");
        objects.add("");
        objects.add("");
        evaRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, an enclosing scrolling parent handles the scroll for this
        // list.
        evaRv.setNestedScrollingEnabled(false);
        mAdapter = new FgEvaAdapter();
        evaRv.setAdapter(mAdapter);
        mAdapter.setDatas(objects);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_eva;
    }
}
