/*
 * Chat screen for one user. launch passes a PlaceUserBean as a parcelable extra. createView reads
 * that bean, shows its name in the header and hands it to a MsgChatFragment placed in
 * msgContainer. The header's left button closes the screen, and the right one opens
 * PersonHomePageActivity with type "1" and the user's id.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.msg.fragments.MsgChatFragment;

public class MsgDetailActivity extends BaseActivity{

    @BindView(R.id.msgLeft)
    AppCompatImageView msgLeft;
    @BindView(R.id.msgTitle)
    AppCompatTextView msgTitle;
    @BindView(R.id.msgRight)
    AppCompatTextView msgRight;
    private PlaceUserBean msgBean;
    private MsgChatFragment msgChatFragment;

    /**
     * Extra key shared by launch and createView for the parcelled bean.
     */
    private static String MSG_BEAN="msg_bean";

    public static void launch(Context context, PlaceUserBean messageBean){
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra(MSG_BEAN, messageBean);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // The base title bar is hidden because this layout carries its own
        // msgLeft/msgTitle/msgRight header.
        setTitleGone();

        Intent intent = getIntent();
        // Without the intent or the extra, the title stays unset and the fragment is given null.
        if (intent != null) {
            msgBean = intent.getParcelableExtra(MSG_BEAN);
            if (msgBean != null) {
                msgTitle.setText(msgBean.getName());
            }
        }

        msgChatFragment = new MsgChatFragment();
        // The bean is handed over before the transaction, so the fragment already holds it when it
        // is attached.
        msgChatFragment.setDatas(msgBean);
        // Replaces rather than adds, so a fragment restored into msgContainer gives way to this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.msgContainer,
                msgChatFragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_msg_detail;
    }

    @OnClick({R.id.msgLeft, R.id.msgRight})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.msgLeft:
                finish();
                break;
            case R.id.msgRight:
                Intent intent = new Intent(this, PersonHomePageActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", msgBean.getId());
                startActivity(intent);
                break;
        }
    }
}
