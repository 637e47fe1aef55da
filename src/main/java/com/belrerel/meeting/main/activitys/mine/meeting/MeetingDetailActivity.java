/*
 * Shows a meeting's detail page with a 验票 action in the title bar that opens a QR scanner and
 * toasts the decoded text. rightTextClick asks for the camera permission with request code 100,
 * and onRequestPermissionsResult opens the scanner once it is granted. The scanner's answer comes
 * back to onActivityResult under request code 500. The 报名管理 button opens EnrollManageActivity.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.UIUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * 会议详情
 */
public class MeetingDetailActivity extends BaseActivity {

    @BindView(R.id.tv_meeting_join_state)
    TextView tvMeetingJoinState;

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议详情");
        // Puts the 验票 label in the title bar; taps on it arrive in rightTextClick.
        setRightText("验票");
        setLineGone();
        // Places the scan icon to the left of that right-hand title text.
        UIUtils.setViewDrawableLeft(this, textRight, R.drawable.icon_gray_scan);
    }

    @Override
    public void rightTextClick() {
        // Without the camera permission it is asked for first, and the scanner opens once it is
        // granted, in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        // Code 500 is matched in onActivityResult.
        go2ActivityForResult(CaptureActivity.class,null,500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result does nothing and shows no message.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            go2ActivityForResult(CaptureActivity.class,null,500);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Data and its extras are null-checked instead, since
        // backing out of the scanner can return with no data.
        if (requestCode == 500) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result_type of 1 carries the decoded text in result_string, and 2 means decoding
            // failed. A missing key reads as 0, and any value not listed shows nothing.
            switch(bundle.getInt("result_type")){
                case 1://解析成功
                    ToastUtils.showShort("解析结果:" + bundle.getString("result_string"));
                    break;
                case 2://解析失败
                    ToastUtils.showShort("解析二维码失败");
                    break;
            }
        }
    }

    @OnClick({R.id.tv_enroll_manage, R.id.tv_edit_meeting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_enroll_manage:
                go2Activity(EnrollManageActivity.class);
                break;
            // This button currently triggers no action.
            case R.id.tv_edit_meeting:
                break;
        }
    }


}
