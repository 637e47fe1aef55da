/*
 * Shows the current user's guests as a paged, pull-to-refresh list, either to browse or, in
 * selection mode, to pick several and return them. createView sends the first page request through
 * MyGuestPresenter. getMyGuestListSuccess and getMyGuestListFailed receive the replies. Pages go
 * into mDatas, which the adapter draws from. Checked rows collect in finishList, which the confirm
 * and back actions send back as the activity result. Tapping a row opens AddMeetingLadyActivity
 * with request code 1, and onActivityResult swaps the edited guest into mDatas at the index that
 * screen returns.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.main.MyGuestContract;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AddMeetingLadyActivity;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGuestActivity extends BaseActivity<MyGuestPresenter> implements OnRefreshLoadMoreListener, MyGuestContract.MyGuesttView {

    /**
     * Rows backing the adapter; pages are appended here, and the list is cleared only on a
     * pull-to-refresh reply.
     */
    private List<MeetingGuest> mDatas = new ArrayList<>();
    private BaseQuickAdapter<MeetingGuest, BaseViewHolder> adapter;
    private TextView textViewHeader;
    MulDialog dialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the "type" extra; 1 turns on selection mode, which adds the confirm text and shows
     * each row's checkbox. Any other value, including the default 0, only lists guests.
     */
    int type;
    /**
     * Guests the user has checked, in check order; membership is tested with contains/remove, so
     * it depends on MeetingGuest equality.
     */
    List<MeetingGuest> finishList = new ArrayList<>();
    private int pageSize = 15;
    /**
     * Next page to request; it advances only after a reply that carries rows, and a refresh resets
     * it to 1.
     */
    private int pageNum = 1;
    /**
     * Tells the success callback whether the reply answers a refresh (clear the list, end the
     * refresh animation) or a load-more.
     */
    private boolean isRefresh = false;
    /**
     * Adapter position of the last row whose delete button or content area was tapped; -1 until
     * then.
     */
    int position = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    /**
     * Request parameters shared by every page request; each call overwrites its paging entry and
     * sends the same map again.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("我的嘉宾");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setRightText("确定");
        }

        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first request is sent before the adapter exists; the reply is asynchronous, so the
        // adapter is in place by the time it is bound.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        mPresenter.getMyGuestList(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new BaseQuickAdapter<MeetingGuest, BaseViewHolder>(R.layout.item_meeting_friend, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final MeetingGuest item) {
                helper.getView(R.id.iv_next).setVisibility(View.GONE);
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sml);
                swipeMenuLayout.setSwipeEnable(false);
                // A non-empty picture URL is loaded as a circle-cropped image; otherwise any
                // pending Glide request is cleared and the gray default drawable is shown.
                if (null != item.getMainPic() && item.getMainPic().length() > 0) {
                    Object tag = helper.getView(R.id.iv_avatar).getTag(R.id.iv_avatar);
                    // If the view carries a position tag under the iv_avatar key that differs from
                    // this row's position, the earlier Glide request is cleared before the new
                    // load.
                    if (null != tag && ((Integer) tag) != helper.getAdapterPosition()) {
                        Glide.with(MyGuestActivity.this).clear((View) helper.getView(R.id.iv_avatar));
                        helper.getView(R.id.iv_avatar).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    }
                    Glide.with(MyGuestActivity.this)
                            .load(item.getMainPic())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into((RCImageView) helper.getView(R.id.iv_avatar));
                } else {
                    Glide.with(MyGuestActivity.this).clear((View) helper.getView(R.id.iv_avatar));
                    helper.getView(R.id.iv_avatar).setBackgroundResource(R.drawable.icon_default_gray);
                    helper.getView(R.id.iv_avatar).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                }
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_tel, item.getTechnical() + "  " + item.getCompany());
                if (type == 1) {
                    helper.getView(R.id.cb).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.cb).setVisibility(View.GONE);
                }
                ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener(null);
                ((CheckBox) helper.getView(R.id.cb)).setChecked(finishList.contains(item));
                ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking appends the item without checking for duplicates. Unchecking
                        // removes it only when it is present.
                        if (b) {
                            finishList.add(item);
                        } else {
                            if (null != finishList && finishList.size() > 0)
                                if (finishList.contains(item))
                                    finishList.remove(item);
                        }
                        // The header shows the selection count and is replaced only while the
                        // selection is non-empty. For example, checking two guests gives "已选2位嘉宾".
                        if (finishList.size() > 0) {
                            adapter.removeAllHeaderView();
                            adapter.addHeaderView(getTextHeaderView("已选" + finishList.size() + "位嘉宾"));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only records the tapped position; this handler starts no delete request.
                        position = helper.getAdapterPosition();
                    }
                });

                helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        position = helper.getAdapterPosition();
                        Intent intent = new Intent(MyGuestActivity.this, AddMeetingLadyActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("lady", item);
                        // getAdapterPosition counts the header row, so one is subtracted to give
                        // the mDatas index that the edit screen hands back. For example, adapter
                        // position 3 becomes index 2.
                        intent.putExtra("position", position - 1);
                        // Request code 1 is the only one onActivityResult handles.
                        startActivityForResult(intent, 1);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyGuestActivity.this, AddMeetingLadyActivity.class);
                intent.putExtra("type", 1);
                // Here the position comes from the adapter's item-click callback and is sent
                // without adjustment.
                intent.putExtra("lady", (Serializable) mDatas.get(position));
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any non-null result intent from request 1 is applied.
        if (requestCode == 1 && data != null) {
            MeetingGuest meetingGuest = (MeetingGuest) data.getSerializableExtra("data");
            // -1 means the edit screen returned no index, and the list is then left as it is.
            final int position = data.getIntExtra("position", -1);
            if (position > -1) {
                // Remove-then-add at the same index replaces the guest in place, so the order of
                // the other rows is kept.
                mDatas.remove(position);
                mDatas.add(position, meetingGuest);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a full-size "暂无嘉宾" placeholder and gives it to the adapter, which shows it when there
     * are no rows. It is rebuilt after every successful reply.
     */
    public void setEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText("暂无嘉宾");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        adapter.setEmptyView(view);
    }

    @Override
    public void leftImageClick() {
        // Going back clears the selection first, so the caller receives RESULT_OK with an empty
        // list and not the partial picks.
        finishList.clear();
        Intent intent = new Intent(MyGuestActivity.this, AddMeetingLadyActivity.class);
        intent.putExtra("lady", (Serializable) finishList);
        setResult(RESULT_OK, intent);
        super.leftImageClick();
    }

    @Override
    public MyGuestPresenter loadPresenter() {
        return new MyGuestPresenter();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Confirming needs at least one checked guest; with none, a toast is shown and the screen
        // stays open.
        if (finishList.size() > 0) {
            Intent intent = new Intent(MyGuestActivity.this, AddMeetingLadyActivity.class);
            intent.putExtra("lady", (Serializable) finishList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(MyGuestActivity.this, "请选择嘉宾");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the layout that fired the event so the reply callback can end its load-more
        // animation.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // The page number is stored under "currentPage"; the "pageNum" entry put in createView
        // keeps its first value.
        map.put("currentPage", pageNum);
        mPresenter.getMyGuestList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts from page 1, and the reply then clears mDatas before adding rows.
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        mPresenter.getMyGuestList(map);
    }

    /**
     * Inflates a one-line header with the given text; the view is also kept in textViewHeader.
     */
    protected View getTextHeaderView(CharSequence info) {
        View view = getLayoutInflater().inflate(R.layout.header_only_text, null);
        textViewHeader = (TextView) view.findViewById(R.id.tv_header);
        textViewHeader.setText(info);
        return view;
    }

    @Override
    public void getMyGuestListSuccess(BaseBean<MeetingGuestResponse> bean) {
        // The first request made in createView leaves isRefresh false, so its reply goes to this
        // branch and calls finishLoadMore; mDatas is still empty then.
        if (isRefresh) {
            if (null != refreshLayout)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (null != refreshLayout)
                refreshLayout.finishLoadMore();
        }
        // A null bean, null data, null list or empty list adds no rows and leaves pageNum
        // unchanged, so the next load-more asks for the same page again.
        if (null != bean && null != bean.getData() && null != bean.getData().getMeCompanyForGuests() && bean.getData().getMeCompanyForGuests().size() > 0) {
            // The total-count header is set only for page 1. For example, a first reply with total
            // 23 shows "共23个嘉宾", and pageNum becomes 2, which the next load-more sends as
            // currentPage.
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("共" + bean.getData().getTotal() + "个嘉宾"));
            }
            pageNum++;
            mDatas.addAll(bean.getData().getMeCompanyForGuests());
        }
        adapter.notifyDataSetChanged();

        setEmptyView();
    }

    @Override
    public void getMyGuestListFailed(Object bean) {
        // A failed refresh or load-more ends its animation; a server message, if any, is shown.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        errorTip(((BaseBean) bean).getCode(), ((BaseBean) bean).getMsg());
    }
}
