/*
 * Shows a fixed notice whose text comes from the layout. When started with type 2, every
 * occurrence of "会议" in that text is replaced with "场地" before it is shown.
 */
package com.belrerel.meeting.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class MsgPublishForbiddenActivity extends BaseActivity {


    /**
     * Starts this screen with the given type as the "type" extra; createView reads it back, with 0
     * as the default.
     */
    public static void launch(Context context,int type){

        Intent intent = new Intent(context,MsgPublishForbiddenActivity.class);
intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @BindView(R.id.tv)
    TextView tv;  int type;
    @Override
    public int getLayoutId() {
        return R.layout.ac_msg_publish_forbidden;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发布屏蔽通知");

         type=getIntent().getIntExtra("type",0);
        // Only type 2 changes the text; for example, a layout text containing "会议" twice ends up
        // with "场地" in both places. Any other type leaves the text as it is.
        if(type==2){
            String oneStr = tv.getText().toString();
            String s = oneStr.replace("会议", "场地");
            tv.setText(s);
        }
    }
}
