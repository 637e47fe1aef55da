/*
 * Screen shown after a meeting is published. It keeps the id passed in by the caller and offers
 * two exits: one to MainActivity, and one to QuickinvateActivity carrying that id.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.activitys.MainActivity;

public class EnterpriserelsesuccessAcitivty extends BaseActivity {


    @BindView(R.id.scan_manger)
    TextView scanManger;
    @BindView(R.id.relativelayoutinvation)
    RelativeLayout relativelayoutinvation;
    private String mdId;
    private String TAG = "EnterpriserelsesuccessAcitivty";

    @Override
    public void createView(Bundle savedInstanceState) {
        // This is null when the starting intent has no "id" extra, and that null is then forwarded
        // unchanged to QuickinvateActivity.
        mdId = getIntent().getStringExtra("id");
        Log.i(TAG, "createView: ");
        setTitle("发布成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_publishsuccess;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; the screen only navigates.
        return null;
    }

    @OnClick({R.id.scan_manger, R.id.relativelayoutinvation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_manger:
                Intent intent = new Intent(this, MainActivity.class);
                // Here "id" is an int extra and "jump" a string, while the invite branch sends
                // "id" as a string.
                intent.putExtra("id",1);
                intent.putExtra("jump","1");
                startActivity(intent);
                break;
            case R.id.relativelayoutinvation:
                Intent intent1 = new Intent(this, QuickinvateActivity.class);
                intent1.putExtra("id", mdId);
                startActivity(intent1);
                break;
        }
    }
}
