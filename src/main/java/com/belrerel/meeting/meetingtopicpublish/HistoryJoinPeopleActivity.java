/*
 * Shows the user's past invitees in a paged list with a checkbox on each row and returns the
 * ticked people to the caller. On create it reads the already-chosen people from the "list" extra,
 * builds the adapter over `list` and requests page 1. Each successful response appends rows,
 * re-enables all of them, and then disables any row whose mobile number matches an already-chosen
 * person. Checkbox changes and the select-all toggle update the items' selection and call show to
 * refresh the counter and colours. The add button collects the selected rows and finishes with
 * RESULT_OK, carrying them under "contact".
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryJoinPeopleActivity extends BaseActivity<AddHistoryJoinListPresenter>
        implements OnRefreshLoadMoreListener, AddHistoryJoinListContract.AddHistoryJoinListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_added)
    TextView tv_added;
    @BindView(R.id.cb)
    TextView cb;
    /**
     * Collects the selected rows when add is pressed; this list is what gets returned to the
     * caller.
     */
    List<MeetingTicketJoin> lists = new ArrayList<>();
    /**
     * People chosen before this screen opened. It stays null if the "list" extra is missing, and
     * filter skips a null or empty list.
     */
    List<MeetingTicketJoin> listt = new ArrayList<>();

    /**
     * Picks whether a response replaces `list` and finishes the refresh, or appends to it and
     * finishes the load-more.
     */
    private boolean isRefresh = false;
    boolean isAllCheck = false;
    /**
     * The adapter holds this same list instance, so changes to it appear on screen after a notify
     * call.
     */
    List<MeetingTicketJoin> list = new ArrayList<>();
    /**
     * Request parameters reused for every page; only nowPage is rewritten between requests.
     */
    Map<String, Object> map = new HashMap<>();
    BaseQuickAdapter<MeetingTicketJoin, BaseViewHolder>
            adapter;
    private int pageSize = 15;
    /**
     * One-based page index. It advances only when a response brings rows.
     */
    private int nowPage = 1;


    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("历史邀请人");
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        Intent intent=getIntent();
        if(intent!=null){
            listt= (List<MeetingTicketJoin>) intent.getSerializableExtra("list");

        }
        adapter = new BaseQuickAdapter<MeetingTicketJoin, BaseViewHolder>(R.layout.item_history_join, list) {

            @Override
            protected void convert(BaseViewHolder helper, MeetingTicketJoin item) {
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnCheckedChangeListener(null);
                if(item.isEnable()){
                    helper.getView(R.id.iv_joinchecked).setEnabled(true);
                    ((CheckBox) helper.getView(R.id.iv_joinchecked)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ((CheckBox) helper.getView(R.id.iv_joinchecked)).setChecked(item.isSelect());
                }else{
                    // Disabled rows belong to people chosen earlier. They show an icon and cannot
                    // be toggled.
                    helper.getView(R.id.iv_joinchecked).setEnabled(false);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_ac_checked);
                    ((CheckBox) helper.getView(R.id.iv_joinchecked)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                helper.setText(R.id.tv_name,item.getPersonName());
                helper.setText(R.id.tv_tel,item.getPersonMobile());
                // The serial number is one-based; for example, adapter position 0 shows "1".
                helper.setText(R.id.tv_serial,""+(helper.getAdapterPosition()+1));
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes the new state into the data item so that it survives rebinding,
                        // then recounts the selection.
                        item.setSelect(isChecked);
                        show();
                    }
                });
            }

        };
        map.put("nowPage", nowPage);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        mPresenter.getHistoryJoinList(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all changes enabled rows only. For example, with 3 rows of which 1 is
                // disabled, selecting all marks 2 rows and show displays (2).
                isAllCheck=!isAllCheck;
                if(isAllCheck){
                    cb.setText("取消全选");
                }else{
                    cb.setText("全选");

                }
                for(int i=0;i<list.size();i++){
                    if(list.get(i).isEnable()){
                        list.get(i).setSelect(isAllCheck);
                    }
                }
                // The selection changed only in the data, so the visible checkboxes must be
                // redrawn.
                adapter.notifyDataSetChanged();
                show();
            }
        });
    }
    /**
     * Disables every row in `list` whose mobile number equals that of any previously chosen
     * person; the cost is rows times chosen people comparisons.
     */
    public void filter(){
        if(listt!=null&&listt.size()>0){
            if(list!=null&&list.size()>0){
                for(int i=0;i<listt.size();i++){
                    for( int j=0;j<list.size();j++){
                        if( list.get(j).getPersonMobile().equals(
                                listt.get(i).getPersonMobile()
                        )){
                            list.get(j).setEnable(false);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.bt_add,})
    void click(View v) {
        switch (v.getId()) {

            case R.id.bt_add:
                // Selected rows are added in list order.
                for(int i=0;i<list.size();i++){
                    if(list.get(i).isSelect()){
                        lists.add(list.get(i));
                    }
                }
                if(lists.size()==0){
                    ToastUtils.showToast(this,"请选择参会人");
                }else{
                    // This intent only carries result data through setResult. No activity is
                    // started with it.
                    Intent intent=new Intent(this,AppointJoinPeopleActivity.class);
                    // The cast relies on `lists` being an ArrayList, which is Serializable.
                    intent.putExtra("contact", (Serializable) lists);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Counts the selected rows and updates the counter, summary and colours. For example, 5 rows
     * with 2 selected show "(2)" and "共 5人已选2人"; the controls turn grey at zero and red otherwise.
     */
    public void show() {
        int checkcount=0;
        for(MeetingTicketJoin j:list){
            if(j.isSelect()){
                checkcount++;
            }
        }

        buynum.setText("(" + checkcount + ")");
        buydes.setText("已选");
        tv_added.setText("共 " + list.size() + "人已选" + checkcount + "人");
        if (checkcount == 0) {
            buydes.setTextColor(Color.parseColor("#A0A0A0"));
            buynum.setTextColor(Color.parseColor("#A0A0A0"));
            llbuy.setBackgroundColor(Color.parseColor("#EBEBEB"));
            bt_add.setBackgroundColor(Color.parseColor("#DCDCDC"));
            bt_add.setTextColor(Color.parseColor("#A0A0A0"));
        } else {
            buydes.setTextColor(Color.parseColor("#FF6469"));
            buynum.setTextColor(Color.parseColor("#FF6469"));
            llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
            bt_add.setBackgroundColor(Color.parseColor("#FF6469"));
            bt_add.setTextColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_history_join_people;
    }

    @Override
    public AddHistoryJoinListPresenter loadPresenter() {
        return new AddHistoryJoinListPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Keeps the layout passed in, so the later finish call targets the same instance.
        refreshLayout = (SmartRefreshLayout) refreshlayout;
        isRefresh = false;
        // nowPage was advanced only by the last non-empty response, so after an empty page the
        // same page is requested again.
        map.put("nowPage", nowPage);
        mPresenter.getHistoryJoinList(map);
    }

    @Override
    public void getHistoryJoinListSuccess(BaseBean<HistoryJoinBean> data) {
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            list.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            nowPage++;
            list.addAll(data.getData().getList());
        }
        // Every row, including rows from earlier pages, is re-enabled before filter runs, so the
        // disabled set is recomputed over the whole list.
        for(MeetingTicketJoin j:list){
            j.setEnable(true);
        }
        filter();
        // This summary shows only the total until show runs again and adds the selected count.
        tv_added.setText("共 " + list.size()+"人");
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getHistoryJoinListFailed(Object error) {
        // On failure nowPage is unchanged, so the next load-more retries the same page.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        ToastUtils.showToast(this, "加载失败");
    }
}
