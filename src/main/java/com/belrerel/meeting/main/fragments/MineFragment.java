/*
 * Shows the current user's profile page, using the user id from UserInfoManager. It fetches the
 * user record through MineFragmentPresenter and caches it with SPUtils under "user". It then
 * redraws the avatar, the name and the role-dependent rows from that cache, again each time the
 * fragment resumes. Clicks on the page's rows open the matching screens, but the ticket-check
 * screen only opens once the camera permission is granted. That permission flow runs from the
 * activity's request through onRequestPermissionsResult and EasyPermissions to the annotated
 * cameraTask, all tied together by REQUEST_CAMERA_PERM. The update marker and the version row both
 * depend on the Bugly upgrade info read once in initView.
 */
package com.belrerel.meeting.main.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.main.MyFansActivity;
import com.belrerel.meeting.main.activitys.mine.BasicInfoActivity;
import com.belrerel.meeting.main.activitys.mine.BrowseRecordActivity;
import com.belrerel.meeting.main.activitys.mine.ChooseAuthenticationActivity;
import com.belrerel.meeting.main.activitys.mine.FeedBackActivity;
import com.belrerel.meeting.main.activitys.mine.MyGuestActivity;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.activitys.mine.SettingActivity;
import com.belrerel.meeting.main.activitys.mine.WriteInfoActivity;
import com.belrerel.meeting.main.activitys.mine.collection.MyCollectionActivity;
import com.belrerel.meeting.main.activitys.mine.follow.MyFollowActivity;
import com.belrerel.meeting.main.activitys.mine.meeting.MyMeetingActivity;
import com.belrerel.meeting.main.ui.mine.site.mine.activitys.MyPlaceActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MineFragmentContract;
import com.belrerel.meeting.mine.MineFragmentPresenter;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.AppUtil;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentContract.GetUserinfoView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rciv_user_head)
    RCImageView rcivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_authentication_state)
    TextView tvUserAuthenticationState;
    @BindView(R.id.tv_version)
    TextView version;
    @BindView(R.id.tv_meet)
    TextView meet;
    @BindView(R.id.tv_place)
    TextView place;
    @BindView(R.id.tv_jiesuan)
    TextView jiesuan;
    @BindView(R.id.tv_newest)
    TextView newest;

    /**
     * Replaced by the object read back from SPUtils on every refresh, so this empty User only
     * stands until the first refresh.
     */
    User user = new User();
    /**
     * Read once in initView and never refreshed. Null hides the newest marker and makes the
     * version row show only a toast.
     */
    UpgradeInfo upgradeInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    protected MineFragmentPresenter loadPresenter() {
        return new MineFragmentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            newest.setVisibility(View.GONE);
        } else {
            newest.setVisibility(View.VISIBLE);
        }
        version.setText("V1.7.3");
        // Only starts the fetch; the result arrives in getUserinfoSuccess, which caches it and
        // redraws.
        mPresenter.getUserinfo( UserInfoManager.getInstance().getUserId());
    }

    /**
     * Reads the cached user through a Gson TypeToken under "user", the same key getUserinfoSuccess
     * writes. It runs from onResume and after each successful fetch.
     */
    public void getInfoAndRefresh()  {
        user = (User) SPUtils.getObject(new TypeToken<User>(){}.getType() , "user") ;
        // Each identity entry equal to 0 shows the meet row, and any other value shows the place
        // row. For example, [0, 2] shows both rows and [5] shows only place. Having any identity
        // also hides the authentication prompt and shows the jiesuan row.
        if (user.getIdens()!= null && user.getIdens().size()>0) {
            for (int i = 0; i < user.getIdens().size(); i++) {
                if (user.getIdens().get(i) == 0) {
                    meet.setVisibility(View.VISIBLE);
                } else {
                    place.setVisibility(View.VISIBLE);
                }
            }
                tvUserAuthenticationState.setVisibility(View.GONE);
                jiesuan.setVisibility(View.VISIBLE);
        }else {
            // With no identities, all three role rows are hidden and the authentication prompt is
            // shown instead.
            meet.setVisibility(View.GONE);
            place.setVisibility(View.GONE);
            jiesuan.setVisibility(View.GONE);
            tvUserAuthenticationState.setVisibility(View.VISIBLE);
        }
        // A non-empty picture URL is loaded by Glide with a circle crop; otherwise the default
        // head drawable is set as the background.
        if (!TextUtils.isEmpty(user.getMainPic())){
            Glide.with(getActivity()).load(user.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(rcivUserHead);
        }else{
            rcivUserHead.setBackgroundResource(R.drawable.img_default_head);

        }
        if (!TextUtils.isEmpty(user.getName())) {
            tvUserName.setText(user.getName());
        }else{
            // An empty name falls back to a fixed prompt text, so the row is never blank.
            tvUserName.setText("请设置昵称");
        }
    }

    /**
     * Every id in this annotation has a matching case below. A new clickable view needs both its
     * id here and a case in the switch.
     */
    @OnClick({R.id.rl_my_meeting_guest, R.id.rl_my_place, R.id.rciv_user_head, R.id.tv_user_name, R.id.iv_ordermanage, R.id.tv_go_authentication, R.id.rl_my_meeting, R.id.rl_my_meeting_doing, R.id.rl_my_meeting_done,R.id.tv_my_order, R.id.tv_my_collection, R.id.tv_browse_record, R.id.rl_my_place_refund, R.id.iv_invoice, R.id.tv_setting, R.id.tv_user_feedback, R.id.tv_score_me, R.id.tv_version, R.id.tv_user_authentication_state, R.id.tv_my_metting,R.id.tv_jiesuan, R.id.tv_my_home_page, R.id.tv_my_fans, R.id.tv_my_follow})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_my_meeting://我的会议主题
                bundle = new Bundle();
                // MyMeetingActivity gets position 0 here and position 2 for the ended row below,
                // which uses GotoPageUtil and an intent extra instead of go2Activity.
                bundle.putInt("position",0);
                go2Activity(MyMeetingActivity.class,bundle);
                break;
            case R.id.rl_my_meeting_doing://我要签到
                // The ticket-check screen is not opened directly; the permission check runs first.
                initPermission();
                break;
            case R.id.rl_my_meeting_done://已结束
                GotoPageUtil.gotoPageAct(getActivity(), new Intent(getActivity(), MyMeetingActivity.class).putExtra("position", 2));
                break;
            case R.id.rl_my_meeting_guest://我的嘉宾
                go2Activity(MyGuestActivity.class);
                break;
            case R.id.rl_my_place://我的场地
                go2Activity(MyPlaceActivity.class);
                break;
            case R.id.tv_my_order://买家订单
                go2Activity(OrderBuyActivity.class);
                break;
            case R.id.iv_ordermanage://卖家订单
                go2Activity(OrderSellerActivity.class);
                break;
            case R.id.iv_invoice://发票
                bundle = new Bundle();
                // The invoice, refund and seller-order rows all open OrderSellerActivity and
                // differ only in position: 3, 1 or none.
                bundle.putInt("position",3);
                go2Activity(OrderSellerActivity.class, bundle);
                break;
            case R.id.rl_my_place_refund:
                bundle = new Bundle();
                bundle.putInt("position", 1);
                go2Activity(OrderSellerActivity.class, bundle);
                break;
            case R.id.tv_user_name://设置昵称
                bundle = new Bundle();
                bundle.putInt("jumpType", 1);
                go2Activity(WriteInfoActivity.class, bundle);
                break;
            case R.id.rciv_user_head://用户头像
                go2Activity(BasicInfoActivity.class);
                break;
            case R.id.tv_go_authentication://去认证
                GotoPageUtil.gotoPageAct(getActivity(), ChooseAuthenticationActivity.class);
                break;
            case R.id.tv_my_metting://我参与的会议
                go2Activity(MyJoinedMeetingActivity.class);
                break;
            case R.id.tv_my_home_page://我的主页
                Intent intent=new Intent(getActivity(),PersonHomePageActivity.class);
                intent.putExtra("type","0");//是否自己的
                // The own user id and type "0" together mark this as the user's own home page.
                intent.putExtra("id",UserInfoManager.getInstance().getUserId());
                startActivity(intent);
                break;
            case R.id.tv_my_collection://我的收藏
                go2Activity(MyCollectionActivity.class);
                break;
            case R.id.tv_browse_record://浏览记录
                go2Activity(BrowseRecordActivity.class);
                break;
            case R.id.tv_setting://设置
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 0);
                break;
            case R.id.tv_user_feedback://意见反馈
                go2Activity(FeedBackActivity.class);
                break;
            case R.id.tv_score_me://给我们评分
                // Opens the app-market listing for this app's own package name.
                AppUtil.go2Market(getActivity(), getActivity().getPackageName());
                break;
            case R.id.tv_version://版本
                // Uses the upgradeInfo snapshot taken in initView; a non-null value hands off to
                // Bugly's checkUpgrade.
                if (upgradeInfo == null) {
                    ToastUtils.showToast(getActivity(), "当前已是最新版本");
                } else {
                    Beta.checkUpgrade();
                }
                break;
            case R.id.tv_user_authentication_state://去认证
                GotoPageUtil.gotoPageAct(getActivity(), ChooseAuthenticationActivity.class);
                break;
            case R.id.tv_my_fans:
                GotoPageUtil.gotoPageAct(getActivity(), MyFansActivity.class);
                break;
            case R.id.tv_jiesuan:
                go2Activity(AccountForActivity.class);
                break;
            case R.id.tv_my_follow:
                go2Activity(MyFollowActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Every camera request and the cameraTask annotation use this code, which lets EasyPermissions
     * route the result back to cameraTask.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    private void initPermission() {
        // CheckPermissionUtils returns the permissions still missing. An empty array means nothing
        // is missing, so the ticket screen opens at once with type 1.
        String[] perms = CheckPermissionUtils.checkPermission(getActivity());
        if (perms.length == 0) {
            Intent intent = new Intent(getActivity(), TicketCheckActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            // This is requested through the activity; MainActivity passes its result on to this
            // fragment's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(),
                    perms, REQUEST_CAMERA_PERM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied for this result. When
        // every requested permission was granted, it also calls the method annotated with this
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called by EasyPermissions once every permission for REQUEST_CAMERA_PERM is granted; it alone
     * starts TicketCheckActivity.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // Rechecks CAMERA only. If it is still missing, it asks again through EasyPermissions with
        // a rationale message under the same code.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getActivity(), TicketCheckActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // cameraTask, run after this for the same grant, opens the ticket screen.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast; nothing retries the request.
        Toast.makeText(getActivity(), "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUserinfoSuccess(GetUserinfoResponse response) {
        // The cache must be saved first, because getInfoAndRefresh reads the cache rather than the
        // response. Reversing these two lines would redraw stale data.
        SPUtils.saveObject(response.getData(),"user");
        getInfoAndRefresh();
    }

    /**
     * Nothing changes on failure, so the last cached user stays on screen.
     */
    @Override
    public void getUserinfoFailed(Object object) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cached user each time the fragment returns, without making a network
        // call.
        getInfoAndRefresh();
    }

    @Override
    public void editUserinfoSuccess(BaseBean<String> bean) {

    }

    @Override
    public void editUserinfoFailed(Object o) {

    }
}
