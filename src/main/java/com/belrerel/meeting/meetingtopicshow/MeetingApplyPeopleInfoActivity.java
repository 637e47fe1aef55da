/*
 * Shows one card per applicant from a list handed over in the launching Intent under "apply".
 * Empty email, company and position rows are hidden. There is no presenter and no network call;
 * the screen only renders what it receives.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.OrderCouponShow;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

//查看报名人信息
public class MeetingApplyPeopleInfoActivity extends BaseActivity{

    /**
     * This empty list is replaced in createView by the Intent's list, so it only matters before
     * createView runs.
     */
    List<OrderCouponShow> list = new ArrayList<>();
    BaseQuickAdapter<OrderCouponShow, BaseViewHolder> adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.ac_lookapplypeopleinfo;
    }

    @Override
    public BasePresenter loadPresenter() {
        // Returning null means the screen has no presenter.
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.applypeopleinfo);

        // Unchecked cast: the sender must put a Serializable List of OrderCouponShow under
        // "apply", or this line fails with a ClassCastException.
        list = (List<OrderCouponShow>) getIntent().getSerializableExtra("apply");
        adapter = new BaseQuickAdapter<OrderCouponShow, BaseViewHolder>(R.layout.item_lookapplypeopleinfo, list) {
            @Override
            protected void convert(BaseViewHolder holder, OrderCouponShow orderCouponShow) {
                // getAdapterPosition is zero-based, so the cards are numbered from 1. For example,
                // the second item with ticket name "VIP" shows the fixed label, then 2(VIP).
                holder.setText(R.id.item_head,"报名人"+(1+holder.getAdapterPosition())+"("+orderCouponShow.getTicketName()+")");
                holder.setText(R.id.tv_name, orderCouponShow.getUserName());
                holder.setText(R.id.tv_tel, orderCouponShow.getUserMobile());
                // Both branches set visibility because holders are reused. A row hidden for one
                // applicant must be shown again when the holder later binds one who has an email.
                // The row and its icon change together.
                if (!TextUtils.isEmpty(orderCouponShow.getEmail())) {
                    holder.getView(R.id.ll_email).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_emails).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_email,orderCouponShow.getEmail());
                } else {
                    holder.getView(R.id.iv_emails).setVisibility(View.GONE);
                    holder.getView(R.id.ll_email).setVisibility(View.GONE);
                }
                // Same show-or-hide rule for the company row and its icon.
                if (!TextUtils.isEmpty(orderCouponShow.getCompany())) {
                    holder.getView(R.id.iv_coms).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_company).setVisibility(View.VISIBLE);
                   holder.setText(R.id.tv_company,orderCouponShow.getCompany());
                } else {
                    holder.getView(R.id.iv_coms).setVisibility(View.GONE);
                    holder.getView(R.id.ll_company).setVisibility(View.GONE);
                }
                // Same rule for the position row and its icon.
                if (!TextUtils.isEmpty(orderCouponShow.getPosition())) {
                    holder.getView(R.id.iv_pos).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_position).setVisibility(View.VISIBLE);
             holder.setText(R.id.tv_position,orderCouponShow.getPosition());
                } else {
                    holder.getView(R.id.iv_pos).setVisibility(View.GONE);
                    holder.getView(R.id.ll_position).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
    }
}
