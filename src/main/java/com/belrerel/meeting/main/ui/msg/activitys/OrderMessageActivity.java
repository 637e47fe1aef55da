package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.utils.DateUtils;

import java.util.List;

/**
 * Lists order messages from the static conversation, showing a read or unread label on each row.
 */
public class OrderMessageActivity extends BaseRefreshActivity <BasePresenter,Message> {

    private static Conversation conversation;
    private List<Message> allMessage;

    public static void launch(Context context, Conversation conversation){
        OrderMessageActivity.conversation = conversation;
        Intent intent = new Intent(context, OrderMessageActivity.class);
        intent.putExtra("targetId", conversation.getTargetId());
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    public int getItemLayout() {
        return R.layout.adapter_msg_order;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Message msgSysBean) {
        Message message = msgSysBean;
        if (message.getContentType() == ContentType.custom) {
            CustomContent cc = (CustomContent) message.getContent();
            cc.getStringExtra("eid");
            String content = cc.getStringExtra("content");

            AppCompatTextView orderContent = helper.getView(R.id.orderContent);
            setContent(orderContent, content);

            helper.setText(R.id.orderDate, String.format("时间：%s",
                    DateUtils.strConDate(message.getCreateTime())));

            AppCompatTextView isRead = helper.getView(R.id.isRead);
            // The label colour and text both come from haveRead, so grey means read and red means
            // unread.
            isRead.setTextColor(getResources().getColor(message.haveRead()
                    ? R.color.color_B4B4B4 : R.color.color_FE666B));
            helper.setText(R.id.isRead, String.format("%s", message.haveRead() ? "已读" : "未读"));
        }

    }

    /**
     * Converts the light markup into spans: <br/> becomes a newline, <span> gives blue text and
     * <b> gives 17sp text. Only the first pair of each tag gets styled, but every occurrence is
     * removed.
     */
    private void setContent(AppCompatTextView orderContent, String content) {
        if (content.contains("<br/>")) {
            content = content.replace("<br/>", "\n");
        }

        int lan_pos_start = -1;
        int lan_pos_end = -1;

        int font_pos_start = -1;
        int font_pos_end = -1;
        
        if (content.contains("<span>") && content.contains("</span>")) {
            // Each end index is found after the opening tag has been stripped, so it already
            // points into the cleaned text. For example, "a<span>bc</span>" becomes "abc" with a
            // span from 1 to 3.
            lan_pos_start = content.indexOf("<span>");
            content = content.replace("<span>", "");

            lan_pos_end = content.indexOf("</span>");
            content = content.replace("</span>", "");
        }
        
        if (content.contains("<b>") && content.contains("</b>")) {
            // <span> tags are stripped first, so <b> positions are measured in text that no longer
            // contains them. A <b> placed before a <span> would leave that span's recorded indices
            // shifted.
            font_pos_start = content.indexOf("<b>");
            content = content.replace("<b>", "");

            font_pos_end = content.indexOf("</b>");
            content = content.replace("</b>", "");
        }

        SpannableString spannableString = new SpannableString(content);

        if (lan_pos_start != -1 && lan_pos_end != -1){
            //设置字体颜色
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4A90E2"));
            spannableString.setSpan(blueSpan,lan_pos_start,lan_pos_end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        if (font_pos_start != -1 && font_pos_end != -1){
            // 17 sp
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(17, true);
            spannableString.setSpan(span,font_pos_start,font_pos_end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        orderContent.setText(spannableString);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        getRefreshLayout().setBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
        setTitle("订单信息");
        // Unlike MsgSysActivity, it marks nothing as read. Recreated after the process was killed,
        // the static is gone and the conversation is looked up again by the intent's target id.
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(getIntent().getStringExtra("targetId"));
        }
        if (conversation == null) {
            finish();
            return;
        }
        allMessage = conversation.getAllMessage();
        if (allMessage != null) {
            mDatas.addAll(allMessage);
        }
    }

}
