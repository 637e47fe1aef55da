/*
 * Shows the signed-in user's meetings as a paged, pull-to-refresh list, optionally filtered by the
 * "type" argument, and lets the user open, ticket-check or delete a meeting. Every list request
 * goes through the presenter with the shared map. The reply lands in getMeetManageListSuccess,
 * which either replaces or appends to mDatas depending on isRefresh. Row taps and delete confirms
 * store the row's adapter position, which initPermission and deleteMeetSuccess read back later.
 * The hosting activity must implement CallBackValue, because it receives the drafts count and, on
 * the unfiltered tab, an empty-list notice.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingDetail;
import com.belrerel.meeting.bean.MyMeetingShow;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.belrerel.meeting.utils.GlideUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMeetingFragment extends BaseListFragment<MyMeetingPresenter, MyMeetingDetail> implements MyMeetingContract.MyGuesttView {

    /**
     * Filter selector taken from the arguments: "0" sends no status, and "1", "2" and "3" send
     * status "0", "1" and "2".
     */
    String type = "0";

    /**
     * Request parameters shared by every load and changed in place, so values such as status and
     * currentPage stay set between calls.
     */
    Map<String, Object> map = new HashMap<>();
    private int pageSize = 15;
    /**
     * Next page to request: refresh resets it to 1, and it advances only when a page comes back
     * with items.
     */
    private int pageNum = 1;
    /**
     * Decides whether a reply replaces the list or is appended, and which spinner (refresh or
     * load-more) gets stopped.
     */
    private boolean isRefresh = false;

    /**
     * The dialog currently shown; each new dialog overwrites it, and the delete result handlers
     * dismiss it.
     */
    MulDialog dialog;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter position of the row last tapped or confirmed for deletion, read later by
     * initPermission and deleteMeetSuccess.
     */
    int position;

    /**
     * True only while notifyDataSetChanged runs after a cancelled or failed delete, so that
     * convertDataToView closes each row's swipe menu.
     */
    boolean isFailed = false;

    /**
     * Set once initView has run, so visibility changes before the views are bound do not start a
     * refresh.
     */
    private boolean viewIsOk = false;

    View emptyView;
    /**
     * The host activity, cast in onAttach; it receives the drafts count and the empty-list notice.
     */
    MyMeetingFragment.CallBackValue callBackValue;

    @Override
    protected MyMeetingPresenter loadPresenter() {
        return new MyMeetingPresenter();
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPay(MeetMsg msg) {
        // Only messages of type 1 reload the list from page 1.
        if (msg.getType() == 1) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void errorTip(int code, String error) {
        super.errorTip(code, error);
        // Stops the spinner that matches the request that failed, so the list is not left stuck
        // loading.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Callbacks to the host: SendMessageValue runs after each successful load with non-null data,
     * and SendEmptyMessageValue runs only on tab "0" when the list ends up empty.
     */
    public interface CallBackValue {
        //定义一个回调方法给Activity
        void SendMessageValue(int meetingDraftsNum);

        void SendEmptyMessageValue();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewIsOk = true;
        // Lets load-more fire even when a short first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        adapter.setOnItemClickListener(this);
        // Expects arguments set by getInstance; the default "0" covers a missing "type" key.
        type = getArguments().getString("type", "0");
        // Example: type "2" puts status "1" into the map before the first request.
        switch (type) {
            case "0":
                break;
            case "1":
                map.put("status", "0");
                break;
            case "2":
                map.put("status", "1");
                break;
            case "3":
                map.put("status", "2");
                break;
        }
        // First load: isRefresh is still false here, so the reply is appended and finishLoadMore
        // is called, and a non-empty page moves pageNum to 2.
        mPresenter.getMeetManageList(map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Keeps the layout passed by the listener so the reply handlers can stop its animation.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        this.isRefresh = false;
        // pageNum has already been advanced by the last non-empty reply, so this asks for the
        // following page.
        map.put("currentPage", pageNum);
        mPresenter.getMeetManageList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        this.pageNum = 1;
        this.isRefresh = true;
        // Reapplies the tab's filter; tab "0" drops any status key so the full list is requested.
        switch (type) {
            case "0":
                if (map.containsKey("status")) {
                    map.remove("status");
                }
                break;
            case "1":
                map.put("status", "0");
                break;
            case "2":
                map.put("status", "1");
                break;
            case "3":
                map.put("status", "2");
                break;
        }
        map.put("currentPage", pageNum);
        mPresenter.getMeetManageList(map);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once the view exists, every visibility change reloads from page 1.
        if (viewIsOk) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * Inflated again after every successful load; it does nothing when the fragment is detached.
     */
    public void setEmptyView() {
        if (getActivity() == null) {
            return;
        }
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView mTextView = (TextView) emptyView.findViewById(R.id.tv);
        mTextView.setText("暂无会议");
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(mLayoutParams);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must implement CallBackValue, or this cast throws ClassCastException.
        callBackValue = ((MyMeetingFragment.CallBackValue) getActivity());
    }

    private void initPermission() {
        // When CheckPermissionUtils returns no permissions, this opens TicketCheckActivity for the
        // row at position; otherwise it requests the returned permissions with code 1012 and opens
        // nothing.
        String[] permissions = CheckPermissionUtils.checkPermission(getActivity());
        if (permissions.length == 0) {
            Intent intent = new Intent(getActivity(), TicketCheckActivity.class);
            intent.putExtra("id", mDatas.get(position).getMdId());
            intent.putExtra("status", mDatas.get(position).getAuthorizerStatus());
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(getActivity(), permissions, 1012);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_my_meeting;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, MyMeetingDetail item) {
        // The authorizer status code picks the banner: 100301–100303 name the granting user and
        // the rights granted, while 100201–100203 show counts of people authorised; an empty or
        // other value hides ll_other.
        if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100301")) {
            helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "[" + item.getCuser().getName() + "] 授权的会议 权限：编辑会议");
        } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100302")) {
            helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "[" + item.getCuser().getName() + "] 授权的会议 权限：验票");
        } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100303")) {
            helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "[" + item.getCuser().getName() + "] 授权的会议 权限：编辑会议 | 验票");
        } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100201")) {
            helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "已授权编辑: " + item.getAuthManyTotal() + "人");
        } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100202")) {
            helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "  已授权验票: " + item.getAuthTotal() + "人");

        } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100203")) {
            helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "已授权编辑: " + item.getAuthManyTotal() + "人  已授权验票: " + item.getAuthTotal() + "人");

        } else {
            helper.getView(R.id.ll_other).setVisibility(View.GONE);

        }


        helper.setText(R.id.tv_title, item.getTheme());
        ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
        if(item.getMeetingFileList()!=null) {
            if (item.getMeetingFileList().size() > 0) {
                for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                    // Each file whose belong is 1 starts a load into the same ImageView.
                    if (item.getMeetingFileList().get(i).getBelong() == 1) {
                        GlideUtil.load(getActivity(), item.getMeetingFileList().get(i).getFileUrl(), (ImageView) helper.getView(R.id.iv_pic));
                    }
                }
            }
        }
        // Rebinding with isFailed set closes the swipe menu that revealed the delete button.
        if (isFailed) {
            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sml);
            swipeMenuLayout.quickClose();
        }
        helper.setText(R.id.tv_scan, item.getBrowseSum() + "");
        helper.setText(R.id.tv_share, item.getShareSum() + "");
        helper.setText(R.id.tv_apply, item.getSignSum() + "");
        // Equal bounds show one price, for example 0 and 0 give "¥0"; different bounds give a
        // range, for example 50 and 200 give "¥50~200".
        if (item.getMinPrice() == item.getMaxPrice()) {
            helper.setText(R.id.tv_price, "¥" + item.getMinPrice());
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getMinPrice() + "~" + item.getMaxPrice());
        }
        // Status 0 shows a "not started" badge with the begin time, 1 an "in progress" badge and 2
        // an "ended" badge, both with the end time; any other value sets neither.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_meeting_join_state, "未开始");
                helper.setBackgroundRes(R.id.tv_meeting_join_state, R.drawable.bg_pink_corner_little);
                helper.setText(R.id.tv_time, item.getBeginTime() + "开始");
                break;
            case 1:
                helper.setText(R.id.tv_meeting_join_state, "进行中");
                helper.setBackgroundRes(R.id.tv_meeting_join_state, R.drawable.bg_green_corner_little);
                helper.setText(R.id.tv_time, item.getEndTime() + "结束");
                break;
            case 2:
                helper.setText(R.id.tv_meeting_join_state, "已结束");
                helper.setBackgroundRes(R.id.tv_meeting_join_state, R.drawable.bg_gray_corner_little);
                helper.setText(R.id.tv_time, item.getEndTime() + "结束");
                break;
        }
        helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh confirm dialog is built on each tap and replaces the dialog field.
                dialog = new DialogDefBuilder().with(getActivity()).setDialogEnum(-1).setLayoutId(R.layout.deletemeet_dialog).setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View dialogview) {
                        AppCompatTextView confirm = (AppCompatTextView) dialogview.findViewById(R.id.confirm);
                        AppCompatTextView cancel = (AppCompatTextView) dialogview.findViewById(R.id.cancel);
                        //确定
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Position is captured at confirm time, and the dialog stays open
                                // until the delete result handler dismisses it.
                                position = helper.getAdapterPosition();
                                mPresenter.deleteMeet(item.getMdId());
                            }
                        });
                        //取消
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog, then rebinds every row with isFailed
                                // set so open swipe menus close, and clears the flag again.
                                dialog.dismiss();
                                isFailed = true;
                                adapter.notifyDataSetChanged();
                                isFailed = false;
                            }
                        });
                    }
                });
            }
        });

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is stored first because initPermission reads the row from mDatas by it.
                position = helper.getAdapterPosition();
                // Rows with ticket-check-only rights (100302) go through the permission check;
                // every other row opens MeetingHomeActivity with its id and status.
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("100302")) {
                    initPermission();
                } else {

                    Intent intent = new Intent(getActivity(), MeetingHomeActivity.class);
                    intent.putExtra("id", item.getMdId());
                    intent.putExtra("status", item.getAuthorizerStatus());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Factory that stores type in the arguments bundle, where initView reads it back.
     */
    public static MyMeetingFragment getInstance(String type) {
        MyMeetingFragment myMeetingFragment = new MyMeetingFragment();
        //利用bundle携带参数过去
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        myMeetingFragment.setArguments(bundle);
        return myMeetingFragment;
    }

    public void refreshData() {
        onRefresh(refreshLayout);
    }

    /**
     * Left empty; taps are handled by the ll_content listener set in convertDataToView.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getMeetManageListSuccess(BaseBean<MyMeetingShow> baseBean) {
        // A refresh clears mDatas before adding. Example: a refresh returning 15 items leaves 15
        // rows and pageNum 2, and a later empty load-more keeps pageNum at 2.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mDatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (baseBean != null && baseBean.getData() != null && baseBean.getData() != null) {
            if (baseBean.getData().getMyMeetingDetailList() != null && baseBean.getData().getMyMeetingDetailList().size() > 0) {
                pageNum++;
                mDatas.addAll(baseBean.getData().getMyMeetingDetailList());
            }
        }
        adapter.notifyDataSetChanged();
        if (baseBean != null && baseBean.getData() != null) {
            // Passes the drafts count to the host whenever the reply has data, even when the page
            // was empty.
            callBackValue.SendMessageValue(baseBean.getData().getDraftsNum());
        }
        // Only the unfiltered tab reports an empty list to the host.
        if ("0".equals(type)) {
            if (mDatas.size() == 0) {
                callBackValue.SendEmptyMessageValue();
            }
        }
        setEmptyView();
    }

    @Override
    public void getMeetManageListFailed(Object error) {

    }

    @Override
    public void deleteMeetSuccess(BaseBean<String> baseBean) {
        dialog.dismiss();
        // Removes the row whose position was stored when the delete was confirmed.
        mDatas.remove(mDatas.get(position));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMeetFailed(Object o) {
        dialog.dismiss();
        // Closes the confirm dialog and every open swipe menu before showing the notice.
        isFailed = true;
        adapter.notifyDataSetChanged();
        isFailed = false;
        // The notice text is fixed: a "delete notice" title saying the meeting already has
        // registrations and cannot be deleted.
        dialog = new DialogDefBuilder().with(getActivity()).setDialogEnum(-1).setLayoutId(R.layout.ac_electric_dialog).setCenterMargin(53, 53)
                .create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View dialogview) {
                AppCompatTextView submit = (AppCompatTextView) dialogview.findViewById(R.id.submit);
                AppCompatTextView submitsub = (AppCompatTextView) dialogview.findViewById(R.id.submitsub);
                submit.setText("删除提示");
                submitsub.setText("当前会议已有人报名，不能删除");
                AppCompatTextView gotit = (AppCompatTextView) dialogview.findViewById(R.id.gotit);
                //取消
                gotit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
