/*
 * Shows a paged list of income records for one meeting, together with totals, a refund count and a
 * ticket-name filter. initView reads the meeting id from the arguments, seeds the shared query map
 * with page 1, page size 15 and that id, and asks the presenter for the first page. onRefresh,
 * onLoadMore and confirmFilter all reuse that same map and change only pageNum or ticketName. The
 * presenter answers through getMeetIncomeListSuccess or getMeetIncomeListFailed, which stop the
 * spinner that isRefresh selects, append rows, advance pageNum and choose the empty view. Coming
 * back from the refund or ticket screen with request code 1 reloads from page 1.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.MeetIncome;
import com.belrerel.meeting.bean.MeetIncomeBean;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.mine.RefundCheckActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetIncomeFragment extends BaseFragment<MeetIncomePresenter> implements OnRefreshLoadMoreListener, MeetIncomeContract.MeetIncomeView {

    @BindView(R.id.textview_income_all)
    TextView textviewIncomeAll;
    @BindView(R.id.textview_yesterday)
    TextView textviewYesterday;
    @BindView(R.id.recycleview_income)
    RecyclerView recycleviewIncome;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.textview)
    TextView textView;
    @BindView(R.id.layout)
    LinearLayout linearLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    BaseQuickAdapter<MeetIncome, BaseViewHolder> adapter;

    /**
     * Filter entries are built once, from the ticket names in the first page. Index 0 is always
     * the "全部" (all) entry, so a filter position maps directly to an index in this list.
     */
    List<FilterBean> stringList = new ArrayList<>();
    List<MeetIncome> list = new ArrayList<>();
    private int pageSize = 15;
    /**
     * Next page to request. It starts at 1 and onRefresh resets it. It goes up only when a
     * response holds at least one income row, so after an empty page the next load-more asks for
     * the same page again.
     */
    private int pageNum = 1;
    /**
     * Set just before each request. It tells the response handlers whether to clear the list and
     * finish the refresh, or to append and finish the load-more.
     */
    private boolean isRefresh = false;
    /**
     * Query sent with every request: pageNum, pageSize and mdId, plus ticketName while a filter
     * other than entry 0 is chosen.
     */
    Map<String, Object> map = new HashMap<>();
    String id;

    /**
     * Copied from the first page that carries a ticket list. It is handed to SetTicketActivity
     * from the empty view.
     */
    List<MeetingTicket> meetingTickets = new ArrayList<>();
    /**
     * 1 means the server returned no ticket names, and 2 means tickets exist but there is no
     * income. It stays 0 until the first empty result, and setEmptyView then leaves the layout's
     * own text unchanged.
     */
    int emptyType;

    @Override
    protected MeetIncomePresenter loadPresenter() {
        return new MeetIncomePresenter();
    }

    /**
     * Position 0 is the all entry, so it drops the ticketName filter. Any other position filters
     * by that entry's name; for example, pos 2 uses the second name the server returned. Either
     * way the list reloads from page 1.
     */
    public void confirmFilter(int pos) {
        if (pos == 0) {
            if (map.containsKey("ticketName")) {
                map.remove("ticketName");
            }
        } else {
            map.put("ticketName", stringList.get(pos).getTicketName());
        }
        onRefresh(refreshLayout);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets load-more fire even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Throws if the fragment was created without arguments.
        id = getArguments().getString("id");

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("mdId", id);
        mPresenter.getMeetIncomeList(map);

        // The adapter shows the `list` field itself. Clearing or appending to list and then
        // calling notifyDataSetChanged updates the rows.
        adapter = new BaseQuickAdapter<MeetIncome, BaseViewHolder>(R.layout.item_meet_income,
                list) {
            @Override
            protected void convert(BaseViewHolder helper, MeetIncome item) {
                helper.setText(R.id.textview_name, item.getTicketName());
                helper.setText(R.id.textview_description, item.getTradeTime());
                helper.setText(R.id.textview_money, item.getPayMoney());
            }
        };
        recycleviewIncome.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleviewIncome.setAdapter(adapter);

    }

    @OnClick({R.id.textview_filter, R.id.textview_yesterday, R.id.backs, R.id.tv_income_tip})
    void click(View view) {
        switch (view.getId()) {
            //返回
            case R.id.backs:
                getActivity().finish();
                break;

            //查看返款
            case R.id.textview_yesterday:
                // The ticket screen also uses request code 1, and onActivityResult reloads after
                // either screen.
                Intent intent = new Intent(getActivity(), RefundCheckActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.textview_filter:
                // Filtering does nothing until the first page has supplied ticket names.
                if (stringList == null || stringList.size() == 0)
                    return;
                // The filter is shown by the host activity, and only when that activity is a
                // MeetingHomeActivity.
                if (getActivity() instanceof MeetingHomeActivity) {
                    ((MeetingHomeActivity) getActivity()).setFilter(stringList);
                }
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageNum already points past the last page that returned rows, so the current value is
        // sent unchanged.
        isRefresh = false;
        map.put("pageNum", pageNum);
        mPresenter.getMeetIncomeList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the response clear the list and re-run the page-1 checks.
        pageNum = 1;
        isRefresh = true;
        map.put("pageNum", pageNum);
        mPresenter.getMeetIncomeList(map);
    }

    @Override
    public void getMeetIncomeListSuccess(BaseBean<MeetIncomeBean> bean) {
        if (isRefresh) {
            // Spinners are stopped before the body is checked, so they stop even for an empty
            // result. The null check covers a response that arrives after unbind has cleared the
            // field.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            list.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (bean != null && bean.getData() != null) {
            textviewIncomeAll.setText(bean.getData().getTotalIncome());
            // The refund button shows the refund count in parentheses. The summary line shows the
            // number of paid tickets sold and the total income.
            textviewYesterday.setText("退款处理" + "(" + bean.getData().getRefundCount() + ")");
            textView.setText("已售出收费票：" + bean.getData().getTotalCount() + "张，总收入：¥" + bean.getData().getTotalIncome());
        }
        //提取筛选的ticket名称，只有第一次拉取的才提取
        if (bean != null && bean.getData() != null && bean.getData().getTicketNames() != null
                && pageNum == 1 && stringList.size() == 0) {
            // Filled only while pageNum is 1 and the list is still empty, so later refreshes keep
            // the first set of names. For example, names [A, B] give ["全部", A, B], with index 0
            // marked selected.
            stringList.add(new FilterBean("全部"));
            for (String n :
                    bean.getData().getTicketNames()) {
                stringList.add(new FilterBean(n));
            }
            stringList.get(0).setSelect(true);
        }

        if (bean != null && bean.getData() != null && bean.getData().getMeTicketList() != null
                && bean.getData().getMeTicketList().size() != 0 && pageNum == 1 && meetingTickets.size() == 0) {
            // The same once-only rule applies here. Later pages and refreshes never replace the
            // copied tickets.
            meetingTickets.addAll(bean.getData().getMeTicketList());
        }

        if (bean != null && bean.getData() != null && bean.getData().getMeetIncomes() != null && bean.getData().getMeetIncomes().size() > 0) {
            // pageNum is checked before the increment. For example, a refresh returning 15 rows
            // removes the headers and moves pageNum from 1 to 2, so the next load-more asks for
            // page 2.
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
            }
            pageNum++;
            list.addAll(bean.getData().getMeetIncomes());
        }

        // With no rows at all, the case depends on ticket names. With no names, linearLayout is
        // hidden and emptyType is 1. With names, llHead is hidden and emptyType is 2. Both layouts
        // become visible again once rows exist.
        if (list.size() == 0) {
            if (bean == null || bean.getData() == null || bean.getData().getTicketNames() == null || bean.getData().getTicketNames().size() == 0) {
                linearLayout.setVisibility(View.GONE);
                emptyType = 1;
            } else {
                llHead.setVisibility(View.GONE);
                emptyType = 2;
            }
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            llHead.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        //空视图
        setEmptyView();
    }

    /**
     * Inflates a new empty view on every response and gives it to the adapter, which shows it only
     * while list is empty. Type 1 shows the set-ticket button with a message that income needs
     * paid registration. Type 2 hides the button and says there is no income.
     */
    public void setEmptyView() {
        View noDataView = getLayoutInflater().inflate(R.layout.empty_meet_income,
                null);
        TextView textview = (TextView) noDataView.findViewById(R.id.tv);
        TextView textViewSetTicket = noDataView.findViewById(R.id.tv_set_ticket);
        if (emptyType == 1) {
            textViewSetTicket.setVisibility(View.VISIBLE);
            textview.setText("暂无收入\n设置收费报名才会产生收入");
        } else if (emptyType == 2) {
            textViewSetTicket.setVisibility(View.GONE);
            textview.setText("暂无任何收入");
        }
        // Opens SetTicketActivity with the meeting id and the current ticket list. Request code 1
        // makes the list reload on return.
        textViewSetTicket.setOnClickListener(v -> {
            //设置收费票
            Intent intent = new Intent(getActivity(),SetTicketActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("ticket",(Serializable) meetingTickets);
            startActivityForResult(intent,1);
        });
        // MATCH_PARENT makes the empty view fill the RecyclerView instead of wrapping its text.
        noDataView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        adapter.setEmptyView(noDataView);
    }

    @Override
    public void getMeetIncomeListFailed(Object bean) {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code reloads, a cancelled screen included.
        if (requestCode == 1) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_income;
    }
}
