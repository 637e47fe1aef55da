/*
 * Launch screen that first saves the device brand, starts Huawei push connection and token
 * requests, and sizes the banner image to the screen. It then routes the user. On the first ever
 * launch it goes to SplashActivity. Otherwise it asks the server for a start-page banner and
 * either shows it with a three-second skip countdown or moves straight on to MainActivity. One
 * MainActivity intent, carrying any push extras from the launching intent, is built before the
 * request and reused by the callbacks, and most exits finish this activity.
 */
package com.belrerel.meeting.main.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.TblStartPage;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.activitys.CommonWebviewActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.SPUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class StartActivity extends BaseActivity {
    /**
     * Preference key whose stored value defaults to true, so a missing entry counts as a first
     * launch.
     */
    private static String ISFIRST = "isFirst";
    private boolean isLogin = true;
    @BindView(R.id.imageview)
    AppCompatImageView imageView;
    @BindView(R.id.tv_daojishi)
    TextView textView;
    @BindView(R.id.banner)
    AppCompatImageView banner;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    /**
     * Created only when the server marks the banner active; the banner tap and skip label cancel
     * it before navigating.
     */
    CountDownTimer mDownTimer;
    int widthPixels;
    int heightPixels;

    @Override
    public int getLayoutId() {
        return R.layout.ac_launcher;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        // Stores the manufacturer brand under the "device" preference key.
        SPUtils.saveString("device", android.os.Build.BRAND);
        // Only the connection result code is logged; nothing waits on it before routing.
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.e("====connect======>>>", rst + "");
            }
        });

        // Only the token request's result code is logged here.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst) {
                Log.e("====getToken=====>>>", rst + "");
            }
        });
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        float density = metrics.density;
        // Screen width in dp, so that bannerheight below is also in dp and dp2px turns it back
        // into pixels.
        int width = (int) (widthPixels / density);
        int height = heightPixels;
        // banner keeps a 540:785 aspect ratio at full screen width
        int bannerheight = 785 * width / 540;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Worked example: widthPixels 1080 at density 3.0 gives width 360 dp and bannerheight
        // 785*360/540 = 523 dp, which dp2px turns into 1569 px.
        layoutParams.height = dp2px(this, bannerheight);
        banner.setLayoutParams(layoutParams);
        Log.e("===", "wid" + widthPixels + "hei" + heightPixels);
        //判断是否是首次启动
        if (SPUtils.getBoolean(ISFIRST, true)) {
            // The flag is cleared before the splash opens, so later launches take the other
            // branches.
            SPUtils.saveBoolean(ISFIRST, false);
            SplashActivity.launch(this);
            finish();
        } else if (isLogin) {
            // Shared by the countdown finish, skip label, inactive-banner, non-200 and error
            // paths; only the first three add a position extra.
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            intent.putExtra("fromstart", 1);
            // Each push extra is copied only when present and, for strings, non-empty, so
            // MainActivity sees no blank values.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("pushtype"))) {
                intent.putExtra("pushtype", getIntent().getStringExtra("pushtype"));
                Log.e("maineee", "====");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("pushid"))) {
                intent.putExtra("pushid", getIntent().getStringExtra("pushid"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("funcode"))) {
                intent.putExtra("funcode", getIntent().getStringExtra("funcode"));
            }
            if (getIntent().getSerializableExtra("jpush") != null) {
                intent.putExtra("jpush", getIntent().getSerializableExtra("jpush"));
            }
            // The banner request is keyed by the current user id; all routing below waits for its
            // response or error.
            Http.getHttpService()
                    .getBanner(UserInfoManager.getInstance().getUserId())
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver<BaseBean<TblStartPage>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<TblStartPage> o) {
                            super.onNext(o);
                            // Any code other than 200 skips the banner and opens MainActivity
                            // without a position extra.
                            if (o.getCode() == 200) {
                                // A banner is shown only when isActive is exactly 1; any other
                                // value goes straight on.
                                if (o.getData().getIsActive() == 1) {
                                    banner.setVisibility(View.VISIBLE);
                                    textView.setVisibility(View.VISIBLE);
                                    Glide.with(StartActivity.this).load(o.getData().getFileUrlFour()).into(banner);
                                    // Three seconds with one-second ticks; onFinish opens
                                    // MainActivity unless a tap cancelled the timer first.
                                    mDownTimer = new CountDownTimer(3000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Integer division shows whole seconds, e.g. 2999 ms
                                            // shows "2s"; the guard keeps a final "0s" from
                                            // appearing.
                                            if (millisUntilFinished >= 1000) {
                                                textView.setText(millisUntilFinished / 1000 + "s跳过 ");
                                            }


                                        }

                                        @Override
                                        public void onFinish() {
                                            // The banner's place value is forwarded as position so
                                            // MainActivity receives it with the pushed extras.
                                            intent.putExtra("position", o.getData().getPlace());
                                            startActivity(intent);
                                            StartActivity.this.finish();
                                            // The fullscreen flag is set on this window after
                                            // finish has been requested.
                                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        }
                                    };
                                    mDownTimer.start();
                                    // A tap anywhere on the frame cancels the countdown and opens
                                    // the banner's target chosen by its type: 0 meeting detail, 1
                                    // web page, anything else site detail.
                                    frameLayout.setOnClickListener(v -> {
                                        mDownTimer.cancel();
                                        if (o.getData().getType() == 0) {
                                            // Opens the meeting identified by the banner's target
                                            // id, flagged with type 2 and banner 1.
                                            Intent intent = new Intent(StartActivity.this, MeetDetailActivity.class);
                                            intent.putExtra("id", o.getData().getTargetId());
                                            intent.putExtra("type", 2);
                                            intent.putExtra("banner", 1);
                                            intent.putExtra("position", o.getData().getPlace());
                                            startActivity(intent);
                                            StartActivity.this.finish();
                                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        } else if (o.getData().getType() == 1) {
                                            // Unlike the other two branches, this one does not
                                            // finish StartActivity, so it stays below the web
                                            // view.
                                            Intent intent = new Intent(StartActivity.this, CommonWebviewActivity.class);
                                            intent.putExtra("url", o.getData().getWebUrl());
                                            intent.putExtra("place", o.getData().getPlace());
                                            startActivity(intent);
                                        } else {
                                            // Opens the site identified by the banner's target id,
                                            // passing 1 and the banner's place.
                                            SiteDetailActivity.launch(StartActivity.this,
                                                    o.getData().getTargetId(), 1, o.getData().getPlace());
                                            StartActivity.this.finish();
                                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        }
                                    });
                                    // The skip label wins over the banner tap because it handles
                                    // its own clicks. It cancels the countdown so onFinish cannot
                                    // also launch MainActivity.
                                    textView.setOnClickListener(v -> {
                                        mDownTimer.cancel();
                                        intent.putExtra("position", o.getData().getPlace());
                                        startActivity(intent);
                                        StartActivity.this.finish();
                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                    });
                                } else {
                                    // Inactive banner: go straight to MainActivity, still passing
                                    // the place value as position.
                                    intent.putExtra("position", o.getData().getPlace());
                                    startActivity(intent);
                                    StartActivity.this.finish();
                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                }

                            } else {
                                startActivity(intent);
                                StartActivity.this.finish();
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            // A failed request still opens MainActivity, so the launch never stops
                            // on this screen.
                            startActivity(intent);
                            StartActivity.this.finish();
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    });
        } else {
            // Opens the login screen without finishing this activity.
            LoginActivity.launch(this);
        }
    }

    public int px2dp(Context context, float pxValue) {
        // Divides pixels by density and adds 0.5 before truncating, rounding half up for positive
        // values; 1569 px at density 3.0 gives 523 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px
     */
    public int dp2px(Context context, float dpValue) {
        // Multiplies by density and adds 0.5 before truncating; 523 dp at density 2.75 is 1438.25,
        // giving 1438 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
