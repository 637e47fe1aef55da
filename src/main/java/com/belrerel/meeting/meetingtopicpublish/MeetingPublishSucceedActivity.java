/*
 * Shown after a meeting or a venue is published, chosen by the "type" extra: 0 for a meeting,
 * anything else for a venue. It offers next steps: share, set up registration or add rooms, view
 * the item, or return to the main screen. For a meeting, createView reads the MeetAllResponse
 * extra, starts thumbnail loads for matching image files and asks the presenter for the meeting's
 * current data; getMeetShowSuccess then stores that data in meetAllResponse for the share actions.
 * Share outcomes arrive as ShareResultEvent on the main thread through the event bus, and
 * successful ones are reported through shareTo. The user-info request started in createView
 * decides whether the authorization link is shown.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.belrerel.meeting.bean.Share;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetPublishContract;
import com.belrerel.meeting.meetingtopicshow.MeetPublishSucceedPresenter;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.mine.AuthRightsActivity;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingPublishSucceedActivity extends BaseActivity<MeetPublishSucceedPresenter> implements MeetPublishContract.GetMeetListtView {

    @BindView(R.id.rl_share)
    RelativeLayout rlshare;
    @BindView(R.id.tv_publish_tip)
    TextView tip;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.rv_share)
    RecyclerView recyclerView;
    @BindView(R.id.tv_auth)
    LinearLayout gotoauth;
    List<Share> list = new ArrayList<>();
    BaseQuickAdapter<Share, BaseViewHolder> adapter;
    /**
     * Only set for type 0, first from the "meet" extra and then replaced by the presenter's reply.
     * The share actions and the registration setup screen read it.
     */
    MeetAllResponse meetAllResponse;
    User user=new User();
    List<Integer> idens=new ArrayList<>();
    /**
     * Reused across share reports. Each success overwrites the same two keys, so it carries the
     * current id.
     */
    Map<String, Object> shareMap = new HashMap<>();
    String fileurl;
    Bitmap thumbBmp;
    /**
     * The meeting id for type 0 or the venue id otherwise, used for navigation and as targetId in
     * share reports.
     */
    String id;
    int type;

    /**
     * Puts only "id" and "type". createView reads "id" for types other than 0, while type 0 takes
     * its id from the "meet" extra.
     */
    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, MeetingPublishSucceedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle bundle) {
        rlshare.setVisibility(View.GONE);
        // Sent for both types; getUserinfoSuccess later sets whether the authorization link is
        // shown.
        mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            meetAllResponse = (MeetAllResponse) getIntent().getSerializableExtra("meet");
            id = meetAllResponse.getMeetingDetails().getId();
            if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
                for (MeetFile data : meetAllResponse.getMeetingDetails().getMeetingFileList()) {
                    // Only files whose fileType is 0 or 1 and whose belong is 1 are loaded. The
                    // loop does not stop at the first match, so each match starts its own load and
                    // fileurl ends as the last match.
                    if (data.getFileType()==0 || data.getFileType()==1){
                        if (data.getBelong()==1) {
                            fileurl=data.getFileUrl();
                            Glide.with(getApplicationContext())
                                    .asBitmap()
                                    .load(fileurl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Scaled to 120×120 for the share thumbnail. The
                                            // callback reads the meetAllResponse field when it
                                            // runs, so the bitmap lands on whichever response
                                            // object is current then: the one from the intent or
                                            // the one set by getMeetShowSuccess.
                                            thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            meetAllResponse.setBitmap(thumbBmp);
                                        }
                                    });
                        }
                    }
                }
            }
            // Requests the meeting's current data for this user; the reply replaces
            // meetAllResponse.
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());
            mPresenter.getMeetShow(map);
        } else {
            id = getIntent().getStringExtra("id");
        }
        // Texts and icon switch on type: 0 gives the meeting wording and ticket icon, and anything
        // else gives the venue wording and add-room icon.
        tvLook.setText(String.format("查看/管理%s", type == 0 ? "会议" : "场地"));
        setTitle(String.format("%s", type == 0 ? "会议发布成功" : "场地发布成功"));
        tip.setText(String.format("%s",type == 0 ? "设置参会报名及收费，线上报名更有效！" : "添加会议室，更能有效的完成场地出租量！"));
        tvSet.setText(String.format("%s", type == 0 ? "参会报名设置" : "添加会议室"));
        Drawable drawable = getResources().getDrawable(type == 0 ? R.drawable.ic_publish_ticket_set : R.drawable.ic_add_mtroom_white);
        tvSet.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Order matters, because the click handler maps positions 0 to 4 to these five entries in
        // turn.
        list.add(new Share("微信好友", R.drawable.share_wecat_friend));
        list.add(new Share("朋友圈", R.drawable.share_wecat_circle));
        list.add(new Share("QQ好友", R.drawable.share_qq));
        list.add(new Share("新浪微博", R.drawable.share_weibo));
        list.add(new Share("复制链接", R.drawable.share_link));
        adapter = new BaseQuickAdapter<Share, BaseViewHolder>(R.layout.item_share, list) {
            @Override
            protected void convert(BaseViewHolder helper, Share item) {
                helper.setText(R.id.tv_share, item.getTitle());
                helper.setBackgroundRes(R.id.iv_share, item.getImg());
            }
        };
        // Four columns, so the fifth entry wraps onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://微信好友
                        // Every share case is skipped for venues and while meetAllResponse is
                        // null, so tapping then does nothing.
                        if (type == 0 && meetAllResponse != null)
                            ShareUtils.share2Wx(MeetingPublishSucceedActivity.this, true, 0, meetAllResponse);
                        break;
                    case 1://朋友圈
                        if (type == 0 && meetAllResponse != null)
                            ShareUtils.share2Wx(MeetingPublishSucceedActivity.this, false, 0, meetAllResponse);
                        break;
                    case 2://QQ好友
                        if (type == 0 && meetAllResponse != null)
                            ShareUtils.share2qq(MeetingPublishSucceedActivity.this, 0, meetAllResponse);
                        break;
                    case 3://新浪微博
                        if (type == 0 && meetAllResponse != null)
                            ShareUtils.shareToWeibo(MeetingPublishSucceedActivity.this, 0, true, true, meetAllResponse);
                        break;
                    case 4://复制链接
                        if (type == 0 && meetAllResponse != null)
                            ShareUtils.copy2Clip(MeetingPublishSucceedActivity.this, 0, meetAllResponse);
                        break;
                }
            }
        });
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Codes 1, 2 and 5 are successes, and each reports the share with shareWay "2" and this
     * screen's id. The other listed codes only show a toast, and any unlisted code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 0:
                ToastUtils.showToast(this, "微信分享失败");
                break;
            case 1:
                ToastUtils.showToast(this, "微信分享成功");
                shareMap.put("shareWay","2");
                shareMap.put("targetId",id);
                mPresenter.shareTo(shareMap);
                break;
            case 2:
                ToastUtils.showToast(this, "QQ分享成功");
                shareMap.put("shareWay","2");
                shareMap.put("targetId",id);
                mPresenter.shareTo(shareMap);
                break;
            case 3:
                ToastUtils.showToast(this, "QQ分享失败");
                break;
            case 4:
                ToastUtils.showToast(this, "QQ分享取消");
                break;
            case 5:
                ToastUtils.showToast(this, "微博分享成功");
                shareMap.put("shareWay","2");
                shareMap.put("targetId",id);
                mPresenter.shareTo(shareMap);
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
    public int getLayoutId() {
        return R.layout.ac_meetingpulish_succeed_new;
    }

    @Override
    public MeetPublishSucceedPresenter loadPresenter() {
        return new MeetPublishSucceedPresenter();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        if (type == 0) {
            Bundle bd = new Bundle();
            bd.putString("id", id);
            bd.putInt("type", 2);
            go2Activity(MeetDetailActivity.class, bd);
            finish();
        } else {
            SiteDetailActivity.launch(this, id);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forward only results coming back from the QQ SDK's helper activity
        if (data != null && data.getComponent() != null && data.getComponent().getClassName() != null) {
            if (data.getComponent().getClassName().equals("com.tencent.connect.common.AssistActivity")) {
                Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.qqShareListener);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick({R.id.ll_set, R.id.tv_auth})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_set:
                if (type == 0) {
                    Intent intent = new Intent(MeetingPublishSucceedActivity.this, ApplySetNewActivity.class);
                    intent.putExtra("id", id);

                    intent.putExtra("data", meetAllResponse);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MeetingPublishSucceedActivity.this, AddMtRmNewActivity.class);
                    intent.putExtra("placeId", id);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_auth:
                GotoPageUtil.gotoPageAct(MeetingPublishSucceedActivity.this, AuthRightsActivity.class);
                break;
        }
    }

    @Override
    public void shareToSuccess(BaseBean<String> data) {
    }

    @Override
    public void shareToFailed(Object error) {
    }


    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> bean) {
        // Keeps only the draft view from the reply, and getData() must be non-null for this line
        // to work.
        meetAllResponse = bean.getData().getDraftsVo();
    }

    @Override
    public void getShowFailed(Object error) {
    }

    @Override
    public void getUserinfoSuccess(GetUserinfoResponse data) {
        user=data.getData();
        if (user!=null){
            idens=user.getIdens();
            if (idens!=null && idens.size()>0){
                if (idens.size()==2){
                    gotoauth.setVisibility(View.GONE);
                }else {
                    if (idens.get(0)==0){
                        gotoauth.setVisibility(View.GONE);
                    }else {
                        gotoauth.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                gotoauth.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getUserinfoFailed(Object error) {
    }

    @Override
    public void leftImageClick() {
        Intent intent = new Intent(this, MainActivity.class);
        if (type == 0) {
            intent.putExtra("position", 2);
            intent.putExtra("jump", "2");
            intent.putExtra("id", 1);
        } else {
            intent.putExtra("position", 1);
            intent.putExtra("id", 0);
        }
        startActivity(intent);
        finish();

    }
}
