package com.belrerel.meeting.meetingtopicshow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.ShareData;
import com.belrerel.meeting.main.ui.site.detail.activitys.ReportActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishSucceedActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView,
        IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess,
        MeetDayScheduleFragment.ICallBack, RefreshCallBack {


    @BindView(R.id.tv_attention)
    TextView attention;
    @BindView(R.id.views)
    View view;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_fans)
    TextView fans;
    @BindView(R.id.tv_collect)
    AppCompatTextView collect;

    List<MeetingShow> meetList = new ArrayList<>();

    BaseQuickAdapter<MeetingShow, BaseViewHolder> meetAdapter;

    Drawable attentionD;

    int fansCount;


    MeetingDetailsShow meetingDetailsShow;

    String id;


    public void showShareDialog() {
        //常规列表使用
        DialogListBuilder builder = new DialogListBuilder();
        // The six addData entries are shown in a four-column grid, so the last two fall onto a
        // second row.
        builder.with(MeetDetailActivity.this)
                .setDialogEnum(DialogEnum.recy.getCode())
                .setColumns(4)
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setRecyclerViewBg(R.color.white)
                .setCancel("取消", 16, R.color.color_323232, true)
                .setCancelPadd(0, 0)
                .setCenterMargin(0, 0)
                .addData(new DialogListBean().setLineVisiable(false).setTop("微信好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_friend).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("朋友圈", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_circle).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("QQ好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_qq).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("新浪微博", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_weibo).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("复制链接", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_link).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("举报", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_report).setImgPaddTop(15))
                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View view, int position) {
                        // The tag on each tapped item is its label text, so these case strings
                        // must match the labels given to setTop above. Renaming one without the
                        // other makes that item do nothing.
                        switch ((String) view.getTag()) {
                            case "微信好友":
                                // Only the WeChat friend share waits for the share image to load
                                // as a bitmap. The share runs later in onResourceReady, and it
                                // never runs if the load fails. The other channels share at once.
                                Glide.with(getApplicationContext()).asBitmap().load(meetAllResponse.getMeetingDetails().getShareImageUrl()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // The loaded bitmap is stored on meetAllResponse before
                                        // sharing, so share2Wx can read it from there.
                                        meetAllResponse.setLittleBitmap(resource);
                                        ShareUtils.share2Wx(MeetDetailActivity.this, true, 0, meetAllResponse);
                                    }
                                });
                                break;
                            case "朋友圈":
                                ShareUtils.share2Wx(MeetDetailActivity.this, false, 0, meetAllResponse);
                                break;
                            case "复制链接":
                                ShareUtils.copy2Clip(MeetDetailActivity.this, 0, meetAllResponse);
                                break;
                            case "QQ好友":
                                ShareUtils.share2qq(MeetDetailActivity.this, 0, meetAllResponse);
                                break;
                            case "新浪微博":
                                ShareData shareData = new ShareData();
                                shareData.setBitmap(meetAllResponse.getBitmap());
                                shareData.setTitle("我在链会议发现一个不错的 会议，赶快来看看吧。 http://meeting-share.example/#/meetDetail/" + meetAllResponse.getMeetingDetails().getId() + "?meetingId=" + meetAllResponse.getMeetingDetails().getId());
                                ShareUtils.shareToWeibo(MeetDetailActivity.this, 0, true, true, meetAllResponse);
                                break;
                            case "举报":
                                ReportActivity.launch(MeetDetailActivity.this);
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                })
                .create();
    }

    /**
     * This builds a confirm dialog whose confirm button starts the phone permission check and then
     * the call. Cancel only closes it.
     */
    private void setDialog(String content, String cencelText, String submitText) {
        DialogDefBuilder builder = new DialogDefBuilder();

        builder.with(MeetDetailActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 18, R.color.black)
                .setCancel(cencelText, 17, R.color.color_007AFF)
                .setConfirm(submitText, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void confirmClick(View view) {
                        requestPermission();
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                })
                .create();
    }

    /**
     * Publishing is done, so both this screen and the publishing screen are closed once the
     * success screen is opened. This relies on MeetingPublishActivity.test_a still holding that
     * activity.
     */
    @Override
    public void getMeetIdSuccess(BaseBean<String> response) {
        Intent intent = new Intent(this, MeetingPublishSucceedActivity.class);
        intent.putExtra("meet", meetAllResponse);
        startActivity(intent);
        finish();
        MeetingPublishActivity.test_a.finish();
    }

    /**
     * Without CALL_PHONE this returns without dialing and without telling the user. Callers are
     * expected to have asked for the permission first.
     */
    private void call(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MeetDetailActivity.this.startActivity(phoneIntent);
    }

    private void requestPermission() {
        // Below Android M, CALL_PHONE is granted at install time, so the call goes ahead with no
        // runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MeetDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the first case in onRequestPermissionsResult, which
                // places the call once the permission is granted.
                ActivityCompat.requestPermissions(MeetDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                call(meetingDetailsShow.getDraftsVo().getMobile());
            }
        } else {
            call(meetingDetailsShow.getDraftsVo().getMobile());
        }
    }

    /**
     * Each request code maps to one permission flow: 100 places the phone call, 101 opens
     * navigation and 2 opens the attachment download screen. Any other code goes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(meetingDetailsShow.getDraftsVo().getMobile());
                } else {
                    Toast.makeText(this, "获取电话权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Missing details or empty fields fall back to an empty address and
                    // coordinates of 0. A non-numeric latitude or longitude string still makes
                    // parseDouble throw.
                    BaiduMapNaviToActivity.launch(
                            this,
                            meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getAddress()) ? meetAllResponse.getMeetingDetails().getAddress() : "",
                            meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLatitude()) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLatitude()) : 0,
                            meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLongitude()) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLongitude()) : 0);
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MeetDetailActivity.this, AdjunctDownloadActivity.class);
                    // The attachment list is passed as a Serializable extra, which works because
                    // it is an ArrayList.
                    intent.putExtra("file", (Serializable) adjunctFiles);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    List<MeetFile> adjunctFiles = new ArrayList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * The drafts object is taken as the share and detail model, and the authorizer status is
     * cleared before fullData fills the views.
     */
    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> response) {
        meetingDetailsShow = response.getData();
        meetAllResponse = meetingDetailsShow.getDraftsVo();
        if (meetingDetailsShow != null) {
            meetingDetailsShow.setAuthorizerStatus(null);
        }

        fullData();
    }

    /**
     * This handles the second detail response the same way as getMeetShowSuccess, so the two
     * should change together.
     */
    @Override
    public void getMeetShowPlusSuccess(BaseBean<MeetingDetailsShow> response) {
        meetingDetailsShow = response.getData();
        meetAllResponse = meetingDetailsShow.getDraftsVo();
        if (meetingDetailsShow != null) {
            meetingDetailsShow.setAuthorizerStatus(null);
        }

        fullData();
    }

    @Override
    public void payAttentionSuccess(BaseBean<String> response) {
        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());

        attention.setText("已关注");
        llAttention.setBackgroundResource(R.drawable.bg_gray_attention);
        attention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // fansCount only changes when user meeting info is present. Otherwise the text keeps
        // whatever value it already showed.
        if (meetingDetailsShow.getUserMeetingInfo() != null) {
            fansCount++;
            fans.setText(fansCount + "");
        }
    }

    @Override
    public void payAttentionFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());
    }

    @Override
    public void cancelAttentionSuccess(BaseBean<String> response) {
        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());


        attention.setText("关注");
        llAttention.setBackgroundResource(R.drawable.bg_red_attentions);
        // The stored attentionD icon is put back so the button looks the same as it did before the
        // user followed.
        attention.setCompoundDrawablesWithIntrinsicBounds(attentionD, null, null, null);
        if (meetingDetailsShow.getUserMeetingInfo() != null) {
            fansCount--;
            fans.setText(fansCount + "");
        }
    }

    @Override
    public void cancelAttentionFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());

    }

    @Override
    public void goodOrRecoverSuccess(BaseBean<String> response) {


        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());
        collect.setText("已收藏");

        // The bookmark icon is placed on top of the text, and the label changes to show the item
        // is now collected.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_recover);
        collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

    }

    @Override
    public void goodOrRecoverFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());
    }

    @Override
    public void cancelgoodOrRecoverSuccess(BaseBean<String> response) {
        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());


        collect.setText("收藏");

        Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);

        collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);


    }

    @Override
    public void cancelgoodOrRecoverFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());

    }


    /**
     * pageNum starts at 1 and only advances when a page returns at least one item. An empty page
     * leaves it unchanged, so the same page number is asked for again next time.
     */
    private int pageNum = 1;

    @Override
    public void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> response) {

        // A null or empty page adds nothing. The removal of this meeting and the adapter refresh
        // below still run either way.
        if (response != null && response.getData() != null && response.getData().getMeetingShowList() != null && response.getData().getMeetingShowList().size() > 0) {
            // The text footer is added only with the first non-empty page. Any later non-empty
            // page removes it again.
            if (pageNum == 1) {
                meetAdapter.removeAllFooterView();
                meetAdapter.addFooterView(getTextFooterrView());
            } else {
                meetAdapter.removeAllFooterView();
            }
            pageNum++;
            meetList.addAll(response.getData().getMeetingShowList());
        }
        // drop the meeting shown on this page from the recommended list
        for (int i = 0; i < meetList.size(); i++) {
            if (meetList.get(i).getId().equals(id)) {
                meetList.remove(i);
            }
        }
        meetAdapter.notifyDataSetChanged();
    }

    MeetAllResponse meetAllResponse;
}
