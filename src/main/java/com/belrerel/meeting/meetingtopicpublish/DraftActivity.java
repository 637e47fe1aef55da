/*
 * Shows the current user's saved meeting drafts in a swipe-to-delete list, where each draft can be
 * deleted or reopened. Requests go to DraftPresenter, and each outcome comes back through one of
 * the DraftView callbacks. Loading starts in createView, each successful delete triggers a fresh
 * load, and each loaded list rebuilds the rows, header and empty view. Opening a draft fetches its
 * full data and, depending on the launch type, either starts the publish screen with it or hands
 * it back as the activity result.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.responsebean.MeetResponse;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends BaseActivity<DraftPresenter> implements DraftContract.DraftView {
    @BindView(R.id.rv_draft)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list instance, so loads clear and refill it in place rather than
     * replacing it.
     */
    List<MeetResponse> list = new ArrayList<>();
    BaseQuickAdapter<MeetResponse, BaseViewHolder> adapter;
    /**
     * Kept as a field so the confirm and cancel listeners, created later inside configCustView,
     * can dismiss the dialog built just before them; each delete tap replaces it.
     */
    MulDialog dialog;
    int position = -1;
    boolean isFailed = false;
    MeetAllResponse meetAllResponse;
    /**
     * Launch mode read from the intent: 1 and 0 select the branches in leftImageClick and
     * openDraftsSuccess, and a missing extra gives -1.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.ac_draft;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("草稿箱");
        type = getIntent().getIntExtra("type", -1);
        // Initial load; the result arrives in getDraftsListSuccess, which refills list and the
        // adapter.
        mPresenter.getDraftsList(UserInfoManager.getInstance().getUserId());
        adapter = new BaseQuickAdapter<MeetResponse, BaseViewHolder>(R.layout.item_draft, list) {
            @Override
            protected void convert(BaseViewHolder helper, MeetResponse item) {
                // Every attached file whose belong is 1 is loaded into the same iv_pic view in
                // turn, so when several match, each load targets the view the previous one used.
                if (item.getMeetingFilelist() != null && item.getMeetingFilelist().size() > 0) {
                    for (MeetFile file : item.getMeetingFilelist()) {
                        if (file.getBelong() == 1) {

                            GlideUtil.load(DraftActivity.this, file.getFileUrl(), (ImageView) helper.getView(R.id.iv_pic));
                        }
                    }
                }
                helper.setText(R.id.tv_title, item.getTheme());
                helper.setText(R.id.tv_time, item.getDraftsTime());
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The swipe menu is closed before the confirmation dialog opens.
                        SwipeMenuLayout layout = helper.getView(R.id.sml);
                        layout.smoothClose();
                        dialog = new DialogDefBuilder()
                                .with(DraftActivity.this)
                                .setDialogEnum(-1)
                                .setLayoutId(R.layout.delete_garbage_dialog)
                                .setCenterMargin(53, 53)
                                .create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View custView) {
                                AppCompatTextView cancel = custView.findViewById(R.id.cancel);
                                AppCompatTextView confirm = custView.findViewById(R.id.confirm);
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Only the confirm path sends the delete; the row is not
                                        // removed locally, and the list is reloaded in
                                        // deleteDraftsSuccess.
                                        position = helper.getAdapterPosition();
                                        mPresenter.deleteDraft(item.getId());
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position counts the header view added in
                        // getDraftsListSuccess, hence the minus one: with the header at 0, a tap
                        // on adapter position 2 opens list index 1.
                        position = helper.getAdapterPosition() - 1;
                        mPresenter.openDrafts(list.get(position).getId());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A freshly inflated empty view, sized to fill the list, replaces the previous one after every
     * successful load.
     */
    public void setEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        TextView tv = view.findViewById(R.id.tv);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    @Override
    public void leftImageClick() {
        // Type 1 returns RESULT_OK with an empty intent; type 0 also finishes the publish screen
        // through its static instance, which must then be non-null; any other type only performs
        // the base back action.
        if (type == 1) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        } else if (type == 0) {
            super.leftImageClick();
            MeetingPublishActivity.instance.finish();
        } else {
            super.leftImageClick();
        }
    }

    @Override
    public DraftPresenter loadPresenter() {
        return new DraftPresenter();
    }

    @Override
    public void getDraftsListSuccess(BaseBean<List<MeetResponse>> bean) {
        // The header is removed before being added again so repeated loads never stack headers,
        // and it stays off when no drafts come back.
        list.clear();
        if (bean.getData() != null && bean.getData().size() > 0) {
            list.addAll(bean.getData());
            adapter.removeAllHeaderView();
            adapter.addHeaderView(getTextHeaderView());
            adapter.notifyDataSetChanged();
        } else {
            adapter.removeAllHeaderView();
            adapter.notifyDataSetChanged();
        }
        setEmptyView();


    }

    @Override
    public void getDraftsListFailed(Object bean) {
        ToastUtils.showToast(DraftActivity.this, ((BaseBean) bean).getMsg());
    }

    @Override
    public void deleteDraftsSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(DraftActivity.this, bean.getMsg());
        // Reloads the whole list from the server to reflect the deletion.
        mPresenter.getDraftsList(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void deleteDraftsFailed(BaseBean<String> bean) {
        ToastUtils.showToast(DraftActivity.this, "删除失败");
    }

    @Override
    public void deleteDraftsError(Throwable e) {
        ToastUtils.showToast(DraftActivity.this, "连接服务器异常，删除失败");
    }

    @Override
    public void openDraftsSuccess(BaseBean<MeetAllResponse> bean) {
        meetAllResponse = bean.getData();
        // Type 1 opens the publish screen with the draft and closes this one; any other type
        // returns the draft to the caller as the "meet" extra of RESULT_OK.
        if (type == 1) {
            Intent intent = new Intent(DraftActivity.this, MeetingPublishActivity.class);
            intent.putExtra("meet", meetAllResponse);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("meet", meetAllResponse);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void openDraftsFailed(Object bean) {
        ToastUtils.showToast(DraftActivity.this, ((BaseBean) bean).getMsg());
    }

    protected View getTextHeaderView() {
        return getLayoutInflater().inflate(R.layout.header_draft, null);
    }
}
