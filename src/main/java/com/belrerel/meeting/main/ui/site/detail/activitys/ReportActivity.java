/*
 * Lets the user pick a report reason from eight fixed labels and shows the free-text input only
 * while the chosen label contains the "other" text. createView fills ReportAdapter and listens to
 * its selection callback. reportSuccess and reportFailed are the view side of ReportContract that
 * ReportPresenter calls back; here they have empty bodies.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.detail.ReportAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportPresenter> implements
        ReportContract.ReportView {

    @BindView(R.id.rpRv)
    RecyclerView rpRv;
    @BindView(R.id.inputReport)
    AppCompatEditText inputReport;
    private ReportAdapter mAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_report;
    }

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitle("举报");

        // Hidden at start because no reason is chosen yet; the selection callback below is the
        // only place that shows it again.
        inputReport.setVisibility(View.GONE);

        List<Object> mDatas = new ArrayList<>();
        mDatas.add("色情低俗");
        mDatas.add("政治敏感");
        mDatas.add("违法暴力");
        mDatas.add("侵权(冒充他人，侵犯名誉等)");
        mDatas.add("欺诈骗钱");
        mDatas.add("虚假广告");
        mDatas.add("血腥");
        mDatas.add("其他");

        rpRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportAdapter();
        rpRv.setAdapter(mAdapter);
        // The labels are handed over after the adapter is attached; the callback receives the
        // label string, so the check below depends on this exact text.
        mAdapter.setDatas(mDatas);

        // the free-text input is only shown for the "other" reason
        mAdapter.setOnClick(new ReportAdapter.ISelectReport() {
            @Override
            public void onClick(AppCompatImageView iv, String s, int position) {
                // Matches by substring, so any label containing this text, not only the last
                // entry, shows the input field.
                if (s.contains("其他")) {
                    inputReport.setVisibility(View.VISIBLE);
                } else {
                    inputReport.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void reportSuccess(AddFadebackResponse response) {

    }

    @Override
    public void reportFailed(Object o) {

    }

    @Override
    public ReportPresenter loadPresenter() {
        return new ReportPresenter();
    }
}
