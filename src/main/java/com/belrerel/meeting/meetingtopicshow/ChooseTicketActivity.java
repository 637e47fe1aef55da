/*
 * Lists the tickets of the meeting in the "meet" extra that the current user's mobile number may
 * buy, each with its name and price, or 免费 when free. Tapping a ticket starts
 * AddjoinPeopleInfoActivity with that ticket and the same meeting. The static instance field
 * points at the most recently created screen.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket choice of a meeting ("meet" extra): lists the tickets the user's phone may buy; the chosen
 * one goes on to the attendee screen. The screens after it close this one through its instance field once the
 * order is made.
 */
public class ChooseTicketActivity extends BaseActivity {
    /**
     * Assigned in createView to the screen being created.
     */
    public static ChooseTicketActivity instance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<MeetingTicket> tickets = new ArrayList<>();
    MeetingDetail meetingDetail;

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_ticket;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        instance = this;
        setTitle("选择票种");
        // A missing extra leaves meetingDetail null; the empty list is then shown and no request
        // is made.
        meetingDetail = (MeetingDetail) getIntent().getSerializableExtra("meet");
        BaseQuickAdapter<MeetingTicket, BaseViewHolder> adapter = new BaseQuickAdapter<MeetingTicket, BaseViewHolder>(R.layout.item_set_ticket, tickets) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingTicket item) {
                helper.setText(R.id.tv_ticket, item.getName());
                // Type 0 or a zero price both show as free; otherwise the price is shown after a ¥
                // sign.
                helper.setText(R.id.tv_price, item.getType() == 0 || item.getPrice() == 0 ? "免费" : "¥" + item.getPrice());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, AddjoinPeopleInfoActivity.class);
            // position indexes tickets, the same list the adapter was built on, so the two stay in
            // step.
            intent.putExtra("ticket", tickets.get(position));
            intent.putExtra("meet", meetingDetail);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is attached before this check, so the list view is set up even without a
        // meeting.
        if (meetingDetail == null) {
            return;
        }
        String mobile = UserInfoManager.getInstance().getMobile();
        // With no stored mobile number, an empty string is sent rather than null.
        Http.getHttpService().getTicketListICanBuyList(TextUtils.isEmpty(mobile) ? "" : mobile, meetingDetail.getId())
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<MeetingTicket>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<MeetingTicket>> bean) {
                        super.onNext(bean);
                        // A 200 with no data keeps the current list; only a non-200 code shows an
                        // error.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            tickets.clear();
                            tickets.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else if (bean.getCode() != 200) {
                            errorTip(bean.getCode(), bean.getMsg());
                        }
                    }
                });
    }

}
