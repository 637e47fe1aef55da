/*
 * Lists nine fixed message categories followed by the user's IM chats, and sends a tap on a row to
 * the screen for that category or chat. The rows list holds titles as Strings and chats as
 * Conversation objects; the adapter, conversation and open all tell the two apart with instanceof.
 * onResume rebuilds the rows each time, conversation maps the rows 5 to 7 to their IM accounts,
 * and open picks the target by row position.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.msg.activitys.MeetRemindActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDynActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgNoticeActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgSpecialGuestActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgSysActivity;
import com.belrerel.meeting.main.ui.msg.activitys.OrderMessageActivity;
import com.belrerel.meeting.msg.activitys.MsgActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The message centre opened from the home page (started as a screen, despite its name): one row per
 * kind of message, each opening that kind's screen (the server's lists through MsgActivity with
 * their "type" code, the IM notices with their conversation), then the user's chats with their
 * unread counts, each opening its chat.
 */
public class MessageFragment extends BaseActivity {
    /**
     * The codes sent as "type" to MsgActivity, indexed by row position; only the positions 0, 1
     * and 4 reach it, so they send "1", "2" and "5".
     */
    private static final String[] TYPES = {"1", "2", "3", "4", "5"};
    /**
     * Their order fixes the positions open switches on, and the title at index 5 + i belongs to
     * ACCOUNTS[i].
     */
    private static final List<String> TITLES = Arrays.asList("订单消息", "参会提醒", "邀请通知", "关注动态", "系统通知", "特邀嘉宾回执", "订单信息", "系统消息", "我的参会");
    /**
     * The IM accounts whose conversations carry the rows 5 to 7: the special guests' replies, the
     * order notices and the system notices. They are not listed among the chats.
     */
    private static final List<String> ACCOUNTS = Arrays.asList("guest", "order", "system");
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts with the nine titles, so chats begin at position 9; open handles them before its
     * switch.
     */
    private final List<Object> rows = new ArrayList<>();
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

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
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_message_type, rows) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // A chat row gets its own conversation, and the rows 5 to 7 get a fresh lookup on
                // every bind. Title rows never show a last message, so among them only those three
                // can show an unread count.
                Conversation c = conversation(item);
                Message last = item instanceof Conversation ? c.getLatestMessage() : null;
                int unread = c == null ? 0 : c.getUnReadMsgCnt();
                helper.setText(R.id.tv_title, item instanceof Conversation ? c.getTitle() : (String) item);
                // A last message that is not plain text leaves the line empty.
                helper.setText(R.id.tv_content, last != null && last.getContent() instanceof TextContent ? ((TextContent) last.getContent()).getText() : "");
                helper.setText(R.id.tv_unread_num, String.valueOf(unread));
                helper.setVisible(R.id.tv_unread_num, unread > 0);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> open(rows.get(position), position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The rows are read anew each time the screen shows, as the screens opened from here read the
     * messages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps the titles from piling up across resumes; adapter must already
        // exist, so createView has to have run before the first onResume.
        rows.clear();
        rows.addAll(TITLES);
        List<Conversation> chats = JMessageClient.getConversationList();
        if (chats != null) {
            for (Conversation c : chats) {
                // Chats with the guest, order and system accounts are skipped because they already
                // appear as the rows 5 to 7.
                if (!ACCOUNTS.contains(c.getTargetId())) {
                    rows.add(c);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A chat row's conversation, or for the rows 5 to 7 their account's; null for the other kinds
     * and when the IM login is missing.
     */
    private Conversation conversation(Object row) {
        // For the title at index 6, i is 1 and picks "order"; index 8 gives 3, past the end, so
        // null; a chat row gives -6, but chats are answered before i is used.
        int i = TITLES.indexOf(row) - 5;
        return row instanceof Conversation ? (Conversation) row
                : i >= 0 && i < ACCOUNTS.size() ? Conversation.createSingleConversation(ACCOUNTS.get(i)) : null;
    }

    /**
     * Chat rows open the chat screen with the other side's id and title. Title rows go by
     * position, and the rows 5 to 7 open nothing when their conversation is null.
     */
    private void open(Object row, int position) {
        Conversation c = conversation(row);
        if (row instanceof Conversation) {
            PlaceUserBean who = new PlaceUserBean();
            who.setId(c.getTargetId());
            who.setName(c.getTitle());
            MsgDetailActivity.launch(this, who);
            return;
        }
        switch (position) {
            case 2:
                MsgNoticeActivity.launch(this);
                break;
            case 3:
                MsgDynActivity.launch(this);
                break;
            case 5:
                if (c != null) {
                    MsgSpecialGuestActivity.launch(this, c);
                }
                break;
            case 6:
                if (c != null) {
                    OrderMessageActivity.launch(this, c);
                }
                break;
            case 7:
                if (c != null) {
                    MsgSysActivity.launch(this, c);
                }
                break;
            case 8:
                MeetRemindActivity.launch(this);
                break;
            default:
                startActivity(new Intent(this, MsgActivity.class).putExtra("type", TYPES[position]));
                break;
        }
    }
}
