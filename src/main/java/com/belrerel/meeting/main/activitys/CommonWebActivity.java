/*
 * Shows an about screen with two clickable views: one opens the official page activity, the other
 * asks to place a phone call. The call path runs in order: a confirm dialog, then
 * requestPermission, then either a CALL_PHONE permission request whose result arrives in
 * onRequestPermissionsResult under code 100, or a direct call. call itself checks the permission
 * again and returns without dialing if it is not granted.
 */
package com.belrerel.meeting.main.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.mine.OfficialActiivity;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

public class CommonWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_web;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("关于链会议");
    }

    @OnClick({R.id.ll_official, R.id.call})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_official:
                go2Activity(OfficialActiivity.class);
                break;
            case R.id.call:
                setDialog("400-000-0000", "取消", "呼叫");
                break;
        }
    }

    /**
     * Dials the number directly with ACTION_CALL. It does nothing if CALL_PHONE is missing, so
     * callers must gain the permission first.
     */
    private void call(String substring) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + substring));
        if (ActivityCompat.checkSelfPermission(CommonWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void requestPermission() {
        // Below API 23 the permission is granted at install time, so the call goes straight
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Code 100 matches the case in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                call("400-000-0000");
            }
        } else {
            call("400-000-0000");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array, as when the request is cancelled, counts as denied
                // and shows the failure toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("400-000-0000");
                } else {
                    Toast.makeText(this, "获取电话权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds the confirm dialog. Only confirm leads on to the permission check and the call;
     * cancel does nothing.
     */
    private void setDialog(String content, String cancle, String confirm) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                //内容
                .setContent(String.format(content), 18, R.color.black)
                //取消
                .setCancel(cancle, 17, R.color.color_007AFF)
                //确定
                .setConfirm(confirm, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void confirmClick(View v) {
                        requestPermission();
                    }

                    @Override
                    public void cancelClick(View v) {

                    }
                })
                .create();
    }
}
