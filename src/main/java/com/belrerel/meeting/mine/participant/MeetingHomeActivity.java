/*
 * Hosts three pages for one meeting: a situation page, a detail preview and an income page. They
 * are shown in fl_main_fragments and switched from a bottom bar, alongside a single-choice ticket
 * filter panel and the camera-permission flow that opens ticket checking. The launching intent
 * supplies id, type, status and which: status hides tabs, type picks the start page, and a
 * non-zero which hides the bar and fixes one page. The id reaches the preview and income pages as
 * an argument and TicketCheckActivity as an extra. Confirming the filter sends the chosen index to
 * the income page.
 */
package com.belrerel.meeting.mine.participant;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.meetingtopicpublish.MeetDetaiPreviewFragment;
import com.belrerel.meeting.meetingtopicpublish.MeetIncomeFragment;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.belrerel.meeting.widgets.bottom.BottomBarItem;
import com.belrerel.meeting.widgets.bottom.BottomBarLayout;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MeetingHomeActivity extends BaseActivity implements BottomBarLayout.OnItemSelectedListener,EasyPermissions.PermissionCallbacks {
    /**
     * The fragment now on screen; switchFragment hides it before showing another. It is null until
     * the first switch.
     */
    Fragment currentFragment;
    @BindView(R.id.bottomBar)
    BottomBarLayout bottomBar;
    @BindView(R.id.check)
    BottomBarItem check;
    @BindView(R.id.income_manage)
    BottomBarItem incomeManage;
    @BindView(R.id.line)
    View line;

    /**
     * Each page is created on first use and then reused, so its state survives tab changes.
     */
    MeetingSituationFragment meetingSituationFragment;
    MeetDetaiPreviewFragment editMeetingFragment;
    MeetIncomeFragment appleyManageFragment;
    @BindView(R.id.filterRv)
    RecyclerView filterRv;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;
    List<FilterBean> stringList = new ArrayList<>();
    BaseQuickAdapter<FilterBean, BaseViewHolder> ticketAdapter;
    /**
     * Filter index last confirmed: clearFilter resets it to 0, and confirmFilter sets it to the
     * last selected index.
     */
    int postion;
    String id;
    String status;
    int which;
    int type;
    /**
     * Checked in onActivityResult for scan results; REQUEST_CAMERA_PERM tags the camera permission
     * request instead.
     */
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CAMERA_PERM = 101;


    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_home;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getStringExtra("status");
        which = getIntent().getIntExtra("which", 0);
        // Status "100301" hides both the income and check tabs, "100303" hides only the income
        // tab, and any other value leaves all tabs visible.
        if(!TextUtils.isEmpty(status)){
            if(status.equals("100301")){
                incomeManage.setVisibility(View.GONE);
                check.setVisibility(View.GONE);
            }else if(status.equals("100303")){
                incomeManage.setVisibility(View.GONE);
            }
        }
        // type 0 opens the situation page on tab 0; any other value opens the preview page with
        // the meeting id on tab 1.
        if (type == 0) {
            meetingSituationFragment = new MeetingSituationFragment();
            switchFragment(meetingSituationFragment);
            bottomBar.setCurrentItem(0);
        } else {
            editMeetingFragment = new MeetDetaiPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            editMeetingFragment.setArguments(bundle);
            switchFragment(editMeetingFragment);
            bottomBar.setCurrentItem(1);
        }
        bottomBar.setOnItemSelectedListener(this);
        // A non-zero which hides the bar and its divider so the user stays on one page. which 1 or
        // 2 then replaces the page type chose; for example, type 1 with which 2 adds the preview
        // page, hides it and shows the income page. Other non-zero values keep the type page.
        if (which != 0) {
            line.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        if (which == 1) {
            meetingSituationFragment = new MeetingSituationFragment();
            switchFragment(meetingSituationFragment);
            bottomBar.setCurrentItem(0);
        } else if (which == 2) {
            appleyManageFragment = new MeetIncomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            appleyManageFragment.setArguments(bundle);
            switchFragment(appleyManageFragment);
            bottomBar.setCurrentItem(2);

        }
    }


    /**
     * Header placed above the filter list, inflated with no parent view.
     */
    protected View gettHeaderView() {
        return getLayoutInflater().inflate(R.layout.header_ticket, null);
    }

    /**
     * No presenter is needed because this activity makes no requests of its own.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getWhich() {
        return which;
    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        // Tab positions 0, 1 and 2 map to the three pages; a page created here gets the same id
        // argument as in createView.
        switch (currentPosition) {
            case 0:
                if (meetingSituationFragment == null) {
                    meetingSituationFragment = new MeetingSituationFragment();
                }
                switchFragment(meetingSituationFragment);
                break;
            case 1:
                if (editMeetingFragment == null) {
                    editMeetingFragment = new MeetDetaiPreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    editMeetingFragment.setArguments(bundle);
                }
                switchFragment(editMeetingFragment);
                break;
            case 2:
                if (appleyManageFragment == null) {
                    appleyManageFragment = new MeetIncomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    appleyManageFragment.setArguments(bundle);
                }
                switchFragment(appleyManageFragment);
                break;
        }
    }

    /**
     * Keeps the caller's list reference rather than copying it, so the selection changes below are
     * written into the caller's FilterBean objects. Each call builds a new adapter.
     */
    public void setFilter(List<FilterBean> list) {
        stringList = list;
        filterLayout.setVisibility(View.VISIBLE);
        ticketAdapter = new BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_filter_ticket, stringList) {

            @Override
            protected void convert(BaseViewHolder helper, FilterBean item) {
                helper.setText(R.id.tv_ticket_name, item.getTicketName());
                helper.getView(R.id.cb).setBackgroundResource(item.isSelect() ? R.drawable.small_check : R.drawable.small_not_check);
            }
        };
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection. Tapping an unselected item selects it and clears all
                // the others; for example, [T,F,F] becomes [F,F,T] after tapping index 2. Tapping
                // the selected item changes nothing, so taps cannot empty the selection.
                if (!stringList.get(position).isSelect()) {
                    stringList.get(position).setSelect(true);
                    for (int j = 0; j < stringList.size(); j++) {
                        if (j != position) {
                            if (stringList.get(j).isSelect()) {
                                stringList.get(j).setSelect(false);
                            }
                        }
                    }
                    ticketAdapter.notifyDataSetChanged();
                }
            }
        });
        filterRv.setLayoutManager(new LinearLayoutManager(this));
        filterRv.setAdapter(ticketAdapter);
        // The header is added only when the list has items.
        if (stringList != null && stringList.size() != 0) {
            ticketAdapter.addHeaderView(gettHeaderView());
        }
        ticketAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_draw_close, R.id.clearFilter, R.id.confirmFilter, R.id.check})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_draw_close:
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.clearFilter:
                // Clearing selects the first item and deselects the rest, so index 0 is the reset
                // choice; an empty list is left with nothing selected.
                for (int j = 0; j < stringList.size(); j++) {
                    if (j == 0) {
                        stringList.get(j).setSelect(true);
                    } else {
                        stringList.get(j).setSelect(false);
                    }
                }
                ticketAdapter.notifyDataSetChanged();
                postion = 0;
                break;
            case R.id.confirmFilter:
                // Takes the last selected index. Since the click listener keeps at most one
                // selection, that is the selected item; if none is selected, postion keeps its
                // previous value.
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).isSelect()) {
                        postion = i;
                    }
                }
                filterLayout.setVisibility(View.GONE);
                // The income page exists only after tab 2 or which 2 has been used; before then
                // the index is stored but not sent.
                if (appleyManageFragment != null) {
                    appleyManageFragment.confirmFilter(postion);
                }
                break;
            case R.id.check:
                initPermission();
                break;
        }
    }

    //验票：缺少的权限为空时直接进入验票页，否则先请求权限
    private void initPermission() {
        // checkPermission returns the permissions still missing; an empty array means the check
        // screen opens at once with both id and status.
        String permissions[]= CheckPermissionUtils.checkPermission(this);
        if(permissions.length==0){
            Intent intent = new Intent(this, TicketCheckActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("status", status);
            startActivity(intent);
        }else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CAMERA_PERM);
        }
    }

    //如果点击开启后才会用到EasyPermissions.onRequestPermissionsResult
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call onPermissionsGranted or onPermissionsDenied
        // and run the @AfterPermissionGranted method for code 101.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //表示如果请求成功就走下面的方法
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        String[] perms = {Manifest.permission.CAMERA};
        // With camera access, opens the check screen with only the id extra; without it, asks for
        // the camera and shows a rationale message.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            Intent intent = new Intent(this, TicketCheckActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera request opens the check screen through cameraTask once everything is granted.
        if (requestCode == REQUEST_CAMERA_PERM) {
            return;
        }
        Intent intent = new Intent(this, TicketCheckActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    //表示点击拒绝或者不在提示后才会走这
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for every denied request code, not only the camera one.
        Toast.makeText(this, "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result_type 1 shows the decoded text and 2 shows a failure message; any other value,
        // including the 0 that getInt returns for a missing key, shows nothing.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Toast.makeText(this, "解析结果:" + result, Toast.LENGTH_LONG).show();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 1) {
            // Results for request code 1 go to the income page, but only once that page exists.
            if (appleyManageFragment != null) {
                appleyManageFragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    /**
     * 切换Fragment，并隐藏当前的Fragment
     *
     * @param fragment 被显示的Fragment
     * @return 添加过新Fragment后的FragmentTransaction
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An already-added fragment is only shown; hiding currentFragment relies on it being set
        // by the earlier call that added this fragment. A new fragment is added with its class
        // name as the tag.
        if (fragment.isAdded()) {
            transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // commitAllowingStateLoss lets a switch run after the activity state is saved without
            // throwing, though that change may be lost on restore.
            transaction.add(R.id.fl_main_fragments, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
        currentFragment = fragment;
        return transaction;
    }

    @Override
    public void onBackPressed() {
        // If the video player manager consumes the back press, the activity stays open.
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
