/*
 * Shows the outcome of a meeting or venue certification using two intent extras, and offers
 * follow-up actions. createView reads "which" (1 meeting, 2 venue) to choose the title and
 * wording, and "result" to pick one of four states, toggling views laid out in
 * ac_identification_auth. The retry button reopens the certification form with the same "which".
 * The phone link and the service row open a confirm dialog whose confirm path asks for CALL_PHONE
 * and then dials a fixed number. requestPermission and onRequestPermissionsResult share request
 * code 100, so a granted result can resume the call.
 */
package com.belrerel.meeting.mine.authentication;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

public class AuthSubActivity extends BaseActivity {

    @BindView(R.id.tv_result)
    TextView result;
    @BindView(R.id.tv_describe)
    TextView describe;
    @BindView(R.id.tv_sub)
    TextView sub;
    @BindView(R.id.bt_auth_again)
    Button auth;

    @BindView(R.id.tv_mobile)
    TextView mobile;

    @BindView(R.id.tv_expire)
    TextView expire;
    /**
     * Status code from the "result" extra: 1 under review, 2 certified, 3 not meeting the
     * standard, 4 expired. It is 0 when the extra is absent, and 0 matches no case.
     */
    int results;
    /**
     * Certification kind from the "which" extra, 1 meeting and 2 venue. It is kept as a field
     * because the retry click forwards it to the next screen.
     */
    int which;

    @BindView(R.id.ll_server)
    LinearLayout llserver;


    @Override
    public void createView(Bundle savedInstanceState) {
        which = getIntent().getIntExtra("which", 0);
        results = getIntent().getIntExtra("result", 0);
        // Any other value, including the default 0, leaves the title unset here.
        if (which == 1) {
            setTitle("会议发布认证");
        } else if (which == 2) {
            setTitle("场地发布认证");
        }
        Drawable drawable;
        // Each case sets visibility only for the views it changes; views a case does not touch
        // keep their layout defaults.
        switch (results) {
            // Rejected: shows the retry button and the phone link so the user can resubmit or
            // call. The result and describe texts keep their layout values.
            case 3:
                if (which == 1) {
                    sub.setText(" 您提交的会议认证不符合认证标准。");
                } else if (which == 2) {
                    sub.setText(" 您提交的场地认证不符合认证标准。");
                }
                mobile.setVisibility(View.VISIBLE);
                auth.setVisibility(View.VISIBLE);
                break;
            case 2:
                result.setText("已认证");
                describe.setText("恭喜您！");
                if (which == 1) {
                    drawable = getResources().getDrawable(R.drawable.icon_meet_auths);
                    result.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sub.setText(" 会议认证已通过，您已获得认证权益。");
                } else if (which == 2) {
                    drawable = getResources().getDrawable(R.drawable.yirenzheng);
                    result.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sub.setText(" 场地认证已通过，您已获得认证权益。");
                }
                expire.setVisibility(View.VISIBLE);
                auth.setVisibility(View.GONE);
                mobile.setVisibility(View.GONE);
                // String concatenation turns a missing "expire" extra, which is null, into the
                // text "null".
                expire.setText("认证有效期至" + getIntent().getStringExtra("expire"));
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.yitijiao);
                result.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                result.setText("已提交，审核中");
                describe.setText("您的资料正在审核中，快速认证请联系平台客服");
                sub.setVisibility(View.GONE);
                auth.setVisibility(View.GONE);
                mobile.setVisibility(View.GONE);
                llserver.setVisibility(View.VISIBLE);
                break;
            // Expired: the describe line turns red and the expiry date is shown. The describe text
            // here does not depend on "which".
            case 4:
                result.setText("认证已过期");
                drawable = getResources().getDrawable(R.drawable.yiguoqi);
                result.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                describe.setText("您的场地认证已过期，请重新认证！");
                describe.setTextColor(Color.parseColor("#ED4348"));
                sub.setVisibility(View.GONE);
                expire.setVisibility(View.VISIBLE);
                expire.setText("认证有效期至" + getIntent().getStringExtra("expire"));
                break;
        }

    }

    @OnClick({R.id.tv_mobile, R.id.bt_auth_again, R.id.ll_server})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_auth_again:
                // Calling finish() after starting the form removes this result page from the back
                // stack, so pressing back in the form does not return here.
                Intent intent = new Intent(this, MeetingAuthNewActivity.class);
                intent.putExtra("which", which);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_mobile:

                // Only confirm leads anywhere. It goes through requestPermission instead of
                // dialing directly, because ACTION_CALL needs CALL_PHONE to be granted; cancel
                // does nothing.
                new DialogDefBuilder().with(this).setCenterMargin(50, 50).setContent("400-000-0000", 13, R.color.color_030303).
                        setCancel("取消", 17, R.color.color_007AFF).setConfirm("拨打", 17, R.color.color_007AFF).
                        setmContentTopPadd(29).setmContentBottomPadd(29).
                        setmContentLeftPadd(29).setmContentRightPadd(29).
                        setSubmitBold(true).setCanAndConBold(true).setClick(new IDialogDefCancelClick() {
                    @Override
                    public void confirmClick(View v) {
                        requestPermission();

                    }

                    @Override
                    public void cancelClick(View v) {

                    }
                }).create();
                break;
            case R.id.ll_server:
                // Same dialog and call path as the phone link. Case 1 makes this row visible,
                // while case 3 makes the phone link visible.
                new DialogDefBuilder().with(this).setCenterMargin(50, 50).setContent("400-000-0000", 13, R.color.color_030303).
                        setCancel("取消", 17, R.color.color_007AFF).setConfirm("拨打", 17, R.color.color_007AFF).
                        setmContentTopPadd(29).setmContentBottomPadd(29).
                        setmContentLeftPadd(29).setmContentRightPadd(29).
                        setSubmitBold(true).setCanAndConBold(true).setClick(new IDialogDefCancelClick() {
                    @Override
                    public void confirmClick(View v) {
                        requestPermission();

                    }

                    @Override
                    public void cancelClick(View v) {

                    }
                }).create();
                break;
        }

    }

    private void call(String number) {
        // ACTION_CALL places the call at once without showing the dialer, unlike ACTION_DIAL.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
    }


    private void requestPermission() {
        // Runtime permissions exist only from API 23 (M). Older versions grant CALL_PHONE at
        // install, so the call goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // Returns after the request; the call then happens in onRequestPermissionsResult
                // once the user answers.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 100);
                return;
            } else {
                call("400-000-0000");
            }
        } else {
            call("400-000-0000");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array means the request was interrupted, so it is handled
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    call("400-000-0000");
                } else {
                    // Permission Denied
                    Toast.makeText(this, "获取电话权限失败", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_identification_auth;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter: this screen works only from its intent extras and makes no requests.
        return null;
    }
}
