/*
 * Shows a user's profile page. On creation it requests profile data for the user id in the
 * launching intent, then fills the header, follow button, stats line and two tabs (published and
 * joined) from the response. The intent's type extra chooses between the owner's view, with an
 * edit button, and another user's view, with follow and chat buttons. personDetail is shared
 * state: the profile response replaces it, the user-info refresh after returning from an edit
 * screen patches it, and the share, chat, card display and card saving code all read it. Clicks
 * open a share dialog, a blurred business-card overlay that the back key also closes, and a card
 * save guarded by a storage permission check, while share outcomes arrive as EventBus events and
 * QQ activity results.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.bean.Release;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.ReportActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.mine.PersonInfoActivity;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.SaveImageUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.fivehundredpx.android.blur.BlurringView;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of PersonHomePageContract: the presenter reports each request through a
 * matching Success or Failed method, and every Failed method here leaves the screen as it was.
 */
public class PersonHomePageActivity extends BaseActivity<PersonHomePagePresenter> implements PersonHomePageContract.MeetDetailView {

    @BindView(R.id.img_blur_head)
    ImageView imgBlurHead;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.inner)
    LinearLayout inner;
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.tv_edit_info)
    TextView editinfo;
    @BindView(R.id.tv_attention)
    TextView attention;
    @BindView(R.id.rciv_user_head)
    RCImageView rciv_user_head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.des_two)
    TextView destwo;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_meet)
    TextView meet;
    @BindView(R.id.tv_place)
    TextView place;
    @BindView(R.id.tv_chat)
    TextView chat;
    @BindView(R.id.tv_card)
    TextView tvcard;
    @BindView(R.id.iv_card)
    ImageView ivcard;
    @BindView(R.id.ll_card)
    LinearLayout llcard;
    /**
     * Built from fragments and titles once a profile response arrives, then handed to viewPager
     * and slidingTabLayout.
     */
    MyPagerAdapter pagerAdapter;
    /**
     * Tab labels. createView sets plain labels, and getInfoSuccess replaces them with labels that
     * append each list's total in parentheses.
     */
    private String[] titles;
    /**
     * Tab pages in tab order: index 0 holds the published list and index 1 the joined list,
     * matching the order of titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * type comes from the intent and decides the layout: "0" gives the owner's view and "1" gives
     * a visitor's view. id is the profile owner's user id, sent to the presenter and reused by the
     * avatar, follow and chat actions.
     */
    String type, id;
    /**
     * Starts non-null but is replaced by the response data, which may be null. That is why several
     * click paths test it before use.
     */
    PersonDetail personDetail = new PersonDetail();
    /**
     * Identity codes from the profile. A 0 shows the meeting badge and any other value shows the
     * place badge.
     */
    List<Integer> idens = new ArrayList<>();
    /**
     * Published and joined lists from the profile response, each passed to its own tab fragment.
     */
    Release release = new Release();
    Release join = new Release();
    /**
     * Both storage permissions are requested together, and only the first grant result is checked
     * afterwards.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Tags the storage request so onRequestPermissionsResult can tell it apart from other
     * requests, which go to the superclass.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;
    /**
     * Query for the profile request: userId is the viewed user, meId the logged-in user, plus
     * coordinates when a saved location exists.
     */
    Map<String, Object> map = new HashMap<>();
    CM_LocationBean cm_locationBean;
    /**
     * fileurl holds the avatar URL shown in the header and is the source of the share thumbnail.
     */
    String fileurl, cardurl;
    /**
     * Share thumbnail scaled to 375 by 225 and stored on personDetail before the share dialog
     * opens.
     */
    Bitmap thumbBmp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the no-title and
        // fullscreen flags come before super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_person_homepage;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Reads the intent extras, starts the profile request and sets up the visible buttons. The
        // tabs are built later, in getInfoSuccess, because they need the response.
        setTitleGone();
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        map.put("userId", id);
        map.put("meId", UserInfoManager.getInstance().getUserId());
        // The location is optional. Without a saved object the request simply omits longitude and
        // latitude.
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (cm_locationBean != null) {
            map.put("longitude", cm_locationBean.getLongitude());
            map.put("latitude", cm_locationBean.getLatitude());
        }
        mPresenter.getInfo(map);

        // A type other than "0" or "1" matches neither case, so the buttons keep their layout
        // defaults and titles stays unset.
        switch (type) {
            case "0":
                chat.setVisibility(View.GONE);
                titles = new String[]{"我发布的", "我参与的"};
                editinfo.setVisibility(View.VISIBLE);
                attention.setVisibility(View.GONE);
                break;
            case "1":
                chat.setVisibility(View.VISIBLE);
                titles = new String[]{"TA发布的", "TA参与的"};
                editinfo.setVisibility(View.GONE);
                attention.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void getInfoSuccess(BaseBean<PersonDetail> baseBean) {
        // Fills the whole screen from the profile response, then builds the two tabs. A null data
        // object leaves everything untouched.
        personDetail = baseBean.getData();
        if (personDetail != null) {
            // Copies the intent's id onto the detail so later code has it, for example the chat
            // action's PlaceUserBean.
            personDetail.setId(id);
            if (!TextUtils.isEmpty(personDetail.getCardUrl())) {
                tvcard.setVisibility(View.VISIBLE);
            } else {
                tvcard.setVisibility(View.GONE);
            }
            idens = personDetail.getIdens();
            // Badges are only made visible here, never hidden. A profile with codes 0 and 2
            // therefore shows both the meeting and place badges.
            if (idens != null && idens.size() > 0) {
                for (int i = 0; i < idens.size(); i++) {
                    if (idens.get(i) == 0) {
                        meet.setVisibility(View.VISIBLE);
                    } else {
                        place.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The same avatar URL feeds both the blurred backdrop and the circular head image. The
            // isFinishing checks keep Glide from starting a load for an activity that is closing.
            if (!TextUtils.isEmpty(personDetail.getMainPic()) && !isFinishing()) {
                GlideUtil.loadBlur(this, personDetail.getMainPic(), imgBlurHead);
            }
            if (!TextUtils.isEmpty(personDetail.getMainPic())) {
                if (!isFinishing()) {
                    Glide.with(this).load(personDetail.getMainPic())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(rciv_user_head);
                }

                fileurl = personDetail.getMainPic();
            }
            if (!TextUtils.isEmpty(personDetail.getName())) {
                // Long values are cut to a fixed prefix plus an ellipsis. For example, an
                // 8-character name shows its first 6 characters followed by "...", the company is
                // cut at 13, and the technical field at 6.
                if (personDetail.getName().length() > 6) {
                    name.setText(personDetail.getName().substring(0, 6) + "...");
                } else
                    name.setText(personDetail.getName());
            }
            if (!TextUtils.isEmpty(personDetail.getCompany())) {
                if (personDetail.getCompany().length() > 13) {
                    des.setText(personDetail.getCompany().substring(0, 13) + "...");
                } else
                    des.setText(personDetail.getCompany());
            }
            if (!TextUtils.isEmpty(personDetail.getTechnical())) {
                if (personDetail.getTechnical().length() > 6) {
                    destwo.setText(personDetail.getTechnical().substring(0, 6) + "...");
                } else
                    destwo.setText(personDetail.getTechnical());
            }
            // Placeholder rules: des gets the no-company text only when both company and technical
            // are empty, and destwo gets its placeholder whenever technical is empty. If company
            // is empty but technical is set, des keeps its layout text.
            if (TextUtils.isEmpty(personDetail.getCompany()) && TextUtils.isEmpty(personDetail.getTechnical())) {
                des.setText("暂无公司介绍");
            }
            if (TextUtils.isEmpty(personDetail.getTechnical())) {
                destwo.setText("暂无工作介绍");
            }
            // A follow flag of 1 shows the followed label and style. The follow click later reads
            // this label back to decide whether to follow or unfollow.
            if (personDetail.getIsMyFollow() == 1) {
                attention.setText("已关注");
                attention.setBackgroundResource(R.drawable.shape_attention_not_round);
            } else {
                attention.setText("关注");
                attention.setBackgroundResource(R.drawable.shape_attention_round);
            }

            // Produces one stats line, such as "3 场地  |  5 会议  |  10 粉丝" for 3 places, 5 meetings
            // and 10 fans.
            num.setText(personDetail.getPlaceNum() + " 场地  |  "
                    + personDetail.getMeetingNum() + " 会议  |  "
                    + personDetail.getFensNum() + " 粉丝");
            release = baseBean.getData().getRelease();
            join = baseBean.getData().getReleaseCase();
            // Rebuilds the tab labels with each list's total in parentheses, which the span loop
            // below relies on.
            switch (type) {
                case "0":
                    titles = new String[]{"我发布的(" + personDetail.getReleaseTotal() + ")", "我参与的(" + personDetail.getReleaseCaseTotal() + ")"};
                    break;
                case "1":
                    titles = new String[]{"TA发布的(" + personDetail.getReleaseTotal() + ")", "TA参与的(" + personDetail.getReleaseCaseTotal() + ")"};
                    break;
            }
            // Each fragment gets only its own list: mode "1" with the published list, and mode "2"
            // with the joined list.
            fragments.add(PersonMeetingFragment.getInstance("1", release, null));
            fragments.add(PersonMeetingFragment.getInstance("2", null, join));
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            slidingTabLayout.setViewPager(viewPager, titles);
            // 标题中括号内的数量标红
            for (int i = 0; i < 2; i++) {
                TextView titleView = slidingTabLayout.getTitleView(i);
                String title = titleView.getText().toString();
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                // The span starts at the opening parenthesis. "我发布的" is 4 characters and "TA发布的"
                // is 5, so the start is 4 for type "0" and 5 otherwise. For example, "我发布的(3)" has
                // length 7, and colouring from 4 to 7 turns "(3)" red.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), !TextUtils.isEmpty(type) && type.equals("0") ? 4 : 5, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                titleView.setText(style);
            }
        }
    }

    @Override
    public PersonHomePagePresenter loadPresenter() {
        return new PersonHomePagePresenter();
    }

    @Override
    public void getInfoFailed(Object error) {

    }

    @OnClick({R.id.img_return_back, R.id.img_share, R.id.rciv_user_head, R.id.tv_edit_info, R.id.tv_attention, R.id.tv_card, R.id.tv_chat, R.id.iv_close, R.id.tv_saveto})
    public void onViewClicked(View view) {
        // All click handling goes through this one switch on the view id, using the ids listed in
        // the annotation.
        switch (view.getId()) {
            case R.id.img_return_back:
                finish();
                break;
            case R.id.img_share:
                if (personDetail != null) {
                    // The share thumbnail comes from the avatar. Without an avatar URL, the dialog
                    // opens at once and no bitmap is set.
                    if (!TextUtils.isEmpty(fileurl)) {
                        // Loads with the application context, so the load is not tied to this
                        // activity's lifecycle. Each callback therefore checks isFinishing before
                        // showing the dialog.
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(fileurl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        if (isFinishing()) return;
                                        // Scales to a fixed 375 by 225 and stores the bitmap on
                                        // personDetail, where the share utilities receive it as
                                        // part of the detail object.
                                        thumbBmp = Bitmap.createScaledBitmap(resource, 375, 225, true);
                                        personDetail.setBitmap(thumbBmp);
                                        showShareDialog();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // A failed image load still opens the dialog, so sharing
                                        // works without a thumbnail.
                                        if (!isFinishing()) showShareDialog();
                                    }
                                });
                    } else showShareDialog();
                }
                break;
            case R.id.rciv_user_head:
                if (!TextUtils.isEmpty(id)) {
                    // Tapping your own avatar opens the basic-info editor. Tapping anyone else's
                    // opens their info page with both follow flags, each defaulting to 0 when no
                    // detail was loaded.
                    if (id.equals(UserInfoManager.getInstance().getUserId())) {
                        Intent intent = new Intent(this, BasicInfoActivity.class);
                        // Request code 5 is shared by both targets. onActivityResult refreshes the
                        // header only for this code, and only when result data comes back.
                        startActivityForResult(intent, 5);
                    } else {
                        Intent intent = new Intent(this, PersonInfoActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("attention", personDetail != null ? personDetail.getIsMyFollow() : 0);
                        intent.putExtra("attentionOther", personDetail != null ? personDetail.getIsOtherFollow() : 0);
                        startActivityForResult(intent, 5);
                    }
                }
                break;
            case R.id.tv_edit_info:
                Intent intent = new Intent(this, BasicInfoActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_attention:
                // The follow request is sent from the IloginStateListener callback given to
                // UserInfoManager.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(PersonHomePageActivity.this, 0, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // The button's current label is the only follow state kept on screen.
                        // Matching the followed label sends an unfollow; anything else sends a
                        // follow request. The success callbacks flip the label.
                        if ("已关注".equals(attention.getText().toString())) {
                            mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), id);
                        } else {
                            // This local map hides the profile query field of the same name, so
                            // the follow request carries only user, taget and type 2.
                            Map<String, Object> map = new HashMap<>();
                            map.put("user", UserInfoManager.getInstance().getUserId());
                            map.put("taget", id);
                            map.put("type", 2);
                            mPresenter.payAttention(map);
                        }
                    }
                });
                break;

            case R.id.tv_card:
                // Blurs the inner content layout behind the card overlay, then loads the card
                // image into it with rounded corners.
                blurringView.setVisibility(View.VISIBLE);
                blurringView.setBlurredView(inner);
                llcard.setVisibility(View.VISIBLE);
                if (!isFinishing()) {
                    //给图片设置变形属性
                    Glide.with(this)
                            .load(personDetail.getCardUrl())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                            .into(ivcard);
                }
                break;
            case R.id.iv_close:
                // Hides the same two views that tv_card shows. onKeyDown does the same for the
                // back key.
                blurringView.setVisibility(View.GONE);
                llcard.setVisibility(View.GONE);
                break;
            case R.id.tv_chat:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(PersonHomePageActivity.this, 0, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // Builds a chat target from the loaded detail's id, name and avatar and
                        // opens the message screen with it.
                        PlaceUserBean placeUserBean = new PlaceUserBean();
                        placeUserBean.setId(personDetail.getId());
                        placeUserBean.setName(personDetail.getName());
                        placeUserBean.setMainPic(personDetail.getMainPic());
                        MsgDetailActivity.launch(PersonHomePageActivity.this, placeUserBean);
                    }
                });
                break;
            case R.id.tv_saveto:
                // Storage permission is checked only above API 21. At 21 and below, the save
                // runs directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are
                    // requested when it is missing.
                    int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                    } else {
                        // Downloads the card image as a bitmap and saves it to the gallery. This
                        // is the same save that runs after a permission grant.
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(personDetail.getCardUrl())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        SaveImageUtil.saveImageToGallery(PersonHomePageActivity.this, resource);
                                    }
                                });


                    }
                } else {
                    // Passes a granted result straight into the permission handler, so older
                    // versions reach the same download-and-save code without a prompt.
                    onRequestPermissionsResult(REQUEST_PERMISSION_CODE, PERMISSIONS_STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the card overlay is open, back closes it and returns true to consume the key,
            // so the activity stays open.
            if (blurringView.getVisibility() == View.VISIBLE) {
                blurringView.setVisibility(View.GONE);
                llcard.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens a bottom sheet with a four-column grid of six actions: five share targets and report.
     * Every share call passes 2 and personDetail to ShareUtils.
     */
    public void showShareDialog() {
        new DialogListBuilder()
                .with(this)
                .setDialogEnum(DialogEnum.recy.getCode())
                .setColumns(4)
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setRecyclerViewBg(R.color.white)
                .setCancel("取消", 16, R.color.color_323232, true)
                .setCancelPadd(0, 0)
                .setCenterMargin(0, 0)
                .addData(new DialogListBean()
                        .setLineVisiable(false).setTop("微信好友", 12, R.color.color_505050)
                        .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_friend).setImgPaddTop(15))
                .addData(new DialogListBean()
                        .setLineVisiable(false).setTop("朋友圈", 12, R.color.color_505050)
                        .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_circle).setImgPaddTop(15))
                .addData(new DialogListBean()
                        .setLineVisiable(false).setTop("QQ好友", 12, R.color.color_505050)
                        .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_qq).setImgPaddTop(15))
                .addData(new DialogListBean()
                        .setLineVisiable(false).setTop("新浪微博", 12, R.color.color_505050)
                        .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_weibo).setImgPaddTop(15))
                .addData(new DialogListBean()
                        .setLineVisiable(false).setTop("复制链接", 12, R.color.color_505050)
                        .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_link).setImgPaddTop(15))
                .addData(new DialogListBean()
                        .setLineVisiable(false).setTop("举报", 12, R.color.color_505050)
                        .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_report).setImgPaddTop(15))

                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View view, int postion) {
                        // The switch compares the clicked view's tag with the same label strings
                        // given to setTop, so a label and its case must change together.
                        String s = (String) view.getTag();
                        switch (s) {
                            case "微信好友":
                                // The boolean picks the WeChat target: true for the friend item
                                // and false for the moments item.
                                ShareUtils.share2Wx(PersonHomePageActivity.this, true, 2, personDetail);
                                break;
                            case "朋友圈":
                                ShareUtils.share2Wx(PersonHomePageActivity.this, false, 2, personDetail);
                                break;
                            case "QQ好友":
                                ShareUtils.share2qq(PersonHomePageActivity.this, 2, personDetail);
                                break;
                            case "新浪微博":
                                ShareUtils.shareToWeibo(PersonHomePageActivity.this, 2, true, true, personDetail);
                                break;
                            case "复制链接":
                                ShareUtils.copy2Clip(PersonHomePageActivity.this, 2, personDetail);
                                break;
                            case "举报":
                                ReportActivity.launch(PersonHomePageActivity.this);
                                break;

                        }
                    }

                    @Override
                    public void cancelClick(View view) {
                        //取消
                    }

                })
                .create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 0:
                ToastUtils.showToast(this, "微信分享失败");
                break;
            case 1:
                ToastUtils.showToast(this, "微信分享成功");
                break;
            case 2:
                ToastUtils.showToast(this, "QQ分享成功");
                break;
            case 3:
                ToastUtils.showToast(this, "QQ分享失败");
                break;
            case 4:
                ToastUtils.showToast(this, "QQ分享取消");
                break;
            case 5:
                ToastUtils.showToast(this, "微博分享成功");
                break;
            case 6:
                ToastUtils.showToast(this, "微博分享失败");
                break;
            case 7:
                ToastUtils.showToast(this, "微博分享取消");
                break;
        }
    }

    @Override
    public void payAttentionSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        attention.setText("已关注");
        attention.setBackgroundResource(R.drawable.shape_attention_not_round);
    }

    @Override
    public void payAttentionFailed(Object error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 分享回调
        if (data != null) {
            if (data.getComponent() != null) {
                if (data.getComponent().getClassName() != null && data.getComponent().getClassName().equals("com.tencent.connect.common.AssistActivity")) {
                    Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.qqShareListener);
                }
            }
        }
        // After the editor or info page returns data under request code 5, the header is reloaded
        // for the logged-in user's id, not the viewed id.
        if (data != null && requestCode == 5) {
            mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
        }
    }

    @Override
    public void cancelAttentionSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        attention.setText("关注");
        attention.setBackgroundResource(R.drawable.attention_red);
    }

    @Override
    public void cancelAttentionFailed(Object error) {

    }

    @Override
    public void getUserinfoSuccess(GetUserinfoResponse getUserinfoResponse) {
        User user = getUserinfoResponse.getData();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getCardUrl())) {
                tvcard.setVisibility(View.VISIBLE);
                // Copies the new card URL onto personDetail so later card display and saving use
                // it.
                if (personDetail != null) {
                    personDetail.setCardUrl(user.getCardUrl());
                }
            } else {
                tvcard.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(user.getMainPic()) && !isFinishing()) {
                GlideUtil.loadBlur(this, user.getMainPic(), imgBlurHead);
            }
            if (!TextUtils.isEmpty(user.getMainPic())) {
                if (!isFinishing()) {
                    Glide.with(this).load(user.getMainPic())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(rciv_user_head);
                }

                fileurl = user.getMainPic();
            }
            if (!TextUtils.isEmpty(user.getName())) {
                if (user.getName().length() > 6) {
                    name.setText(user.getName().substring(0, 6) + "...");
                } else
                    name.setText(user.getName());
            }
            if (!TextUtils.isEmpty(user.getCompany())) {
                if (user.getCompany().length() > 13) {
                    des.setText(user.getCompany().substring(0, 13) + "...");
                } else
                    des.setText(user.getCompany());
            }
            if (!TextUtils.isEmpty(user.getTechnical())) {
                if (user.getTechnical().length() > 6) {
                    destwo.setText(user.getTechnical().substring(0, 6) + "...");
                } else
                    destwo.setText(user.getTechnical());
            }
            if (TextUtils.isEmpty(user.getCompany()) && TextUtils.isEmpty(user.getTechnical())) {
                des.setText("暂无公司介绍");
            }
            if (TextUtils.isEmpty(user.getTechnical())) {
                destwo.setText("暂无工作介绍");
            }

        }
    }

    @Override
    public void getUserinfoFailed(Object error) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Only the first grant result is checked, which is the read permission in
                // PERMISSIONS_STORAGE order. If it is denied, a toast asks the user to enable the
                // permission by hand.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(personDetail.getCardUrl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    SaveImageUtil.saveImageToGallery(PersonHomePageActivity.this, resource);
                                }
                            });

                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
