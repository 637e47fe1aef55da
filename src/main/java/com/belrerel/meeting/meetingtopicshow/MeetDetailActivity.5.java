package com.belrerel.meeting.meetingtopicshow;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingCompany;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingSituation;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.tencent.tauth.Tencent;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues,
        CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack,RefreshCallBack {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.views)
    View view;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.tv_044)
    TextView tv044;
    @BindView(R.id.tv_05)
    TextView tv_05;

    private List<Fragment> fragments = new ArrayList<>();
    private TxVideoPlayerControllers controller;
    Map<String, Object> maps = new HashMap<>();
    MeetAllResponse meetAllResponse;
    MeetingCompany meetingCompany;
    String id;
    int type;
    boolean ok;
    MeetingDetailsShow meetingDetailsShow;
    List<MeetFile> allPictures = new ArrayList<>();
    boolean isEdit = false;
    boolean isHaveRights;                          //是否有权限
    int positon;  //点击的Banner 索引
    String fileurl;  //分享用的图片地址
    Bitmap thumbBmp; //分享的小图标

    /**
     * The edit bar follows the selected tab: tab 0 is the situation text, 1 the schedules, 2 the
     * guest list, 3 the partner list. When the tab has content, the bar is made visible only
     * outside preview (type != 1) and only when isHaveRights is set; otherwise it is left as it
     * was, not hidden.
     */
    public void showOrHideEdit() {
        switch (slidingTabLayout.getCurrentTab()) {
            case 0:                                                       //会议情况
                // Here meetAllResponse must already be loaded; a null response throws before any
                // visibility change.
                if (meetAllResponse.getMeetingSituation() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingSituation().getContent())) {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {      //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                break;
            case 1:                                                         //会议日程
                if (meetAllResponse.getSchedules() == null || meetAllResponse.getSchedules().size() == 0) {
                    llEdit.setVisibility(View.GONE);
                } else {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {   //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:                                                         //嘉宾界面
                if (meetAllResponse.getMeCompanyList() == null || meetAllResponse.getMeCompanyList().getGuestList() == null || meetAllResponse.getMeCompanyList().getGuestList().size() == 0) {
                    llEdit.setVisibility(View.GONE);
                } else {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {   //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 3:    //合作界面
                if (meetAllResponse.getMeCompanyList() == null || meetAllResponse.getMeCompanyList().getPartnerList() == null || meetAllResponse.getMeCompanyList().getPartnerList().size() == 0) {
                    llEdit.setVisibility(View.GONE);
                } else {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {   //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private PackViewBuild build;

    private void setBanner() {
        controller = new TxVideoPlayerControllers(this, this);
        controller.setTitle("");
        nice_video_player.setController(controller);
        build = new PackViewBuild<>()
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)  //填充模式
                .setChild(R.id.videoNumber)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setDefaultImage(R.drawable.icon_placeholder) //设置错误图片
                .setDatas(allPictures)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The play icon is shown only for entries whose file type is 1. The size
                        // check guards positions reported before allPictures is filled or after it
                        // shrinks.
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Every banner tap opens the viewer at index 0, whichever slide was
                        // tapped.
                        positon = 0;
                        toSkip();
                    }
                });
        build.create(packViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getComponent() != null && data.getComponent().getClassName() != null && data.getComponent().getClassName().equals("com.tencent.connect.common.AssistActivity")) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.qqShareListener);
        }
        // Request code 1 is the picture editor started from toSkip. Instead of reading its extras,
        // the whole meeting is fetched again, and isEdit marks that the reload follows an edit.
        if (requestCode == 1) {     //是否编辑为会议详情
            isEdit = true;
            maps.put("id", id);
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            mPresenter.getMeetShow(maps);
        } else {
            // A result without data, such as a cancelled editor, leaves the cached response and
            // the tab counts unchanged.
            if (data == null) {
                return;
            } else {
                // The result is applied to whichever tab is selected now, not to the tab that
                // started the editor. The fragment list is indexed in tab order 0 to 3.
                switch (slidingTabLayout.getCurrentTab()) {
                    case 0:   //会议情况
                        // The situation object is created lazily so the edited text has a place to
                        // live when the meeting had none.
                        if (meetAllResponse.getMeetingSituation() == null) {
                            meetAllResponse.setMeetingSituation(new MeetingSituation());
                        }
                        meetAllResponse.getMeetingSituation().setContent(data.getStringExtra("edit"));
                        ((MeetDetailFragment) fragments.get(0)).onActivityResult(requestCode, resultCode, data);
                        break;
                    case 1: //会议日程
                        meetAllResponse.setSchedules((List) data.getSerializableExtra("data"));
                        // A missing "data" extra clears the schedules, and the counter then shows
                        // "(0)".
                        int size = meetAllResponse.getSchedules() != null ? meetAllResponse.getSchedules().size() : 0;
                        tv044.setText("(" + size + ")");
                        ((MeetDayScheduleFragment) fragments.get(1)).onActivityResult(requestCode, resultCode, data);

                        break;
                    case 2:   //嘉宾资料
                        ((MeetLadyFragment) fragments.get(2)).onActivityResult(requestCode, resultCode, data);
                        break;
                    case 3:    //合作伙伴
                        // meetingCompany must be non-null here. The partner list replaces the old
                        // one, and the same company object is set back on the response so both
                        // stay in sync.
                        meetingCompany.setPartnerList((ArrayList) data.getSerializableExtra("partner"));
                        meetAllResponse.setMeCompanyList(meetingCompany);
                        int size2 = meetAllResponse.getMeCompanyList().getPartnerList() != null ? meetAllResponse.getMeCompanyList().getPartnerList().size() : 0;
                        tv_05.setText("赞助商(" + size2 + ")");
                        ((CooperateFragment) fragments.get(3)).onActivityResult(requestCode, resultCode, data);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void rightImageClick() {
        super.rightImageClick();
        // Audit status 0 blocks sharing and shows a contact dialog instead. For any other status,
        // the share image is loaded first.
        if (meetingDetailsShow != null && meetingDetailsShow.getAuditStatus() == 0) {   //审核
            final MulDialog dialog = new DialogDefBuilder()
                    .with(this)
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.ac_place_call_dialog)
                    .setCenterMargin(53, 53)
                    .create();
            dialog.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View v) {
                    final AppCompatTextView gotit = v.findViewById(R.id.gotit);
                    final AppCompatTextView login = v.findViewById(R.id.login);
                    AppCompatTextView submit = v.findViewById(R.id.submit);
                    submit.setText("提示");
                    AppCompatTextView submitsub = v.findViewById(R.id.submitsub);
                    AppCompatTextView login1 = v.findViewById(R.id.login);
                    login1.setText("联系客服");
                    submitsub.setText("暂不能分享，会议正在审核中…\n快速审核，请联系客服");
                    gotit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialing is started only after CALL_PHONE is granted; on refusal,
                            // only a toast points the user to settings.
                            new CM_Permissions().checkPermissions(MeetDetailActivity.this,Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                @Override
                                public void granted() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:400-000-0000"));
                                    startActivity(intent);
                                }

                                @Override
                                public void error(boolean isHide) {
                                    Toast.makeText(MeetDetailActivity.this,"请在设置中手动开启电话权限",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }
            });
        } else {
            // The share sheet opens only after Glide delivers fileurl as a bitmap. If the load
            // fails, no dialog appears.
            if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                Glide.with(getApplicationContext()).asBitmap().load(fileurl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The thumbnail is forced to 375x225, a 5:3 ratio, whatever the source
                        // aspect.
                        thumbBmp = Bitmap.createScaledBitmap(resource, 375, 225, true);
                        meetAllResponse.setBitmap(thumbBmp);
                        showShareDialog();

                    }
                });
            }
        }
    }

    /**
     * 图片或者视频路由
     */
    public void toSkip() {
        // In preview (type 1) the viewer opens only when there is at least one picture; outside
        // preview it opens even with an empty list.
        if (type == 1) {  //预览
            if (allPictures.size() != 0) {
                Intent intent = new Intent(MeetDetailActivity.this, MeetDetailShowActivity.class);
                intent.putExtra("data", meetAllResponse);
                intent.putExtra("position", positon);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        } else {
            if (meetAllResponse != null) {
                // Outside preview, only the creator with authorizer status "1003" gets the
                // editable picture screen. Everyone else gets the read-only viewer.
                // meetingDetailsShow must be loaded before this check.
                if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {   //是自己
                    if (!TextUtils.isEmpty(meetingDetailsShow.getAuthorizerStatus()) && meetingDetailsShow.getAuthorizerStatus().equals("1003")) {
                        Intent intent = new Intent(MeetDetailActivity.this, EditMeetDetailPicActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 3);
                        intent.putExtra("position", positon);
                        intent.putExtra("data", (Serializable) meetAllResponse.getMeetingDetails().getMeetingFileList());
                        // Request code 1 ties this editor to the full reload in onActivityResult.
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(MeetDetailActivity.this, MeetDetailShowActivity.class);
                        intent.putExtra("data", meetAllResponse);
                        intent.putExtra("position", positon);
                        intent.putExtra("id", id);
                        startActivity(intent);

                    }
                } else {
                    Intent intent = new Intent(MeetDetailActivity.this, MeetDetailShowActivity.class);
                    intent.putExtra("data", meetAllResponse);
                    intent.putExtra("position", positon);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public MeetDetailPresenter loadPresenter() {
        return new MeetDetailPresenter();
    }

    /**
     * 发布前检查会议信息是否完整
     */
    public boolean selectRelease() {
        MeetingDetail meetingDetails = meetAllResponse.getMeetingDetails();
        // The promo image list gates everything else. With no pictures, only the upload prompt is
        // shown, whatever the other fields hold.
        if (allPictures != null && allPictures.size() != 0) {
            if (TextUtils.isEmpty(meetingDetails.getTheme())) {
                setPublish(false, "请填写会议名称");
                return false;
            } else if (TextUtils.isEmpty(meetingDetails.getBeginTime())) {
                setPublish(false, "请选择会议开始时间");
                return false;
            } else if (TextUtils.isEmpty(meetingDetails.getEndTime())) {
                setPublish(false, "请选择会议结束时间");
                return false;
            } else if (TextUtils.isEmpty(meetingDetails.getAddress())) {
                setPublish(false, "请选择会议地点");
                return false;
            } else if (meetingDetails.getIndustryTags() == null) {
                setPublish(false, "请选择会议行业");
                return false;
            } else if (meetingDetails.getTypeTags() == null) {
                setPublish(false, "请选择会议类型");
                return false;
            } else if (!timeCompare()) {
                return false;
            } else {
                // The agreement checkbox is checked last. The user sees the field prompts first
                // and reaches this one only after every field and the time order pass.
                if (ok) {
                    return true;
                } else {
                    setPublish(false, "请勾选链会议协议");
                    return false;

                }
            }

        } else {
            setPublish(false, "请上传宣传主页图片");
            return false;
        }
    }

    /**
     * @param toast   发布失败的提示
     */
    private void setPublish(boolean onclick, String toast) {
        final MulDialog dialog = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_place_call_dialog)
                .setCenterMargin(53, 53)
                .create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View v) {
                final AppCompatTextView gotit = v.findViewById(R.id.gotit);
                final AppCompatTextView login = v.findViewById(R.id.login);
                AppCompatTextView submit = v.findViewById(R.id.submit);
                submit.setText("提示");
                AppCompatTextView submitsub = v.findViewById(R.id.submitsub);
                submitsub.setText(toast);
                login.setText("返回编辑");
                gotit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }
        });
    }

    /**
     * 检查开始时间不早于当前时间、结束时间不早于开始时间
     */
    public boolean timeCompare() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date nowTime = new Date(System.currentTimeMillis());//获取当前系统时间
        String timebegin = meetAllResponse.getMeetingDetails().getBeginTime();
        String timeend = meetAllResponse.getMeetingDetails().getEndTime();
        String timeNow = simpleDateFormat.format(nowTime);
        try {
            Date beginTime = simpleDateFormat.parse(timebegin);
            Date endTime = simpleDateFormat.parse(timeend);
            // The current time is round-tripped through the same format to drop seconds and
            // milliseconds, so it compares on the same minute grid as the begin and end strings.
            Date now = simpleDateFormat.parse(timeNow);


            if (beginTime.getTime() < now.getTime()) {      //比较开始时间是否小于当前时间 小于返回
                // Both times are parsed at minute precision, so a start time in the current minute
                // counts as not earlier than now and passes. For example, a start of 10:30 with
                // the clock at 10:30:45 is accepted.
                ToastUtils.showToast(this, "会议开始时间必须大于当前时间");
                return false;

            } else {        //比较开始时间和 结束时间  开始时间必须小于结束时间
                // Only a start strictly after the end is rejected; equal start and end times are
                // accepted.
                if (beginTime.getTime() > endTime.getTime()) {
                    ToastUtils.showToast(this, "会议结束时间必须大于开始时间");
                    return false;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }


}
