/*
 * Hosts a full-screen pager of meeting details, built from a meeting response passed in the
 * launching intent. createView reads the extras written by the launch overloads, and only when
 * data is present does setMeetFragments build four page fragments. Each fragment gets an argument
 * bundle carrying the same id, "type", "ok" rights flag and "full" set to true. A hidden
 * SlidingTabLayout is attached to the pager, while a visible row of LinearLayout headers drives
 * navigation through scrollto, which recolours the headers to match the chosen page. Page swipes
 * come back through onPageSelected, which updates the headers and asks the selected fragment to
 * refresh; tapping the mask view closes the screen.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingCompany;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the callback interfaces of the four page fragments so they can report back to this
 * host; every one of the implementations at the end of the class ignores its flag.
 */
public class MeetDetailFullScreenActivity extends BaseActivity implements MeetDetailFragment.CallBackValue,
        MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack {
    @BindView(R.id.meetTabLayout)
    SlidingTabLayout meetTabLayout;
    @BindView(R.id.meetViewPager)
    ViewPager meetViewPager;

    @BindView(R.id.view)
    View view;//蒙版
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_03)
    TextView tv_03;
    @BindView(R.id.tv_04)
    TextView tv_04;
    @BindView(R.id.tv_05)
    TextView tv_05;
    @BindView(R.id.tv_022)
    TextView tv_022;
    @BindView(R.id.tv_033)
    TextView tv_033;
    @BindView(R.id.v_01)
    View view01;
    @BindView(R.id.v_02)
    View view02;
    @BindView(R.id.v_03)
    View view03;
    @BindView(R.id.tv_011)
    TextView tv011;
    @BindView(R.id.v_011)
    View v011;

    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_011)
    LinearLayout ll011;
    @BindView(R.id.tv_044)
    TextView tv044;

    MyPagerAdapter meetPagerAdapter;

    /**
     * These fields are filled from the intent in createView and forwarded to the fragments: id as
     * "id", emptyType as "type" and isHaveRights as "ok", while position only selects the first
     * page shown.
     */
    String id;
    int position;
    MeetAllResponse meetAllResponse;
    int emptyType;
    boolean isHaveRights;

    /**
     * The same titles go to the pager adapter and the tab layout, so their order must match the
     * order in which setMeetFragments adds the fragments.
     */
    private String[] meetTitles = {"  会议简介  ", "  会议日程  ", "  嘉宾专家  ", "  合作伙伴赞助商  "};
    private List<Fragment> meetFragments = new ArrayList<>();
    Map<String, Object> maps = new HashMap<>();
    /**
     * Set inside setMeetFragments; when the response has no company list it stays null, and both
     * the guest and the partner argument are then null.
     */
    MeetingCompany meetingCompany;

    /**
     * No "position" extra is written here, so createView falls back to 0 and the screen opens on
     * the first page.
     */
    public static void launch(Context context, MeetAllResponse meetAllResponse, int type, boolean ishave, String id) {
        Intent intent = new Intent(context, MeetDetailFullScreenActivity.class);
        intent.putExtra("data", meetAllResponse);
        intent.putExtra("type", type);
        intent.putExtra("ishave", ishave);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * No "data" extra is written here, so createView skips setMeetFragments: the pager gets no
     * adapter, the counts and header listeners are never set, and the title is empty; only the
     * mask tap to close still works.
     */
    public static void launch(Context context, int type, boolean ishave, String id) {
        Intent intent = new Intent(context, MeetDetailFullScreenActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ishave", ishave);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Opens on page p. scrollto only handles 0 to 3, so any other value leaves the headers
     * unchanged; every extra key must match the key createView reads.
     */
    public static void launch(Context context, MeetAllResponse meetAllResponse, int type, boolean ishave, String id, int p) {
        Intent intent = new Intent(context, MeetDetailFullScreenActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", meetAllResponse);
        intent.putExtra("position", p);
        intent.putExtra("ishave", ishave);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_detail_full_screen;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void createView(Bundle savedInstanceState) {
        // The tab layout stays hidden and the LinearLayout headers act as the visible tabs, but
        // scrollto still calls setCurrentTab on it.
        meetTabLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to defaults: null data, type 0, rights false and position
            // 0.
            meetAllResponse = (MeetAllResponse) intent.getSerializableExtra("data");
            id = intent.getStringExtra("id");
            emptyType = intent.getIntExtra("type", 0);
            isHaveRights = intent.getBooleanExtra("ishave", false);
            position = intent.getIntExtra("position", 0);
            // setMeetFragments dereferences meetAllResponse with no null check, so it must only
            // run with data present.
            if (meetAllResponse != null) {
                setMeetFragments();
            }
            String title = "";
            if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                title = meetAllResponse.getMeetingDetails().getTheme();
            }

            setTitle(title);
        }
        // Registered outside the intent check, so tapping the mask closes the screen even when no
        // pages were built.
        view.setOnClickListener(view1 -> finish());
    }

    /**
     * Counts guests, partners and schedules for the header labels, then builds the four fragments
     * with their bundles and attaches them to the pager. It then selects the starting page and
     * wires the header clicks and the page-change listener; this must run only once per screen,
     * because each call appends four more fragments to meetFragments.
     */
    public void setMeetFragments() {
        int persion = 0;
        int company = 0;
        int person = 0;
        // A guest list counts only when its first entry has a non-empty id: three guests whose
        // first id is "g1" show " (3)", but three whose first id is empty show " (0)"; the partner
        // count below follows the same rule.
        if (meetAllResponse.getMeCompanyList() != null && meetAllResponse.getMeCompanyList().getGuestList() != null && meetAllResponse.getMeCompanyList().getGuestList().size() != 0) {
            if (!TextUtils.isEmpty(meetAllResponse.getMeCompanyList().getGuestList().get(0).getId())) {
                persion = meetAllResponse.getMeCompanyList().getGuestList().size();
            }
        }
        if (meetAllResponse.getMeCompanyList() != null && meetAllResponse.getMeCompanyList().getPartnerList() != null && meetAllResponse.getMeCompanyList().getPartnerList().size() != 0) {
            if (!TextUtils.isEmpty(meetAllResponse.getMeCompanyList().getPartnerList().get(0).getId())) {
                company = meetAllResponse.getMeCompanyList().getPartnerList().size();
            }
        }
        // Schedules are counted without any id check, and a null list leaves the count at 0.
        if (meetAllResponse.getSchedules() != null) {
            person = meetAllResponse.getSchedules().size();
        }
        // tv_04 shows the guest count, tv_05 the partner count and tv044 the schedule count; the
        // last one has no leading space, e.g. "(2)".
        tv_04.setText(" (" + persion + ")");
        tv_05.setText(" (" + company + ")");
        tv044.setText("(" + person + ")");
        MeetDetailFragment meetDetailFragment = new MeetDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // A missing meeting situation passes an empty string rather than null as the rich content.
        bundle.putString("rich", meetAllResponse.getMeetingSituation() != null ? meetAllResponse.getMeetingSituation().getContent() : "");
        bundle.putInt("type", emptyType);
        // A missing meeting details object passes a null title and begin time.
        bundle.putString("title", meetAllResponse.getMeetingDetails() != null ? meetAllResponse.getMeetingDetails().getTheme() : null);
        bundle.putBoolean("ok", isHaveRights);
        bundle.putBoolean("full", true);
        meetDetailFragment.setArguments(bundle);

        MeetDayScheduleFragment meetDayScheduleFragment = new MeetDayScheduleFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", id);
        // The cast requires the list object to be Serializable at run time; otherwise the cast
        // throws ClassCastException before the bundle is built.
        bundle1.putSerializable("data", (Serializable) meetAllResponse.getSchedules());
        bundle1.putInt("type", emptyType);
        bundle1.putBoolean("ok", isHaveRights);
        bundle1.putString("time", meetAllResponse.getMeetingDetails() != null ? meetAllResponse.getMeetingDetails().getBeginTime() : null);
        bundle1.putBoolean("full", true);
        meetDayScheduleFragment.setArguments(bundle1);

        MeetLadyFragment meetLadyFragment = new MeetLadyFragment();
        Bundle bundle2 = new Bundle();
        meetingCompany = meetAllResponse.getMeCompanyList();
        bundle2.putSerializable("lady", meetingCompany != null ? (Serializable) meetAllResponse.getMeCompanyList().getGuestList() : null);
        bundle2.putBoolean("ok", isHaveRights);
        bundle2.putString("id", id);
        bundle2.putInt("type", emptyType);
        bundle2.putBoolean("full", true);
        meetLadyFragment.setArguments(bundle2);

        CooperateFragment cooperateFragment = new CooperateFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", id);
        bundle3.putInt("type", emptyType);
        bundle3.putSerializable("partner", meetingCompany != null ? (Serializable) (meetAllResponse.getMeCompanyList().getPartnerList()) : null);
        bundle3.putBoolean("ok", isHaveRights);
        bundle3.putBoolean("full", true);
        cooperateFragment.setArguments(bundle3);

        // This order fixes each page index, and onPageSelected casts meetFragments by index, so
        // reordering these calls without changing the casts breaks them.
        meetFragments.add(meetDetailFragment);
        meetFragments.add(meetDayScheduleFragment);
        meetFragments.add(meetLadyFragment);
        meetFragments.add(cooperateFragment);

        meetPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), meetFragments, meetTitles);
        meetViewPager.setAdapter(meetPagerAdapter);
        // A limit of 4 is more than the three neighbours a four-page pager can have, so every
        // fragment stays alive while the pages are switched.
        meetViewPager.setOffscreenPageLimit(4);
        meetTabLayout.setViewPager(meetViewPager, meetTitles);
        // scrollto never touches meetViewPager directly, so moving to the starting page here, and
        // on each header click, depends on setCurrentTab of the tab layout attached just above.
        scrollto(position);

        // Header-to-page mapping: ll01 opens page 0, ll011 page 1, ll02 page 2 and ll03 page 3.
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollto(0);
            }
        });
        ll011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollto(1);
            }
        });
        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollto(2);
            }
        });
        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollto(3);
            }
        });
        meetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Runs after a swipe or programmatic page change, so that the header colours follow
            // the pager and the newly shown fragment reloads its data.
            @Override
            public void onPageSelected(int i) {
                meetViewPager.setCurrentItem(i);
                meetViewPager.requestLayout();
                switch (i) {
                    case 0:
                        scrollto(0);
                        ((MeetDetailFragment) meetFragments.get(0)).refreshData();
                        break;
                    case 1:
                        scrollto(1);
                        ((MeetDayScheduleFragment) meetFragments.get(1)).refreshData();
                        break;
                    case 2:
                        scrollto(2);
                        ((MeetLadyFragment) meetFragments.get(2)).refreshData();
                        break;
                    case 3:
                        scrollto(3);
                        ((CooperateFragment) meetFragments.get(3)).refreshData();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Only the header of the chosen page is marked: its indicator view becomes visible and its
     * text turns #FE666B, while every other indicator is set to GONE. Any value other than 0 to 3
     * falls through the switch and changes nothing.
     */
    public void scrollto(int type) {
        switch (type) {
            case 0:
                meetTabLayout.setCurrentTab(0);
                view01.setVisibility(View.VISIBLE);
                view02.setVisibility(View.GONE);
                view03.setVisibility(View.GONE);
                v011.setVisibility(View.GONE);
                tv011.setTextColor(Color.parseColor("#323232"));
                tv_01.setTextColor(Color.parseColor("#FE666B"));
                tv_02.setTextColor(Color.parseColor("#323232"));
                tv_03.setTextColor(Color.parseColor("#323232"));
                tv_022.setTextColor(Color.parseColor("#989898"));
                tv_033.setTextColor(Color.parseColor("#989898"));
                break;
            // Page 1's header consists of tv011 and v011; tv_022 and tv_033 keep the #989898
            // colour here, as they do for page 0.
            case 1:
                meetTabLayout.setCurrentTab(1);
                v011.setVisibility(View.VISIBLE);
                view01.setVisibility(View.GONE);
                view02.setVisibility(View.GONE);
                view03.setVisibility(View.GONE);
                tv011.setTextColor(Color.parseColor("#FE666B"));
                tv_01.setTextColor(Color.parseColor("#323232"));
                tv_02.setTextColor(Color.parseColor("#323232"));
                tv_03.setTextColor(Color.parseColor("#323232"));
                tv_022.setTextColor(Color.parseColor("#989898"));
                tv_033.setTextColor(Color.parseColor("#989898"));
                break;
            // Pages 2 and 3 each colour two labels, tv_02 with tv_022 and tv_03 with tv_033, so
            // both their labels switch to #FE666B together.
            case 2:
                meetTabLayout.setCurrentTab(2);
                view01.setVisibility(View.GONE);
                v011.setVisibility(View.GONE);
                view02.setVisibility(View.VISIBLE);
                view03.setVisibility(View.GONE);
                tv_01.setTextColor(Color.parseColor("#323232"));
                tv_02.setTextColor(Color.parseColor("#FE666B"));
                tv_03.setTextColor(Color.parseColor("#323232"));
                tv_022.setTextColor(Color.parseColor("#FE666B"));
                tv_033.setTextColor(Color.parseColor("#989898"));
                tv011.setTextColor(Color.parseColor("#323232"));
                break;
            case 3:
                meetTabLayout.setCurrentTab(3);
                v011.setVisibility(View.GONE);
                view01.setVisibility(View.GONE);
                view02.setVisibility(View.GONE);
                view03.setVisibility(View.VISIBLE);
                tv_01.setTextColor(Color.parseColor("#323232"));
                tv_02.setTextColor(Color.parseColor("#323232"));
                tv_03.setTextColor(Color.parseColor("#FE666B"));
                tv_022.setTextColor(Color.parseColor("#989898"));
                tv011.setTextColor(Color.parseColor("#323232"));
                tv_033.setTextColor(Color.parseColor("#FE666B"));
                break;
        }

    }


    /**
     * Fragment callbacks that take no action in this screen.
     */
    @Override
    public void SendMessage(boolean flag) {

    }

    @Override
    public void SendMessageValue(boolean flag) {

    }

    @Override
    public void SendMessageValues(boolean flag) {

    }

    @Override
    public void SendMessageValuess(boolean flag) {

    }
}
