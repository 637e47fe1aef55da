/*
 * Lists the user's saved venue drafts through a RelSaveDraftPresenter. The presenter's results
 * land in getSaveDraftList, which refills the shared list the adapter was built on. A successful
 * delete arrives in deleteSaveDraft, which asks for the whole list again rather than removing one
 * row.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelSaveDraftView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSaveDraftPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved venue drafts: a tap reopens the draft in the venue editor, the delete button
 * removes it. The list is reloaded whenever the screen shows.
 */
public class RelSaveDraftActivity extends BaseActivity<RelSaveDraftPresenter> implements RelSaveDraftView {
    @BindView(R.id.rv_draft)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. It is changed in place and never replaced, so the
     * adapter keeps seeing it.
     */
    List<SiteBean> list = new ArrayList<>();
    BaseQuickAdapter<SiteBean, BaseViewHolder> adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RelSaveDraftActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_draft;
    }

    @Override
    public RelSaveDraftPresenter loadPresenter() {
        return new RelSaveDraftPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("草稿箱");
        adapter = new BaseQuickAdapter<SiteBean, BaseViewHolder>(R.layout.item_draft, list) {
            @Override
            protected void convert(BaseViewHolder helper, SiteBean item) {
                // The picture is loaded only when the draft has a small cover address.
                if (!TextUtils.isEmpty(item.getHomepagePicSmall())) {
                    GlideUtil.load(RelSaveDraftActivity.this, item.getHomepagePicSmall(), (ImageView) helper.getView(R.id.iv_pic));
                }
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getName()) ? "未命名场地" : item.getName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                // Listeners are set on every bind and capture that row's item, so a recycled row
                // acts on the draft it currently shows.
                helper.getView(R.id.btndelete).setOnClickListener(v -> mPresenter.deleteSaveDraft(item.getId()));
                // Opens RelSiteActivity with the draft id, and onResume reloads the list when the
                // user comes back.
                helper.getView(R.id.ll_content).setOnClickListener(v -> RelSiteActivity.launch(RelSaveDraftActivity.this, item.getId()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after createView, so the adapter already exists when the results arrive.
        mPresenter.getSaveDraftList();
    }

    @Override
    public void getSaveDraftList(List<SiteBean> beans) {
        // A null result empties the list rather than keeping stale rows.
        list.clear();
        if (beans != null) {
            list.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSaveDraft() {
        // Refetches instead of removing the row locally, so the shown list always comes from a
        // fresh load.
        mPresenter.getSaveDraftList();
    }
}
