/*
 * Shows today's date and, for a user with the stored "isLand" flag, how many meetings and places
 * they have published, and routes taps on the publish entries and the "my" entries to other
 * screens. initView fills the date header once through setDay, then calls doJudge. doJudge either
 * hides ll at once or asks the server for the counts and shows or hides rows from the reply. Each
 * tap handler hands its navigation to UserInfoManager as a callback instead of opening the screen
 * directly. A LoginMsg with position 1 reruns doJudge, so the counts refresh after that event.
 */
package com.belrerel.meeting.main.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.mine.meeting.MyMeetingActivity;
import com.belrerel.meeting.main.ui.mine.site.mine.activitys.MyPlaceActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSiteActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterpriseActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.SPUtils;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布
 */
public class PublishFragment extends BaseFragment {

    @BindView(R.id.day)
    AppCompatTextView day;
    @BindView(R.id.week)
    AppCompatTextView week;
    @BindView(R.id.date)
    AppCompatTextView date;
    /**
     * Written by doJudge; the row under each count is hidden when that count is zero.
     */
    @BindView(R.id.tv_meet_num)
    TextView tvMeetNum;
    @BindView(R.id.tv_place_num)
    TextView tvPlaceNum;
    @BindView(R.id.ll_meet)
    LinearLayout llMeet;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Scratch text for setDay; mWay first holds the DAY_OF_WEEK number as a string, then the
     * Chinese weekday character.
     */
    private String mYear, mMonth, mDay, mWay;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_publish_newsss;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The date header is set synchronously, while doJudge may update the counts later when its
        // reply arrives.
        setDay();
        doJudge();
    }

    @OnClick({R.id.rl_meet_pub, R.id.ll_meet, R.id.ll_place, R.id.rl_place_pub, R.id.rl_indus_meet_pub})
    void click(View view) {

        // Every case wraps its navigation in a loginState callback passed to UserInfoManager with
        // the value 1, so no screen opens unless that manager calls loginState back; ids not
        // listed here do nothing.
        switch (view.getId()) {
            case R.id.rl_meet_pub:
                // 发布会
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        GotoPageUtil.gotoPageAct(getActivity(), EnterpriseActivity.class);
                    }
                });
                break;
            case R.id.rl_indus_meet_pub:
                // 会议版发布活动
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {

                        GotoPageUtil.gotoPageAct(getActivity(), MeetingPublishActivity.class);
                    }
                });
                break;
            case R.id.ll_meet:
                // 我的活动
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        go2Activity(MyMeetingActivity.class, bundle);
                    }
                });
                break;
            case R.id.ll_place:
                // 我的场地
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        go2Activity(MyPlaceActivity.class);
                    }
                });
                break;
            case R.id.rl_place_pub:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // The place-publish screen is started through RelSiteActivity's own launch
                        // helper with an empty string, not through go2Activity.
                        RelSiteActivity.launch(getActivity(),"");
                    }
                });
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler may touch views; only position 1, the same
     * value the click handlers pass to UserInfoManager, triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            doJudge();
        }
    }

    public void doJudge() {
        // When the flag is absent or false, no request is sent and ll is hidden at once.
        if (SPUtils.getBoolean("isLand", false)) {
            Http.getHttpService().getUserPublishInfo(UserInfoManager.getInstance().getUserId())
                    .compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<PersonDetail>>(CM_Application.getInstance()) {
                @Override
                public void onNext(BaseBean<PersonDetail> listBaseBean) {
                    super.onNext(listBaseBean);
                    // A reply with any code other than 200 leaves the counts and the visibility as
                    // they were.
                    if (listBaseBean.getCode() == 200) {
                        // Concatenating with "" turns the count into text; a bare int would select
                        // the setText overload that looks up a string resource.
                        tvMeetNum.setText("" + listBaseBean.getData().getMeetingNum());
                        tvPlaceNum.setText("" + listBaseBean.getData().getPlaceNum());
                        if (listBaseBean.getData().getMeetingNum() == 0) {
                            llMeet.setVisibility(View.GONE);
                        } else {
                            llMeet.setVisibility(View.VISIBLE);
                        }
                        if (listBaseBean.getData().getPlaceNum() == 0) {
                            llPlace.setVisibility(View.GONE);
                        } else {
                            llPlace.setVisibility(View.VISIBLE);
                        }
                        // Example: meetingNum 3 and placeNum 0 hide llPlace but keep llMeet and ll
                        // visible; only 0 and 0 together hide ll.
                        if (listBaseBean.getData().getMeetingNum() == 0 && listBaseBean.getData().getPlaceNum() == 0) {
                            ll.setVisibility(View.GONE);
                        } else {
                            ll.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only reaches the base observer and the log, so the views
                    // keep their previous state.
                    super.onError(e);
                    // Log.e throws if the message is null, so it is turned into text first.
                    Log.e("error", String.valueOf(e.getMessage()));
                }
            });
        } else {
            ll.setVisibility(View.GONE);
        }
    }

    public void setDay() {
        // 获取日历实例
        Calendar calendar = Calendar.getInstance();
        // Fields are read in GMT+8 whatever the device zone is, so near midnight the shown day can
        // differ from the device's local day.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(calendar.get(Calendar.YEAR)); // 获取当前年份
        // Calendar.MONTH is zero-based, so January gives 0 and is shown as 1.
        mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        mWay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; Sunday maps to 天 so the label
        // reads 星期天, and Monday (2) maps to 一.
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        // No zero padding is applied: the third month appears as 3 after the slash, and day 5 as
        // 5.
        date.setText(mYear + "/" + mMonth);
        day.setText(mDay);
        week.setText("星期" + mWay);

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is supplied for this fragment.
        return null;
    }

}
