/*
 * Start-up ad screen. It loads a banner image from the intent's url and counts down 5 seconds,
 * then opens MainActivity with any push extras. Tapping the frame instead cancels the countdown
 * and opens the meeting or site detail screen for the intent's id. Both paths finish this
 * activity.
 */
package com.belrerel.meeting.main.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;

/**
 * 启动页广告页面
 */

public class BannerActivity extends BaseActivity {
    private static String ISFIRST = "isFirst";
    @BindView(R.id.imageview)
    AppCompatImageView imageView;
    String id;
    String url;
    int type;
    @BindView(R.id.tv_daojishi)
    TextView textView;//倒计时
    @BindView(R.id.banner)
    AppCompatImageView banner;

    @BindView(R.id.fl)
    FrameLayout frameLayout;
    private boolean isLogin = true;
    CountDownTimer mDownTimer;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        // A type of 0 opens MeetDetailActivity on tap; any other value opens SiteDetailActivity.
        type = getIntent().getIntExtra("type", 0);//0活动  1场地
        //点推送跳转时


        Intent i = new Intent(BannerActivity.this, MainActivity.class);

        // Push extras are copied only when they are non-empty strings.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pushtype"))) {
            i.putExtra("pushtype", getIntent().getStringExtra("pushtype"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pushid"))) {
            i.putExtra("pushid", getIntent().getStringExtra("pushid"));
        }


        banner.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).into(banner);
        // Runs for 5000 ms, ticking every 1000 ms. Integer division truncates, so 4985 ms left
        // shows as 4s.
        mDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "s跳过 ");
            }

            @Override
            public void onFinish() {
                textView.setText(0 + "s跳过 ");
                // Uses the MainActivity intent built above, together with any push extras copied
                // into it.
                startActivity(i);
                finish();
            }
        };

        mDownTimer.start();

        frameLayout.setOnClickListener(v -> {
            // Cancelling first stops onFinish from also starting MainActivity after the tap.
            mDownTimer.cancel();
            if (type == 0) {
                Intent intent = new Intent(this, MeetDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
            } else {
                SiteDetailActivity.launch(this, id);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_banner;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
