/*
 * Shows a notice made of four text lines from the layout. When started with type 2, each line has
 * every "会议" replaced with "场地". The static launch method passes the type as an intent extra, and
 * createView reads it back with 0 as the default.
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

public class MsgPublishNotForbiddenActivity extends BaseActivity {

    /**
     * The only entry point shown that sets the "type" extra for this screen.
     */
    public static void launch(Context context,int type){

        Intent intent = new Intent(context,MsgPublishNotForbiddenActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;  int type ;
    @Override
    public int getLayoutId() {
        return R.layout.ac_msg_publish_notforbidden;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发布须知");
        type=getIntent().getIntExtra("type",0);
        // The same replacement is applied to all four views separately; for example, if only tv_03
        // contains "会议", then only tv_03 changes, and lines without it are set back to the same
        // text. Types other than 2 skip this block.
        if(type==2){
            String oneStr = tv01.getText().toString();
            String twoStr = tv02.getText().toString();
            String threeStr = tv03.getText().toString();
            String fourStr = tv04.getText().toString();
            String one = oneStr.replace("会议", "场地");
            String two = twoStr.replace("会议", "场地");
            String three = threeStr.replace("会议", "场地");
            String four = fourStr.replace("会议", "场地");
            tv01.setText(one);
            tv02.setText(two);
            tv03.setText(three);
            tv04.setText(four);
        }
    }
}
