package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.msg.activitys.MsgActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * The message centre opened from the home page (started as a screen, despite its name): one row per
 * kind of message, each opening that kind's list (MsgActivity with its "type" code).
 */
public class MessageFragment extends BaseActivity {
    private static final String[] TYPES = {"1", "2", "3", "4", "5", "6"};
    private static final List<String> TITLES = Arrays.asList("订单消息", "参会提醒", "邀请通知", "关注动态", "系统通知", "特邀嘉宾回执");
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.ac_message;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("消息");
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_type, TITLES) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, MsgActivity.class).putExtra("type", TYPES[position])));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
