/*
 * Shows the outcome of a failed ticket check without a presenter. Its one action, continue, closes
 * the screen.
 */
package com.belrerel.meeting.mine.participant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class CheckResultFailedActivity extends BaseActivity {
    @BindView(R.id.msg)
    TextView msgs;
    int type;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("验票结果");
        // A missing extra reads as 0 and leaves the layout's message in place. Only type 2, which
        // CheckResultActivity sends, replaces it with the no-permission text.
        type=getIntent().getIntExtra("type",0);
        if(type==2){
            msgs.setText("您没有验票权限");
        }
    }

    @OnClick({R.id.tv_continue})
    void click(View v){
        switch (v.getId()){
            case R.id.tv_continue:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.ac_check_result_failed;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is created, and the screen makes no requests.
        return null;
    }
}
