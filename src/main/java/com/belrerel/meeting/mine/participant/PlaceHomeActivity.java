/*
 * Hosts a four-tab bottom bar, where each tab shows one fragment inside R.id.fl_main_fragments.
 * createView reads the id, type and auth extras from the launching Intent and may hide the last
 * two bar items. It then shows tab 0 when type is 0, or tab 1 for any other type, and only after
 * that registers itself as the selection listener. onItemSelected builds each tab's fragment on
 * first use and caches it in a field. switchFragment adds a fragment the first time and afterwards
 * only hides and shows, so fragments already added stay attached between tab changes.
 */
package com.belrerel.meeting.mine.participant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.fragments.PlaceOrderFragment;
import com.belrerel.meeting.main.fragments.PlaceRightsFragment;
import com.belrerel.meeting.widgets.bottom.BottomBarItem;
import com.belrerel.meeting.widgets.bottom.BottomBarLayout;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;

public class PlaceHomeActivity extends BaseActivity implements BottomBarLayout.OnItemSelectedListener {
    public static final int REQUEST_CODE=111;
    @BindView(R.id.bottomBar)
    BottomBarLayout bottomBar;
    /**
     * Third and fourth bar items; createView hides both when the auth extra equals "1003".
     */
    @BindView(R.id.bottombar_three)
    BottomBarItem three;
    @BindView(R.id.bottombar_four)
    BottomBarItem four;

    /**
     * Tab fragments cached after first creation; each stays null until its tab is first shown,
     * which is why onItemSelected checks for null before building one.
     */
    PlaceOrderFragment placeOrderFragment;
    PlaceRightsFragment placeRightsFragment;
    PlacePreviewFragment editPlaceFragment;
    PlaceSituationFragment placeSituationFragment;

    /**
     * Taken from the "type" extra with default 0; 0 opens tab 0 and any other value opens tab 1.
     */
    int type;
    /**
     * Fragment shown last; switchFragment hides it before showing the next one.
     */
    Fragment currentFragment;

    /**
     * Both come straight from Intent extras and are null when the caller did not set them.
     */
    String id,authorizerStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_home;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        id=getIntent().getStringExtra("id");
        type=getIntent().getIntExtra("type",0);
        authorizerStatus=getIntent().getStringExtra("auth");
        // TextUtils.isEmpty also covers a missing extra, so a null auth leaves all four items
        // visible.
        if (!TextUtils.isEmpty(authorizerStatus)&&authorizerStatus.equals("1003")){
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
        }
        // The fragments the system restored are removed, so the tabs start as on a first open and
        // no restored tab stays under the new one.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                restored.remove(fragment);
            }
            restored.commitNow();
        }
        // The listener is registered only after this block, so the first fragment is built here
        // and not through onItemSelected.
        if (type==0){
            placeSituationFragment =new PlaceSituationFragment();
            switchFragment(placeSituationFragment);
            bottomBar.setCurrentItem(0);
        }else {
            editPlaceFragment =new PlacePreviewFragment();
            // The preview fragment reads the screen's id from its "id" argument.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            editPlaceFragment.setArguments(bundle);
            switchFragment(editPlaceFragment);
            bottomBar.setCurrentItem(1);
        }
        bottomBar.setOnItemSelectedListener(this);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while tab 0 is selected, and only to the situation fragment.
        if (bottomBar.getCurrentItem()==0){
            placeSituationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BasePresenter loadPresenter() {
        // This screen has no presenter, so null is returned to BaseActivity.
        return null;
    }

    /**
     * Gives hosted fragments the "id" extra; this is null if the Intent had none.
     */
    public String getId() {
        return id;
    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        // Positions 0 to 3 follow the order of the bar items; any other position changes nothing.
        switch (currentPosition) {
            case 0:
                if (placeSituationFragment ==null){
                    placeSituationFragment =new PlaceSituationFragment();
                }
                switchFragment(placeSituationFragment);
                break;
            case 1:
                if (editPlaceFragment ==null){
                    editPlaceFragment =new PlacePreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    editPlaceFragment.setArguments(bundle);
                }
                switchFragment(editPlaceFragment);

                break;
            case 2:
                if (placeRightsFragment==null){
                    placeRightsFragment =new PlaceRightsFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", id);
                    // The rights fragment gets the id plus a fixed type of 1.
                    bundle1.putInt("type",1);
                    placeRightsFragment.setArguments(bundle1);
                }
                switchFragment(placeRightsFragment);
                break;
            case 3:
                if (placeOrderFragment==null){
                    placeOrderFragment =new PlaceOrderFragment();
                    // The order fragment gets only position 0 and no id.
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("position",0);
                    placeOrderFragment.setArguments(bundle2);
                }
                switchFragment(placeOrderFragment);
                break;
        }
    }


    /**
     * 切换
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        // Example: tab 0, then tab 2, then tab 0 again. The first call adds the situation
        // fragment. The second hides it and adds the rights fragment. The third hides the rights
        // fragment and shows the situation fragment again.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {    // 先判断是否被add过
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            // The class name serves as the tag, so each fragment class appears at most once under
            // this tag. commitAllowingStateLoss lets the switch run even after state was saved, at
            // the cost of this change possibly not being restored.
            fragmentTransaction.add(R.id.fl_main_fragments, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }
        // Recorded so that the next switch knows which fragment to hide.
        currentFragment = fragment;
        return fragmentTransaction;
    }

    @Override
    public void onBackPressed() {
        // The video player manager sees the back press first; when it returns true, the default
        // back handling is skipped.
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
