/*
 * Switches tab fragments when the bottom bar selection changes, caching each tab and reusing any
 * the fragment manager restored, and routes launch and push intents through handleIntent. It
 * relays permission and location-settings results to fragments and answers meeting-tab callbacks
 * that slide the bar. It also keeps the venue filter state: filterClick turns picks into request
 * params, and confirm hands copies of both maps to the venue tab.
 */
package com.belrerel.meeting.main.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgFilterAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.FilterBean;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.listener.JPushMsg;
import com.belrerel.meeting.listener.JPushUtils;
import com.belrerel.meeting.main.fragments.MainHomeFragment;
import com.belrerel.meeting.main.fragments.MeetColumnFragement;
import com.belrerel.meeting.main.fragments.MeetMainFragment;
import com.belrerel.meeting.main.fragments.MineFragment;
import com.belrerel.meeting.main.fragments.PlaceFragment;
import com.belrerel.meeting.main.fragments.PublishFragment;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.msg.activitys.MsgActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.bottom.BottomBarItem;
import com.belrerel.meeting.widgets.bottom.BottomBarLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The main screen: a bottom bar over the home, venue, meeting, publish and mine tabs.
 * Extras: "position" the tab (0 home, 1 venues, 2 meetings; "jump" "2" also means meetings), "id"
 * 1 after the login state changed (the feeds reload), and push extras ("pushtype", "pushid",
 * "funcode", "jpush") whose target screen is opened on top. It also holds the venue filter panel
 * that the venue tab fills, and leaves the app on a second Back press.
 */
public class MainActivity extends BaseActivity implements BottomBarLayout.OnItemSelectedListener, MeetMainFragment.ICallBack, PlaceFragment.ICallBacks {
    @BindView(R.id.bottomBar)
    BottomBarLayout bottomBar;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;
    @BindView(R.id.filterRv)
    RecyclerView filterRv;
    /**
     * Indexed by bottom bar position 0..4. tab() fills the slots lazily.
     */
    private final Fragment[] tabs = new Fragment[5];
    /**
     * The fragment now shown, null until the first showTab.
     */
    private Fragment currentFragment;
    private FgFilterAdapter filterAdapter;
    /**
     * Request params by key. They are kept while the activity lives and are handed to the adapter
     * in setFilter.
     */
    private final Map<String, Object> filterParams = new HashMap<>();
    /**
     * The label of the pick for each filter group type, or null when the data matched neither
     * bean.
     */
    private final Map<Integer, Object> hotParams = new HashMap<>();
    /**
     * Time of the last Back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long firstTime;

    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        // An id of 1 makes handleIntent post the main_refresh event.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        filterAdapter = new FgFilterAdapter();
        filterRv.setLayoutManager(new LinearLayoutManager(this));
        filterRv.setAdapter(filterAdapter);
        // filterClick only needs the group type, the picked data and its position.
        filterAdapter.setItemClick((type, name, view, data, position) -> filterClick(type, data, position));
        bottomBar.setOnItemSelectedListener(this);
        // The launch intent gets the same handling that later intents get through onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so that getIntent and the extra removal in handleIntent act on the new
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A position extra wins when present. Otherwise jump "2" gives 2 and anything else gives
        // 0; for example, jump "3" opens the home tab.
        int position = intent.getIntExtra("position", "2".equals(intent.getStringExtra("jump")) ? 2 : 0);
        showTab(position);
        bottomBar.setCurrentItem(position);
        // Any other id, or none, posts nothing.
        if (intent.getIntExtra("id", 0) == 1) {
            EventBus.getDefault().post(new EventBusBean("main_refresh", 1));
        }
        String pushtype = intent.getStringExtra("pushtype");
        if (!TextUtils.isEmpty(pushtype)) {
            String funcode = intent.getStringExtra("funcode");
            // These pushes are addressed to the main screen itself: they are system notices.
            if ("5".equals(pushtype) || ("8".equals(pushtype) && "00010101010502".equals(funcode))
                    || ("9".equals(pushtype) && "00010101010505".equals(funcode))) {
                startActivity(new Intent(this, MsgActivity.class).putExtra("type", pushtype));
            } else {
                // Every other push type goes to JPushUtils.toto with the jpush payload, the push
                // id and the funcode.
                JPushUtils.toto(this, (JPushMsg) intent.getSerializableExtra("jpush"), pushtype, intent.getStringExtra("pushid"), funcode, null);
            }
            // Removing pushtype stops a second handleIntent on this same intent from opening the
            // target again.
            intent.removeExtra("pushtype");
        }
    }

    private Fragment tab(int position) {
        // showTab clamps the index first, so position here is 0..4, and each slot is created only
        // once.
        if (tabs[position] == null) {
            switch (position) {
                case 1:
                    tabs[1] = new PlaceFragment();
                    break;
                case 2:
                    tabs[2] = new MeetColumnFragement();
                    break;
                case 3:
                    tabs[3] = new PublishFragment();
                    break;
                case 4:
                    tabs[4] = new MineFragment();
                    break;
                default:
                    tabs[0] = new MainHomeFragment();
                    break;
            }
            // After the activity is recreated, the manager already holds a tab under its
            // class-name tag. Reusing that tab avoids adding a second copy, and the new instance
            // is dropped.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tabs[position].getClass().getName());
            if (restored != null) {
                tabs[position] = restored;
            }
        }
        return tabs[position];
    }

    /**
     * Tab fragments are added once, then shown and hidden.
     */
    private void showTab(int position) {
        // Clamps the position; for example, 7 shows tab 4 and -1 shows tab 0.
        Fragment fragment = tab(Math.max(0, Math.min(position, tabs.length - 1)));
        // Reselecting the tab already shown commits nothing.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // With no current tab, as on the first show after recreation, every other fragment the
            // manager holds is hidden so that restored tabs don't overlap.
            for (Fragment added : getSupportFragmentManager().getFragments()) {
                if (added != null && added != fragment) {
                    transaction.hide(added);
                }
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The class-name tag is what tab() looks up on restore.
            transaction.add(R.id.fl_main_fragments, fragment, fragment.getClass().getName());
        }
        // commitAllowingStateLoss does not throw if state was already saved, as can happen when
        // onNewIntent arrives. In that case the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        // Brings the bar back, since the meeting tab may have slid it away.
        bottomBar.animate().translationY(0);
    }

    /**
     * The tabs and their pages ask for permissions through this activity
     * (ActivityCompat.requestPermissions), so the answer is passed on to the shown tab and its pages.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment page : currentFragment.getChildFragmentManager().getFragments()) {
            page.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The venue tab opens the location settings through this activity (GotoSetUtil, request 10),
     * so the return from there is passed on to the tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            for (Fragment tab : getSupportFragmentManager().getFragments()) {
                tab.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        if (currentPosition == 4 && !UserInfoManager.getInstance().isLogin()) {
            // The mine tab shows the logged-in user: a visitor logs in first.
            bottomBar.setCurrentItem(previousPosition);
            UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, null);
            return;
        }
        showTab(currentPosition);
    }

    /**
     * Meeting tab scroll: the bar shows near the top of the list and hides further down.
     */
    @Override
    public void animate(boolean b) {
        // Translating the bar by its own height moves it fully below its place, and 0 puts it
        // back.
        bottomBar.animate().translationY(b ? 0 : bottomBar.getHeight());
    }

    @Override
    public void setData() {
        // Refreshes the meeting tab only if it has been created.
        if (tabs[2] != null) {
            ((MeetColumnFragement) tabs[2]).refreshData();
        }
    }

    @Override
    public void animates(boolean isExpand) {
        // Same as animate.
        animate(isExpand);
    }

    /**
     * Opens the venue filter panel with the venue tab's filter groups.
     */
    public void setFilter(ArrayList<PlaceFilterBean> filters) {
        // Passes filterParams itself rather than a copy, so the adapter sees each pick as soon as
        // filterClick records it.
        filterAdapter.setDatas(filters, filterParams);
        filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the picked value of a filter group (position 0 is "不限") under the request keys the
     * venue list understands, and a label for it in hotParams.
     */
    private void filterClick(int type, Object data, int position) {
        // PlaceTypeBean supplies its name, FilterBean its min filter text, and any other data
        // gives null.
        String label = data instanceof PlaceTypeBean ? ((PlaceTypeBean) data).getName() : data instanceof FilterBean ? ((FilterBean) data).getMinFilter() : null;
        hotParams.put(type, label);
        switch (type) {
            case 5:
                // Group 5 sends the picked feature's id.
                putOrRemove("placeFeature", position == 0 ? null : ((PlaceTypeBean) data).getId());
                break;
            case 6:
                // Groups 6 and 7 send the option position itself; for example, the third option
                // sends 2.
                putOrRemove("ptype", position == 0 ? null : position);
                break;
            case 7:
                putOrRemove("wtype", position == 0 ? null : position);
                break;
            case 8:
                // workTime is shifted by one, so position 1 sends 2.
                putOrRemove("workTime", position == 0 ? null : position + 1);
                break;
            case 9:
                // Both bounds are cleared first. Moving from a range to a single bound then leaves
                // no stale value, and 不限 leaves neither bound.
                filterParams.remove("minPrice");
                filterParams.remove("maxPrice");
                FilterBean price = (FilterBean) data;
                if (position == 0) {
                    break;
                } else if ("价格面议".equals(price.getMinFilter())) {
                    // 价格面议 sends minPrice -1 and no maxPrice.
                    filterParams.put("minPrice", -1);
                } else if (price.getMinFilter().contains("以内")) {
                    // A label containing 以内 is an upper bound only; for example, 5千以内 gives
                    // maxPrice 5000.
                    filterParams.put("maxPrice", amount(price.getMinFilter()));
                } else {
                    // Any other label is a lower bound, with an upper bound only when maxFilter is
                    // non-empty. For example, min 2千 and max 5千 give 2000 and 5000.
                    filterParams.put("minPrice", amount(price.getMinFilter()));
                    if (!TextUtils.isEmpty(price.getMaxFilter())) {
                        filterParams.put("maxPrice", amount(price.getMaxFilter()));
                    }
                }
                break;
        }
        // Rebinds the panel to show the new pick.
        filterAdapter.notifyDataSetChanged();
    }

    private void putOrRemove(String key, Object value) {
        // A null value, which comes from position 0, removes the key so the group sends nothing.
        if (value == null) {
            filterParams.remove(key);
        } else {
            filterParams.put(key, value);
        }
    }

    /**
     * "2千" is 2000, "8万以上" is 80000.
     */
    private static int amount(String label) {
        // Takes the first run of digits and the optional unit right after it. Text with no digit
        // gives 0.
        Matcher m = Pattern.compile("(\\d+)([千万]?)").matcher(label);
        if (!m.find()) {
            return 0;
        }
        int unit = "千".equals(m.group(2)) ? 1000 : "万".equals(m.group(2)) ? 10000 : 1;
        return Integer.parseInt(m.group(1)) * unit;
    }

    @OnClick({R.id.iv_draw_close, R.id.clearFilter, R.id.confirmFilter})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_draw_close:
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.clearFilter:
                // Clears the picks only; the venue tab receives nothing until confirm.
                filterParams.clear();
                hotParams.clear();
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.confirmFilter:
                filterLayout.setVisibility(View.GONE);
                // Both maps are copied, so picks made after confirm don't change what the tab
                // received. Nothing is sent if the venue tab was never created.
                if (tabs[1] != null) {
                    ((PlaceFragment) tabs[1]).confirmFilter(new HashMap<>(filterParams), new HashMap<>(hotParams));
                }
                break;
        }
    }

    /**
     * Back closes the filter panel first; on the meeting tab that tab decides; elsewhere a second
     * Back within 2 seconds leaves the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        } else if (currentFragment instanceof MeetColumnFragement) {
            ((MeetColumnFragement) currentFragment).onKeyDownChild(keyCode, event, System.currentTimeMillis());
        } else if (System.currentTimeMillis() - firstTime < 2000) {
            // A second press within 2000 ms of the toast ends this activity.
            finish();
        } else {
            // A first press, or one after the window has passed, shows a toast and restarts the
            // 2-second window.
            ToastUtils.showToast(this, "再按一次退出链会议");
            firstTime = System.currentTimeMillis();
        }
        // Back is always consumed here, so the default Back handling never runs.
        return true;
    }
}
