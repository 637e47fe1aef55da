/*
 * Edits the list of ticket types for a meeting and saves the whole list through
 * SetTicketPresenter. The starting list comes from the "ticket" extra and is kept in hold. A
 * separate working copy, ticketTypes, backs the RecyclerView adapter. Adding a ticket (request 1)
 * or tapping one to edit (request 2) opens AddTicketPatternActivity, whose result is merged in
 * onActivityResult. Saving sends ticketTypes to the presenter, and addTicketSuccess replaces it
 * with the server's list and returns that list to the caller. Leaving without saving returns hold
 * instead.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.meetingtopicpublish.SetTicketContract.SetTicketView;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetTicketActivity extends BaseActivity<SetTicketPresenter> implements SetTicketView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_ticket)
    TextView tv_add_ticket;

    /**
     * Adapter over ticketTypes. Every change to the list must be followed by notifyDataSetChanged
     * so the rows stay in step.
     */
    BaseQuickAdapter<MeetingTicket,BaseViewHolder> adapter;
    private List<MeetingTicket> ticketTypes = new ArrayList<>();
    String meetId;
    String charges;
    String frees;

    /**
     * Adapter position of the last deleted row. It is only recorded here.
     */
    int posi=-1;
    /**
     * Set by any add, edit or delete. It makes back ask to save instead of returning hold.
     */
    boolean isEdit=false;
    /**
     * Tickets the caller passed in, returned untouched when the user leaves without saving. It is
     * a separate list from ticketTypes, so removals and replacements there don't change it. The
     * ticket objects themselves are shared, though.
     */
    List<MeetingTicket> hold=new ArrayList<>();
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.set_ticket);
        setRightText("保存");
        meetId=getIntent().getStringExtra("id");
        hold= (ArrayList<MeetingTicket>) getIntent().getSerializableExtra("ticket");
        int edit=getIntent().getIntExtra("type",0);

        if (hold.size()>0){
            ticketTypes.addAll(hold);
        }

        // In edit mode every existing ticket is marked fromEdit, which greys its delete icon and
        // blocks its removal. Because the objects are shared, the tickets in hold get the flag
        // too.
        if (edit==1){
            for (MeetingTicket ti:ticketTypes) {
                ti.setFromEdit(true);
            }
        }
        adapter=new BaseQuickAdapter<MeetingTicket, BaseViewHolder>(R.layout.item_set_ticket,ticketTypes) {
            @Override
            protected void convert(final BaseViewHolder helper, final MeetingTicket item) {
                helper.setText(R.id.tv_ticket, item.getName());
                if (item.isFromEdit()){
                    helper.setBackgroundRes(R.id.iv_del,R.drawable.button_de_gray);
                }else{
                    helper.setBackgroundRes(R.id.iv_del,R.drawable.button_del_red);
                }
                // Type 0 is a free ticket and shows "免费" instead of a price.
                if(item.getType() == 0){
                    helper.setText(R.id.tv_price, String.valueOf("免费"));
                }else {
                    helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));
                }
                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only tickets added in this session can be removed. The row is looked up
                        // by its current adapter position so that earlier removals don't shift the
                        // target.
                        if (!item.isFromEdit()) {
                            isEdit=true;
                            posi=helper.getAdapterPosition();
                            ticketTypes.remove(helper.getAdapterPosition());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counts tickets of each type to build the default names offered to the editor.
                int free=0;
                int charge=0;
                if (ticketTypes != null && ticketTypes.size() > 0) {
                    for (int i = 0; i < ticketTypes.size(); i++) {
                        if (ticketTypes.get(i).getType() == 0) {
                            free++;
                        } else {
                            charge++;
                        }
                    }
                }
                // The tapped ticket's own type uses its current count, and the other type gets
                // count+1. For example, with 2 free and 1 charged ticket, tapping a free one sends
                // "免费票2" and "收费票2".
                if (ticketTypes.get(position).getType()==0){
                    //免费票
                    frees="免费票"+free;
                    charges="收费票"+(charge+1);
                }else{
                    //收费票
                    frees="免费票"+(free+1);
                    charges="收费票"+(charge);
                }
                Intent intent=new Intent(SetTicketActivity.this,AddTicketPatternActivity.class);
                intent.putExtra("ticket",ticketTypes.get(position));
                intent.putExtra("position",position);
                intent.putExtra("free",frees);
                intent.putExtra("charge",charges);
                // Request code 2 marks an edit, and onActivityResult puts the returned ticket back
                // at this position.
                startActivityForResult(intent,2);
            }
        });
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // The whole list is sent at once. The list is only replaced and the screen only closes
        // when addTicketSuccess is called.
        if (ticketTypes.size()>0){
            mPresenter.addTicket(ticketTypes);
        }else{
            ToastUtils.showToast(this,"请添加票种");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code isn't checked: any returned data is merged. Request 1 appends a new
        // ticket only when one came back.
        if (data!=null){
            if (requestCode==1) {
                MeetingTicket ticket=(MeetingTicket)data.getSerializableExtra("ticket");
                if (ticket!=null) {
                    isEdit=true;
                    ticketTypes.add(ticket);
                    adapter.notifyDataSetChanged();
                }
            }else if (requestCode==2){
                //编辑之后的票种
                isEdit=true;
                MeetingTicket ticket= (MeetingTicket) data.getSerializableExtra("ticket");
                int positon=data.getIntExtra("position",-1);
                if (positon>-1) {
                    ticketTypes.remove(positon);
                    ticketTypes.add(positon,ticket);
                    adapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    public void leftImageClick() {
        if (isEdit){
            // With edits, the save prompt decides the result. Without edits, the caller gets back
            // the list it passed in.
            setDialog("你还未保存，是否保存?","不了","保存");

        }else{
            Intent intent=new Intent();
            intent.putExtra("ticket",(Serializable)hold);
            setResult(RESULT_OK,intent);
            super.leftImageClick();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_ticket_type;
    }

    @Override
    public SetTicketPresenter loadPresenter() {
        return new SetTicketPresenter();
    }

    @OnClick({R.id.ll_add_ticket})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_add_ticket:
                int free = 0;
                int charge = 0;
                // Counts free and charged tickets so the new ticket is offered the next name of
                // each type. For example, 1 free and 0 charged gives "免费票2" and "收费票1".
                if (ticketTypes != null && ticketTypes.size() > 0) {
                    for (int i = 0; i < ticketTypes.size(); i++) {
                        if (ticketTypes.get(i).getType() == 0) {
                            free++;
                        } else {
                            charge++;
                        }
                    }
                }

                frees = "免费票" + (free + 1);
                charges = "收费票" + (charge + 1);
                Intent intent = new Intent(SetTicketActivity.this, AddTicketPatternActivity.class);
                intent.putExtra("id", meetId);
                intent.putExtra("free", frees);
                intent.putExtra("charge", charges);
                // Request code 1 marks a new ticket, which onActivityResult appends.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Unsaved-changes dialog. Cancel discards the edits by returning hold. Confirm saves exactly
     * as the save button does.
     */
    private void setDialog(String content,String cancel,String confirm){
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50,50)
                .setContent(String.format(content),13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(confirm,17,R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        Intent intent=new Intent();
                        intent.putExtra("ticket",(Serializable)hold);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {

                        if (ticketTypes.size()>0){
                            mPresenter.addTicket(ticketTypes);
                        }else{
                            ToastUtils.showToast(SetTicketActivity.this,"请添加票种");
                        }
                    }
                }).create();
    }
    @Override
    public void getTicketListSuccess(BaseBean<List<MeetingTicket>> bean) {
        ToastUtils.showToast(this,bean.getMsg());
        if (bean.getData()!=null&&bean.getData().size()>0){
            // Server tickets are appended to the current list, not swapped in.
            ticketTypes.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTicketListFailed(Object o) {
        // The cast expects the failure object to be a BaseBean, which is what the model's onFailed
        // passes on.
        BaseBean bean = (BaseBean) o;
        ToastUtils.showToast(this,bean.getMsg());
    }

    @Override
    public void deleteTicketSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(this,bean.getMsg());
    }

    @Override
    public void deleteTicketFailed(Object o) {
        BaseBean bean = (BaseBean) o;
        ToastUtils.showToast(this,bean.getMsg());
    }

    @Override
    public void addTicketSuccess(BaseBean<List<MeetingTicket>> bean) {
        ToastUtils.showToast(this,bean.getMsg());
        // The server's list replaces the local one, so the caller receives the tickets as saved.
        ticketTypes.clear();
        ticketTypes.addAll(bean.getData());
        Intent intent=new Intent();
        intent.putExtra("ticket",(Serializable)ticketTypes);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void addTicketFailed(Object o) {
        BaseBean bean = (BaseBean) o;
        ToastUtils.showToast(this,bean.getMsg());
    }
}
