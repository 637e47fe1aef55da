/*
 * Screen inflated from ac_msg_special_guest, with no presenter. launch stores the given
 * Conversation in a static field before starting the activity, because the conversation is not put
 * into the intent.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.im.android.api.model.Conversation;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class MsgSpecialGuestActivity extends BaseActivity {
    
    /**
     * One slot shared by every instance; each launch call overwrites it.
     */
    private static Conversation conversation;

    public static void launch(Context context, Conversation conversation) {
        MsgSpecialGuestActivity.conversation = conversation;
        Intent intent=new Intent(context,MsgSpecialGuestActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_msg_special_guest;
    }
}
